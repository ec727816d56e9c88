/*
 * Shows the live price of one trading pair, passed in as the "pair" intent extra, and saves or
 * clears a price alert for it through MonitorManager. The alert's direction comes from comparing
 * the entered price with the latest tick: above it means rise to that price, otherwise fall. If no
 * tick has arrived yet, the entered price waits in pendingPrice and is saved, and the screen
 * closed, when the first tick for this pair comes in.
 */
package com.lanvilio.lbanknew.Modules.Monitor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.KBar.util.SubscribeTickHolder;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 价格提醒：显示交易对的最新价，设置提醒价（高于最新价时升至该价提醒，否则跌至该价提醒）或取消提醒
 */
public class MonitorActivity extends BaseActivity {
    @BindView(R.id.monitor_current_price)
    TextView monitorCurrentPrice;
    @BindView(R.id.monitor_price_input)
    EditText monitorPriceInput;
    @BindView(R.id.monitor_clear)
    Button monitorClear;
    private TradingPair pair;
    /**
     * Last tick price for this pair; stays 0 until the first tick arrives, which the set button
     * treats as no price yet.
     */
    private double latest;
    private double pendingPrice;//首个行情到达前设置的提醒价：方向待行情到达后再定

    @Override
    protected int getLayoutId() {
        return R.layout.monitor_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
        // The pair extra is required; its title, precision and quote coin are used throughout.
        pair = (TradingPair) getIntent().getSerializableExtra("pair");
        toolbarHelper.setTitle(pair.getSlashPair());
        // An existing alert fills the input with its price at the pair's price precision; with no
        // alert there is nothing to clear, so the clear button is hidden.
        MonitorBean monitor = MonitorManager.INSTANCE.getMonitor(pair);
        if (monitor != null) {
            monitorPriceInput.setText(AmountFormat.formatWithPrecision(monitor.getPrice(), pair.getPricePrecision()));
        } else {
            monitorClear.setVisibility(View.GONE);
        }
        WebSocketManager.subscribeTick(pair, true);
    }

    @Override
    protected void onDestroy() {
        // 已设提醒的交易对仍保留行情订阅
        WebSocketManager.subscribeTick(pair, false);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeTickHolder holder) {
        // Ignores ticks for other pairs, since the tick subscription is shared.
        if (!pair.isOtherPair(holder)) {
            latest = holder.getBean().getTick().getLatest();
            monitorCurrentPrice.setText(String.format(AppContextUtils.getStringRes(R.string.MonitorActivity2),
                    AmountFormat.formatWithPrecision(latest, pair.getPricePrecision()), pair.getQuoteCoin()));
            // Completes a deferred set: with latest 100 and pending 120 the alert is saved as 120
            // with the rise flag true, and the screen closes.
            if (pendingPrice > 0) {
                MonitorManager.INSTANCE.setMonitor(pair, new MonitorBean(pendingPrice, pendingPrice > latest));
                pendingPrice = 0;
                finish();
            }
        }
    }

    @OnClick({R.id.monitor_set, R.id.monitor_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.monitor_set:
                String text = monitorPriceInput.getText().toString().trim();
                // Accepts only plain digits with an optional fraction, so "12" and "12.5" parse
                // while ".5", "12." or "-1" become 0 and show the failure toast.
                double price = text.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(text) : 0;
                if (price <= 0) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.MonitorActivity1));
                    return;
                }
                // No tick yet, so the direction cannot be decided; the price is kept and the
                // screen stays open until onEvent saves it.
                if (latest <= 0) {
                    pendingPrice = price;
                    return;
                }
                MonitorManager.INSTANCE.setMonitor(pair, new MonitorBean(price, price > latest));
                break;
            case R.id.monitor_clear:
                MonitorManager.INSTANCE.setMonitor(pair, null);
                break;
        }
        // Reached after a direct set or a clear; the early returns above keep the screen open.
        finish();
    }
}
