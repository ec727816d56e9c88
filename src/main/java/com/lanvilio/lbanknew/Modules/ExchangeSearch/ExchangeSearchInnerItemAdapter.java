/*
 * Renders MarketBean rows for one tab of the pair search. A row tap becomes a PairSelectedEvent on
 * the default EventBus, which ExchangeSearchFragment answers by closing the search. Each row shows
 * the normalized symbol, the change coloured through PriceColors, a favorite star that toggles
 * through FavoriteUtil, and the pair icon.
 */
package com.lanvilio.lbanknew.Modules.ExchangeSearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Common.image.loader.PairIconLoader;
import com.lanvilio.lbanknew.Modules.Common.PriceColors;
import com.lanvilio.lbanknew.Modules.Common.favorite.FavoriteUtil;
import com.lanvilio.lbanknew.Modules.Common.http.SymbolNormalizer;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Market.Data.MarketBean;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.EventBus;

public class ExchangeSearchInnerItemAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are untyped in this adapter, so every row must hold a MarketBean or this cast
        // throws ClassCastException.
        MarketBean pair = (MarketBean) item;
        bindPairItem(helper, pair);
    }

    public ExchangeSearchInnerItemAdapter() {
        super(R.layout.exchange_search_pair_detail_item);
        // The adapter is its own item click listener, so taps go to onItemClick below.
        setOnItemClickListener(this);
    }

    protected void bindPairItem(BaseViewHolder helper, MarketBean pair) {
        TextView pairTextView = helper.getView(R.id.item_market_pair_name);
        ImageView favoriteView = helper.getView(R.id.add_favorite);
        pairTextView.setText(SymbolNormalizer.normalizeSymbol(pair.getSymbol()));

        PriceColors.bindPriceView(helper.getView(R.id.change), pair.getChange());

        FavoriteUtil.showFavoriteIcon(pair.getPair(), favoriteView, 1);

        // The listener is set again on every bind and captures the bound pair, so a recycled row
        // toggles the pair it shows now, not the one bound before.
        favoriteView.setOnClickListener(view -> {
            FavoriteUtil.toggleFavorite(pair.getPair(), favoriteView, 1);
        });

        ImageView icon = helper.getView(R.id.item_market_pair_icon);

        PairIconLoader.INSTANCE.loadIcon(icon, pair.getPair());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MarketBean info = (MarketBean) getItem(position);
        TradingPair pair = info.getPair();

        EventBus.getDefault().post(new PairSelectedEvent(pair));
    }
}
