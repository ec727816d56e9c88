/*
 * Renders TickerData rows for the search results and posts a PairSelectedEvent on the default
 * EventBus when a row is tapped, which makes ExchangeSearchFragment close. It reuses the row
 * layout of the tab lists. The name comes from the normalized slash pair and the change from the
 * ticker's nested ticker data; the favorite star and icon are keyed on the ticker's TradingPair.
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
import com.lanvilio.lbanknew.Modules.KBar.Data.TickerData;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.EventBus;

public class ExchangeSearchResultItemAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be TickerData, or this cast throws ClassCastException.
        TickerData ticker = (TickerData) item;
        bindTickerItem(helper, ticker);
    }

    public ExchangeSearchResultItemAdapter() {
        super(R.layout.exchange_search_pair_detail_item);
        setOnItemClickListener(this);
    }

    protected void bindTickerItem(BaseViewHolder helper, TickerData ticker) {
        TextView pairTextView = helper.getView(R.id.item_market_pair_name);
        pairTextView.setText(SymbolNormalizer.normalizeSymbol(ticker.getPair().getSlashPair()));

        PriceColors.bindPriceView(helper.getView(R.id.change), ticker.getTicker().getChange());

        FavoriteUtil.showFavoriteIcon(ticker.getPair(), helper.getView(R.id.add_favorite), 1);

        // The star view is looked up again inside the listener, and the ticker is captured at bind
        // time, so a recycled row toggles the pair it currently shows.
        helper.getView(R.id.add_favorite).setOnClickListener(view -> {
            ImageView favoriteView = helper.getView(R.id.add_favorite);
            FavoriteUtil.toggleFavorite(ticker.getPair(), favoriteView, 1);
        });

        ImageView icon = helper.getView(R.id.item_market_pair_icon);

        PairIconLoader.INSTANCE.loadIcon(icon, ticker.getPair());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TickerData ticker = (TickerData) getItem(position);
        TradingPair pair = ticker.getPair();

        // This is the same event the tab adapter posts, so the search closes the same way from
        // either list.
        EventBus.getDefault().post(new PairSelectedEvent(pair));
    }
}
