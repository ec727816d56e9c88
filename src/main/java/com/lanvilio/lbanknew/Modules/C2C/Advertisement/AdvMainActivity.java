/*
 * Hosts three advertisement pages in a ViewPager with a tab strip, each kept in step with the
 * other. onCreate builds the pages and titles in matching order, attaches the adapter, and then
 * links tab selection and page selection to each other. The notice dialog is shown on every
 * creation while the notice flag is off.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ViewPager.CustomScrollViewPager;
import com.lanvilio.lbanknew.Common.ViewPager.EmptyPageChangeListener;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.TabPagerAdapter;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Main.TabEntry;
import com.lanvilio.lbanknew.R;

import java.util.ArrayList;

/**
 * 我的广告：发布广告、交易中的广告、已结束的广告；商家须知未确认前每次进入都会弹出
 */
public class AdvMainActivity extends BaseActivity {
    @BindView(R.id.account_tablayout_titles)
    CommonTabLayout accountTablayoutTitles;
    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;
    /**
     * Page order must match the title order in setupViewPager, because index i in both lists forms
     * one tab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.adv_main_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbar.setLeftTitle(AppContextUtils.getStringRes(R.string.AdvMainActivity1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewPager();
        if (!UserInfoHelper.isNoticeEnabled()) {
            DialogUtils.showC2CNoticeDialog(this);
        }
    }

    private void setupViewPager() {
        fragments.add(AdvAddnewFrag.newInstance());//发布广告
        fragments.add(AdvTradingListFrag.newInstance());//交易中的广告
        fragments.add(AdvTradedListFrag.newInstance());//已结束的广告

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] titles = {AppContextUtils.getStringRes(R.string.c2c_add_adv), AppContextUtils.getStringRes(R.string.AdvMainActivity2),
                AppContextUtils.getStringRes(R.string.AdvMainActivity3)};
        for (String title : titles) {
            // Each tab carries only a title; both numeric arguments are zero.
            tabEntities.add(new TabEntry(title, 0, 0));
        }
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so no page
        // is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        accountTablayoutTitles.setTabData(tabEntities);
        accountTablayoutTitles.setSelectedTextSize(16);
        // Starts on the first tab, matching the pager's first page.
        accountTablayoutTitles.setCurrentTab(0);
        accountTablayoutTitles.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on a tab moves the pager, while a swipe updates the tab through the page
                // listener below.
                viewPager.setCurrentItem(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new EmptyPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the page changes by swiping.
                accountTablayoutTitles.setCurrentTab(position);
            }
        });
    }
}
