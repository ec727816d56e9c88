/*
 * Renders one order per row. Each row shows a type label and icon, the price rounded to its pair's
 * precision, filled and total amounts, and the creation time. It also has a cancel button that is
 * hidden when the adapter is built non-cancellable. Button clicks reach the base adapter's item
 * child click listener.
 */
package com.lanvilio.lbanknew.Modules.Exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Modules.Common.DateFormatter;
import com.lanvilio.lbanknew.Modules.Common.PriceColors;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Exchange.Data.OrdersData;
import com.lanvilio.lbanknew.R;
import com.yzj.mycommonlib.Common.math.DecimalMath;

public class ExchangeAdapter extends BaseQuickAdapter {

    /**
     * True for the no-argument constructor.
     */
    private boolean cancellable = true;

    public ExchangeAdapter() {
        super(R.layout.exchange_item_weituo);
    }

    /** 历史委托的行没有撤单按钮 */
    public ExchangeAdapter(boolean cancellable) {
        this();
        this.cancellable = cancellable;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrderItem(helper,(OrdersData)item);
    }
    protected void bindOrderItem(BaseViewHolder helper, OrdersData item) {
        TextView typeText = helper.getView(R.id.exchange_item_type);
        ImageView typeIcon = helper.getView(R.id.exchange_item_icon);
        // Any type other than "sell", "sell_market" or "buy", including null, falls into the
        // buy-market branch.
        if ("sell".equals(item.getType())) {
            typeIcon.setImageDrawable(PriceColors.getBringIcon());
            typeText.setText(R.string.Sell);
        } else if("sell_market".equals(item.getType())){
            typeIcon.setImageDrawable(PriceColors.getBringIcon());
            typeText.setText(R.string.SellMarket);
        }
        else if("buy".equals(item.getType())){
            typeIcon.setImageDrawable(PriceColors.getBuyIcon());
            typeText.setText(R.string.Buy);
        }
        else{
            typeIcon.setImageDrawable(PriceColors.getBuyIcon());
            typeText.setText(R.string.BuyMarket);
        }
        // The pair is built from the order's own symbol, so each row uses its own precision rather
        // than the pair selected on screen.
        TradingPair tradingPair=new TradingPair(item.getSymbol());

        // With precision 4, a price of 12.5 becomes 12.5000, then prints as "12.5" once trailing
        // zeros are stripped.
        helper.setText(R.id.exchange_trade_price, DecimalMath.of(item.getPrice()).setScale(tradingPair.getPricePrecision()).stripZeros().toPlainString());
        helper.setText(R.id.exchange_trade_amount, item.getDisplayDeal_amount() + " / " + item.getDisplayAmount());
        helper.setText(R.id.exchange_item_time, "" + DateFormatter.formatDateTime(item.getCreate_time()));
        helper.getView(R.id.exchange_killorder).setVisibility(cancellable ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden; hidden rows just never report a
        // click.
        helper.addOnClickListener(R.id.exchange_killorder);
    }
}
