/*
 * Hosts the exchange screen for a pair and a side passed in the launching intent. On its first
 * start it posts both on the event bus so subscribed views switch to them. The initialized flag is
 * written to and read from the saved instance state.
 */
package com.lanvilio.lbanknew.Modules.Exchange;

import android.os.Bundle;

import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Exchange.util.TradeLock;
import com.lanvilio.lbanknew.Modules.ExchangeSearch.PairSelectedEvent;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends BaseActivity {
    TradingPair pair;
    boolean buy;
    private boolean initialized=false;

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_activity_layout;
    }

    @OnClick(R.id.back)
    public void onBack() { onBackPressed(); }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbar.setLeftTitle("");
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // Read from the extras "pair" and "buy"; buy is true when the extra is absent.
        pair=(TradingPair) getIntent().getSerializableExtra("pair");
        buy= getIntent().getBooleanExtra("buy", true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, so this flag keeps the two posts
        // to the first start.
        if(!initialized) {
            initialized=true;
            EventBus.getDefault().post(new PairSelectedEvent(pair));
            EventBus.getDefault().post(new TradeLock(buy));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("init",initialized);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        initialized=savedInstanceState.getBoolean("init");
    }
}
