/*
 * Screen that drives ArbitrageTrader: onCreate calls init, and tapping the close view starts a
 * search for 3- and 4-leg cycles by hand.
 */
package com.lanvilio.lbanknew.Modules.Demo.Trade;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

public class DemoTradeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.person_real_process_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init returns at once unless the account and debug checks pass.
        ArbitrageTrader.INSTANCE.init();
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                ArbitrageTrader.INSTANCE.startCycles();
                break;
        }
    }

}
