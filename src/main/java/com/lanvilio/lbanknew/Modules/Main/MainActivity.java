/*
 * Hosts the six bottom tabs as pages of a ViewPager and keeps the tab strip and the pager in sync
 * in both directions. On creation it also requests the basic config, which it stores globally and
 * announces with BasicConfigLoadedEvent, and for a restored session it starts the heartbeat and
 * may show the gesture lock. Tab taps are also fed to a debug sequence that can open a debug menu,
 * and a MainTabSelectEvent from anywhere switches the page.
 */
package com.lanvilio.lbanknew.Modules.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.debug.DebugFloatWindow;
import com.lanvilio.lbanknew.Common.debug.DebugSwitch;
import com.lanvilio.lbanknew.Common.result.ActivityResultHandler;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.C2C.C2CFragment;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.TabPagerAdapter;
import com.lanvilio.lbanknew.Modules.Common.persistence.LoginDataStorage;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Exchange.ExchangeFragment;
import com.lanvilio.lbanknew.Modules.Exchange.ExchangeStatusHolder;
import com.lanvilio.lbanknew.Modules.Game.GameFragment;
import com.lanvilio.lbanknew.Modules.Home.HomeFragment;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Market.MarketFragment;
import com.lanvilio.lbanknew.Modules.Wallet.WalletFragment;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 主页面：底部标签页（首页、行情、交易、C2C、钱包、游戏）
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_view_pager)
    ViewPager viewPager;
    @BindView(R.id.main_tab_layout)
    CommonTabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.hideToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enables EventBus delivery for this activity, which the MainTabSelectEvent subscriber
        // below relies on; it is set before super.onCreate runs.
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
        // Marks the main tabs as present; onDestroy sets it back to false.
        ExchangeStatusHolder.INSTANCE.setInMainTab(true);
        // The order of this list fixes the page indices 0 to 5 (home, market, exchange, C2C,
        // wallet, game), which MainTabSelectEvent indices and the debug sequence positions also
        // use.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(MarketFragment.newInstance());
        fragments.add(ExchangeFragment.newInstance());
        fragments.add(C2CFragment.newInstance());
        fragments.add(WalletFragment.newInstance());
        fragments.add(GameFragment.newInstance());
        // Each title becomes one tab with no icons (both icon ids 0); the title array has to list
        // the tabs in the same order as the fragments.
        String[] titles = getResources().getStringArray(R.array.main_tab_titles);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new TabEntry(title, 0, 0));
        }
        // With six pages the limit is 5, so every tab's fragment stays alive when switching
        // instead of being rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setTabData(tabs);
        // Tab taps move the pager without animation; reselecting the current tab also advances the
        // debug sequence, so repeated taps on one tab count.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position, false);
                advanceDebugSequence(position);
            }

            @Override
            public void onTabReselect(int position) {
                advanceDebugSequence(position);
            }
        });
        // Swipes change the page without a tab tap, so this keeps the highlighted tab matching the
        // visible page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        // Loaded on every launch; until it arrives, lookups such as
        // AssetConfigHelper.getAssetConfig return null.
        ApiClient.getService().getBasicConfig().enqueue(new BaseCallback<HttpResult<BasicConfigBean>>() {
            @Override
            public void onSuccess(HttpResult<BasicConfigBean> result) {
                AppContextUtils.getGlobalData().setBasicConfigBean(result.getData());
                EventBus.getDefault().post(new BasicConfigLoadedEvent());
            }
        });
        // A session restored from storage never passes through setLoginData, so the heartbeat is
        // started here; the gesture lock opens only if it is switched on and a pattern has been
        // saved.
        if (LoginManager.getInstance().isLoggedIn()) {
            TimerManager.INSTANCE.startHeartbeat();
            if (LoginDataStorage.isPatternOpen() && LoginDataStorage.hasGesturePattern()) {
                ActivityNavigator.openPattern(this, false);
            }
        }
    }

    /** 底部标签按调试序列点击（首页 1 次、行情 2 次、交易 3 次、C2C 1 次、资产 5 次）后打开调试菜单 */
    private void advanceDebugSequence(int tab) {
        if (DebugSwitch.advanceSequence(tab)) {
            DebugFloatWindow.showDebugMenu(this);
        }
    }

    /**
     * Runs on the main thread, since it changes the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainTabSelectEvent event) {
        viewPager.setCurrentItem(event.getIndex(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The shared handler sees each result before the base class does.
        ActivityResultHandler.handle(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clears the flag set in onCreate so other screens no longer treat the main tabs as
        // present.
        ExchangeStatusHolder.INSTANCE.setInMainTab(false);
        super.onDestroy();
    }
}
