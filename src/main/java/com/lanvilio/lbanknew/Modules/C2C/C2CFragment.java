/*
 * Hosts the C2C screen. It has a header with the coin's total, available and frozen balances, a
 * three-page pager (buy list, sell list, orders) kept in sync with a tab strip, and a button shown
 * only to approved merchants. EventBus events drive the screen: login and asset updates redraw the
 * balances, an orders event jumps to the orders page, and merchant info can reveal the button.
 * When the fragment becomes visible, it asks for fresh assets and tells the current child page to
 * refresh.
 */
package com.lanvilio.lbanknew.Modules.C2C;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.ViewPager.CustomScrollViewPager;
import com.lanvilio.lbanknew.Common.ViewPager.EmptyPageChangeListener;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantInfoEvent;
import com.lanvilio.lbanknew.Modules.C2C.Data.AccountOrdersEvent;
import com.lanvilio.lbanknew.Modules.C2C.Main.C2CBuyListFrag;
import com.lanvilio.lbanknew.Modules.C2C.Main.C2COrderListFrag;
import com.lanvilio.lbanknew.Modules.C2C.Main.C2CSellListFrag;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.TabPagerAdapter;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.Modules.Login.event.UserAssetsEvent;
import com.lanvilio.lbanknew.Modules.Main.TabEntry;
import com.lanvilio.lbanknew.R;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class C2CFragment extends BaseFragment {
    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.account_amount)
    TextView accountAmount;
    @BindView(R.id.account_free)
    TextView accountFree;
    @BindView(R.id.account_freeze)
    TextView accountFreeze;
    @BindView(R.id.account_tablayout_titles)
    CommonTabLayout accountTablayoutTitles;
    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;
    @BindView(R.id.account_add_adv)
    TextView accountAddAdv;
    /**
     * Child pages in tab order. They are kept on the fragment instance, so a rebuilt view reuses
     * them instead of adding duplicates.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page in view. It is updated by page selection and by the orders event, and it
     * picks which child refreshes when the fragment becomes visible.
     */
    private int currentTab = 0;
    private String category ="lbcn_cny";
    /**
     * Coin whose balances refreshBalances reads.
     */
    private String coin ="lbcn";

    public static C2CFragment newInstance() {
        return new C2CFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the super call so the flag is already true while the base implementation
        // runs.
        useEventBus = true;
        super.onActivityCreated(savedInstanceState);
        setupViewPager();
        refreshBalances();
    }

    @Override
    public void onStart() {
        // Also set ahead of the super call.
        started = true;
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The ViewPager can report visibility before onActivityCreated has filled the list; this
        // guard avoids an out-of-range get. The cast requires every child page to extend
        // BaseFragment.
        if (isVisibleToUser && !fragments.isEmpty()) {
            LoginManager.getInstance().fetchUserAssets();
            BaseFragment baseFragment = (BaseFragment) fragments.get(currentTab);
            baseFragment.onRefreshRequested();
        }
    }

    /**
     * viewPager绑定
     */
    private void setupViewPager() {
        if (fragments.isEmpty()) { //视图重建时沿用已有的页面
            fragments.add(C2CBuyListFrag.newInstance());//我要购买交易列表Fragment
            fragments.add(C2CSellListFrag.newInstance());//我要出售交易列表Fragment
            fragments.add(C2COrderListFrag.newInstance());//订单列表Fragment
        }

        if (UserInfoHelper.isMerchantApproved()) {
            accountAddAdv.setVisibility(View.VISIBLE);
        }else{
            accountAddAdv.setVisibility(View.GONE);
        }


        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Three titles in the same order as fragments, so tab i and page i refer to the same
        // screen.
        String[] mTitles = {getResources().getString(R.string.BuyingIn), getResources().getString(R.string.BringOut),AppContextUtils.getStringRes(R.string.AccountFragment1)};
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntry(mTitles[i], 0, 0));
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side alive, so with three pages the middle one holds both of its
        // neighbours.
        viewPager.setOffscreenPageLimit(1);
        accountTablayoutTitles.setTabData(mTabEntities);
        accountTablayoutTitles.setSelectedTextSize(16);
        accountTablayoutTitles.setCurrentTab(currentTab);
        // Tab clicks move the pager, and the page listener below moves the tab strip back, keeping
        // both of them and currentTab in step.
        accountTablayoutTitles.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new EmptyPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                currentTab = i;
                accountTablayoutTitles.setCurrentTab(i);
            }
        });
        // The pager starts on the buy page each time the view is set up.
        viewPager.setCurrentItem(0);
    }


    /**
     * 我的订单事件
     * @param accountOrdersEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountOrdersEvent accountOrdersEvent) {
        // Index 2 is the orders page; when the page actually changes, onPageSelected syncs the tab
        // strip.
        currentTab = 2;
        viewPager.setCurrentItem(currentTab);
    }

    /**
     * 登录事件
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        // Login can change merchant status, so the account_add_adv button is re-evaluated both
        // ways before the balances are redrawn.
        if (UserInfoHelper.isMerchantApproved()) {
            accountAddAdv.setVisibility(View.VISIBLE);
        }else{
            accountAddAdv.setVisibility(View.GONE);
        }
        refreshBalances();
    }
    /**
     * 登录事件
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAssetsEvent loginEvent) {
        refreshBalances();
    }


    /**
     * 商户信息事件
     * @param acceptantInfoEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AcceptantInfoEvent acceptantInfoEvent) {
        // This event can only reveal the button; it is hidden only on login or during view setup.
        if (UserInfoHelper.isMerchantApproved()) {
            accountAddAdv.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 刷新账户余额
     */
    public void refreshBalances() {
        AdvOrderHelper.loadC2CAccuracyMap();
        String total = UserInfoHelper.getAssetAmount(coin, UserInfoHelper.AssetScope.TOTAL);
        String CAN_USE = UserInfoHelper.getAssetAmount(coin, UserInfoHelper.AssetScope.CAN_USE);
        String FREEZE = UserInfoHelper.getAssetAmount(coin, UserInfoHelper.AssetScope.FREEZE);
        // All three amounts follow one rule. A non-zero value is reformatted by DecimalMath to 8
        // decimal places as a plain string, while a zero value in any spelling, such as "0.0", is
        // shown unchanged. Double.valueOf throws if the helper returns null or a non-numeric
        // string.
        if (Double.valueOf(total)!=0) {
            accountAmount.setText(DecimalMath.of(total).scale(8).round().toPlainString());
        }else{
            accountAmount.setText(total);

        }
        if (Double.valueOf(CAN_USE)!=0) {
            // The available and frozen lines put a label string before their amount; the total has
            // no label.
            accountFree.setText(AppContextUtils.getStringRes(R.string.AccountFragment2) + DecimalMath.of(CAN_USE).scale(8).round().toPlainString());
        }else{
            accountFree.setText(AppContextUtils.getStringRes(R.string.AccountFragment2) + CAN_USE);
        }
        if (Double.valueOf(FREEZE)!=0) {
            accountFreeze.setText(AppContextUtils.getStringRes(R.string.AccountFragment3) + DecimalMath.of(FREEZE).scale(8).round().toPlainString());
        }else{
            accountFreeze.setText(AppContextUtils.getStringRes(R.string.AccountFragment3) + FREEZE);
        }

    }

    @OnClick(R.id.account_add_adv)
    public void onViewClicked() {
        // ActivityNavigator.openAdvMain runs only for an approved merchant, even if the button was
        // left visible.
        if (UserInfoHelper.isMerchantApproved()) {
            ActivityNavigator.openAdvMain(getContext());
        }
    }
}
