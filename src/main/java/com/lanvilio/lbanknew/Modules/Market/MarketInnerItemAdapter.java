/*
 * Binds MarketBean rows into the market_pair_detail_item layout and opens a KBarTickFragment for a
 * tapped row. convert delegates to bindItem, which fills coin names, compact volume, last price,
 * one fiat price and a coloured change badge, then loads the pair icon. The adapter registers
 * itself as its own item-click listener, so row taps land in onItemClick.
 */
package com.lanvilio.lbanknew.Modules.Market;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.image.loader.PairIconLoader;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.PriceColors;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.KBar.KBarTickFragment;
import com.lanvilio.lbanknew.Modules.Market.Data.MarketBean;
import com.lanvilio.lbanknew.R;

public class MarketInnerItemAdapter extends BaseQuickAdapter<MarketBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    public MarketInnerItemAdapter() {
        super(R.layout.market_pair_detail_item);
        // Registering this instance here means callers need not set a listener; replacing it
        // elsewhere would stop rows from opening the chart.
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, MarketBean item) {
        bindItem(helper, item);
    }

    /**
     * Each item must have non-null pair and C objects, since both are dereferenced without checks.
     */
    protected void bindItem(BaseViewHolder helper, MarketBean item) {
        TextView name = helper.getView(R.id.item_market_pair_name);
        name.setText(item.getPair().getBaseCoin());

        TextView type = helper.getView(R.id.item_market_pair_type);
        // The quote coin gets a leading slash so the two views read as one pair, e.g. BTC next to
        // /USDT.
        type.setText("/" + item.getPair().getQuoteCoin());


        TextView count = helper.getView(R.id.item_market_pair_count);
        count.setText(AppContextUtils.getStringRes(R.string.MarketInnerItemAdapter1) + AmountFormat.formatCompact(item.getVol()));


        // Precision comes from the pair, not the tick, so every row of one pair formats the same
        // way.
        int priceDigits = item.getPair().getPricePrecision();
        TextView price = helper.getView(R.id.item_market_pair_price);
        price.setText(AmountFormat.formatWithPrecision(item.getC().getPrice(), priceDigits));


        TextView money = helper.getView(R.id.item_market_pair_price_second);
        // Only one fiat value is shown: CNY with the pair's CNY precision when the setting prefers
        // it, otherwise USD with the USD precision.
        if (AppSettings.isCnyFirst()) {
            money.setText("¥ " + AmountFormat.formatWithPrecision(item.getC().getCny(), item.getPair().getCnyPrecision()));
        } else {
            money.setText("$ " + AmountFormat.formatWithPrecision(item.getC().getUsd(), item.getPair().getUsdPrecision()));
        }

        TextView change = helper.getView(R.id.change);
        // Zero counts as a rise, so an unchanged pair gets the green background.
        if (item.getChange() >= 0) {
            change.setBackground(PriceColors.getGreenButtonDrawable());
        } else {
            change.setBackground(PriceColors.getRedButtonBackground());
        }
        change.setText(AmountFormat.formatPercent(item.getChange()));

        ImageView icon = helper.getView(R.id.item_market_pair_icon);
        PairIconLoader.INSTANCE.loadIcon(icon, item.getPair());

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem(position) supplies the tapped MarketBean, and the fragment attaches to the top
        // activity of ActivityStack, which must be a FragmentActivity for the cast to succeed.
        KBarTickFragment.newInstance(getItem(position))
                .bindToActivity((FragmentActivity) ActivityStack.getInstance().getTopActivity());

    }
}
