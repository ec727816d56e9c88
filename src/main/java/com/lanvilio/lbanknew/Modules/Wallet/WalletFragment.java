/*
 * Shows the signed-in user's coin balances as a paged, searchable list under a header with BTC and
 * fiat totals, and collapses that header as the list scrolls. Setup runs the listeners, then the
 * list adapter, then a login check. After that, EventBus events for login, total assets, user
 * assets and currency switch drive redraws on the main thread. The cached list assets is the
 * source both for paging and for search, which fills searchResults, and appendAssets copies one
 * more page from either into the adapter. Lock, currency and small-asset choices are read from and
 * written to AppSettings so they persist.
 */
package com.lanvilio.lbanknew.Modules.Wallet;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.Animation.ViewWrapper;
import com.lanvilio.lbanknew.Common.EditText.watcher.SimpleTextWatcher;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.account.TextHelper;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.http.CoinBalance;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.Modules.Login.event.UserAssetsEvent;
import com.lanvilio.lbanknew.Modules.Login.event.TotalAssetEvent;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Person.Data.ChangeCNYUSDEvent;
import com.lanvilio.lbanknew.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资产Fragment入口
 * <p>
 */
public class WalletFragment extends BaseFragment implements ObservableScrollViewCallbacks {

    @BindView(R.id.recyclerView)
    ObservableRecyclerView recyclerView;

    @BindView(R.id.wallet_amount_btc)
    TextView walletAmountBtc;

    @BindView(R.id.wallet_amount_cny)
    TextView walletAmountCny;

    @BindView(R.id.header_center_layout)
    RelativeLayout header_center_layout;//这个是资产那一块布局

    @BindView(R.id.wallet_amount_check)
    CheckBox walletAmountCheck;

    @BindView(R.id.wallet_search)
    EditText walletSearch;

    @BindView(R.id.wallet_search_ll)
    LinearLayout walletSearchll;

    @BindView(R.id.wallet_check)
    SwitchCompat walletCheck;

    @BindView(R.id.wallet_total_text)
    TextView wallet_total_text;

    @BindView(R.id.total_title_text)
    TextView total_title_text;

    @BindView(R.id.wallet_top_amount_cyn)
    TextView wallet_top_amount_cyn;

    @BindView(R.id.wallet_top_amount_check)
    CheckBox walletTopAmountCheck;

    @BindView(R.id.wallet_exchange)
    ImageView walletExchange;

    private WalletInnerItemAdapter adapter;
    /**
     * assets starts null and is filled from the login data; searchResults is reused and cleared on
     * each filter pass.
     */
    private List<CoinBalance> assets, searchResults = new ArrayList<>();

    private View emptyView;
    /**
     * Duration in milliseconds of every header collapse or expand animation; the fiat total fades
     * in half that time.
     */
    private int animDuration = 300;//滑动的时间
    /**
     * Records which header state the last animation targeted, so onScrollChanged starts animations
     * only when that state flips.
     */
    private boolean headerExpanded = true;                  //头部信息是否显示出来？
    /**
     * Header heights are read from dimension resources when the fragment is constructed, and the
     * header animates between them.
     */
    private int expandedHeight = AppContextUtils.getDimensionPx(R.dimen.y340);
    private int collapsedHeight = AppContextUtils.getDimensionPx(R.dimen.y160);

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {//这个方法是数据就绪 了 可以显示
        useEventBus = true;
        super.onActivityCreated(savedInstanceState);
        // Order matters: setupListeners inflates the empty view that setupRecyclerView hands to
        // the adapter, and updateSearchVisibility calls the adapter, so it must come last.
        setupListeners();  //初始化 监听

        setupRecyclerView();//设置 这个 list 的属性 等等

        updateSearchVisibility();
    }

    /**
     * Only the logged-out case acts: totals show zero and the list is cleared; when logged in
     * nothing changes here and the list is left for the asset events to fill.
     */
    private void resetBalances(boolean loggedIn) {
        if (!loggedIn) { //如果不是登陆状态
            walletAmountBtc.setText("0.00000000 BTC");
            walletAmountCny.setText("≈¥ 0.00");
            adapter.setNewData(null);
        }
    }



    /**
     * Redraws the header totals, honouring the lock and currency settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalAssetEvent event) {
        // 根据登录状态修改显内容
        showAmounts();
    }

    /**
     * A login or logout re-runs the search bar, balance reset and empty-view choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        updateSearchVisibility();
    }

    /**
     * 根据登录状态修改搜索框显示
     */
    private void updateSearchVisibility() {
        // When logged in, shows search and asks LoginManager to fetch assets; logged out hides
        // search.
        if (LoginManager.getInstance().isLoggedIn()) {  //账号是登陆状态
            walletSearchll.setVisibility(View.VISIBLE);
            LoginManager.getInstance().fetchUserAssets();
        } else {//账号是未登陆状态
            walletSearchll.setVisibility(View.GONE);
        }

        resetBalances(LoginManager.getInstance().isLoggedIn());

        // The empty view, a tap-to-login prompt, is used only when logged out, so a logged-in user
        // with no rows sees no prompt.
        adapter.isUseEmpty(LoginManager.getInstance().isNotLoggedIn());
    }

    /**
     * Merges a new asset snapshot into the list without a full reload when possible; it is skipped
     * entirely while a search is typed, so the filtered rows stay put.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAssetsEvent event) {
        if (!TextHelper.hasText(walletSearch)) {
            if (ObjectUtils.isNotEmpty(adapter.getData()) && adapter.getData().size() > 0 && ObjectUtils.isNotEmpty(assets)) {
                List<CoinBalance> assetList = LoginManager.getInstance().getLoginData().getAssetList(walletCheck.isChecked());

                // Same length: walk the shown rows; if any coin at the same index differs, the
                // order changed and the list is rebuilt, else rows whose available or frozen text
                // changed are replaced in place. E.g. old [BTC 1, ETH 2] and new [BTC 1, ETH 3]
                // update only row 1, while new [ETH 2, BTC 1] triggers refreshAssets.
                if (assetList.size() == assets.size()) {
                    for (int i = 0; i < assets.size() && i < adapter.getData().size(); i++) {
                        if (!assets.get(i).getCoin().equals(assetList.get(i).getCoin())) {
                            refreshAssets(true);
                            return;
                        }

                        if (!assets.get(i).getAvailableText().equals(assetList.get(i).getAvailableText()) || !assets.get(i).getFrozenText().equals(assetList.get(i).getFrozenText())) {
                            adapter.setData(i, assetList.get(i));
                        }
                    }

                    // Rows past what the adapter shows are not compared, but assets takes the new
                    // list so later pages come from it.
                    assets = assetList;
                } else {
                    refreshAssets(true);
                }

            } else {
                refreshAssets(true);
            }
        }
    }

    /**
     * Rebuilds the visible list from the typed query: a non-empty query with loaded assets shows
     * matches from the start, otherwise the full cached list is reloaded.
     */
    public void filterAssets() {
        searchResults.clear();

        //<---------------- 再次改变adapter绑定的数据列表----------------

        if (ObjectUtils.isNotEmpty(walletSearch.getText()) && ObjectUtils.isNotEmpty(assets)) {
            for (CoinBalance ca : assets) {
                // Matches when the coin contains the trimmed query in all lower or all upper case,
                // so "bt" or "BT" both find BTC, but a mixed-case query like "Bt" matches only a
                // coin containing it exactly.
                if (ca.getCoin().contains(walletSearch.getText().toString().trim().toLowerCase())
                        || ca.getCoin().contains(walletSearch.getText().toString().trim().toUpperCase())) {
                    searchResults.add(ca);
                }
            }
            // refresh true clears the adapter so the first page of matches replaces the old rows.
            appendAssets(searchResults, true);//这个的意思是 根据用户的搜索选择，来 再次 绑定数据
        } else {
            refreshAssets(true);
        }

        //----------------再次改变adapter绑定的数据列表---------------->
    }

    private void setupListeners() {
        setupClickListeners();
        restoreAmounts();

        // The list takes focus only when none of its rows wants it.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        recyclerView.setScrollViewCallbacks(this);

        walletSearch.addTextChangedListener(new SimpleTextWatcher(){//这个是搜索 框
            @Override
            public void afterTextChanged(Editable s) {//搜索框改变之后
                filterAssets();
            }
        });

        // Registered after setupClickListeners has set the switch from AppSettings, so that
        // initial setChecked does not run filterAssets before the adapter exists.
        walletCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            AppSettings.setSmallAssetVisible(isChecked);//设置 用户的状态

            // Reloads the cached list for the new small-asset choice, then refilters so any typed
            // query still applies.
            assets = LoginManager.getInstance().getLoginData().getAssetList(isChecked);//获取 新值 数据

            filterAssets();
        });

        // Mirrors the fiat total into the collapsed-header copy whenever it changes.
        walletAmountCny.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                wallet_top_amount_cyn.setText(walletAmountCny.getText());
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCNYUSDEvent event) {//美元和人民币之间的切换来源
        // A locked wallet shows the placeholder; otherwise the persisted currency choice picks USD
        // or CNY.
        if (!AppSettings.isWalletLocked()) {
            walletAmountCny.setText(!AppSettings.isCnyFirst()//是 false 的话就是选择的是 美元
                    ?"≈$ " + UserInfoHelper.getTotalUsd()
                    : "≈¥ " + UserInfoHelper.getTotalCny());
        } else {
            walletAmountCny.setText(AppContextUtils.getStringRes(R.string.secret_placeholder));//金额保密
        }
    }

    //设置点击监听
    private void setupClickListeners() {

        walletExchange.setOnClickListener(v -> {

            if (LoginManager.getInstance().isNotLoggedIn()) {//未登陆时不切换
                return;
            }

            // Flip and persist the currency before posting, so the event handler reads the new
            // value.
            AppSettings.setCnyFirst(!AppSettings.isCnyFirst()); //切换 人民币和美元之间的切换  这步是持久化

            EventBus.getDefault().post(new ChangeCNYUSDEvent());//美元和人民币之间的切换事件
        });

        //空状态此布局
        emptyView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wallet_empty_layout, null, false);
        // The empty view is in use only when logged out, so tapping it opens login.
        emptyView.setOnClickListener(view -> {
            ActivityNavigator.openLogin(getContext());//用户点击了空状态后 让用户登陆
        });

        // Restores the lock box from AppSettings before its listener is attached, so this touches
        // no adapter while the adapter is still null.
        syncAmountCheck();

        walletAmountCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {// 是保密状态 还是 显示状态

            AppSettings.setWalletLocked(isChecked);//设置了保密还是 显示

            // The two lock boxes mirror each other; setChecked calls a listener only when the
            // state changes, so the pair stops after one round trip.
            walletTopAmountCheck.setChecked(isChecked);

            adapter.setShowAmounts(!isChecked);//列表是否显示金额

            if (!isChecked) {//恢复显示
                showAmounts();//调用的是恢复显示方法
            } else {
                showHiddenAmounts();//设置保密
            }
        });

        walletTopAmountCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            walletAmountCheck.setChecked(isChecked);
        });

        // Runs before the switch listener is registered in setupListeners, so it only sets the
        // visual state.
        walletCheck.setChecked(AppSettings.isSmallAssetVisible());
    }

    private void showHiddenAmounts() {//保密时金额显示为占位文字
        walletAmountBtc.setText(AppContextUtils.getStringRes(R.string.secret_placeholder));
        walletAmountCny.setText(AppContextUtils.getStringRes(R.string.secret_placeholder));
    }

    /**
     *  恢复显示方法 --------功能点
     */
    private void showAmounts() {
        // Fills the BTC total and the fiat total in the chosen currency from UserInfoHelper, or
        // the placeholders if locked.
        if (!AppSettings.isWalletLocked()) {//解锁了 保密状态啊

            //  0.00000000 BTC
            walletAmountBtc.setText(UserInfoHelper.getTotalBtc() + " BTC");

            if (AppSettings.isCnyFirst()) {//判断 最上面显示的是什么 切换人民币或者 美元的 来源
                walletAmountCny.setText("≈¥ " + UserInfoHelper.getTotalCny());
            } else {
                walletAmountCny.setText("≈$ " + UserInfoHelper.getTotalUsd());
            }
        } else {
            showHiddenAmounts();//设置 是保密
        }
    }

    /**
     * Fills totals at start only when logged in, leaving the layout's own text for logged-out
     * users.
     */
    private void restoreAmounts() {
        if (LoginManager.getInstance().isLoggedIn()) {
            showAmounts();
        }
    }

    private void setupRecyclerView() {
        // Rows start with amounts shown unless the lock box, already restored from AppSettings, is
        // checked.
        adapter = new WalletInnerItemAdapter(!walletAmountCheck.isChecked());//这个是 钱包item 的布局subItem

        // Each load-more call appends the next page from whichever list is on screen: search
        // results while text is typed, else the cached assets.
        adapter.setOnLoadMoreListener(() -> {//滑动到 底部之后自动去加载

            if (TextHelper.hasText(walletSearch)) {//搜索框有文字
                appendAssets(searchResults, false);//就使用搜索的结果
            } else {
                appendAssets(assets, false);
            }
        }, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setEmptyView(emptyView);
        // Keeps header and footer visible alongside the empty view.
        adapter.setHeaderFooterEmpty(true, true);

        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新资产列表
     */
    public void refreshAssets(boolean refresh) {
        // Does nothing when logged out. Any previously cached list forces a clear first, so the
        // new list replaces the rows rather than extending them.
        if (LoginManager.getInstance().isLoggedIn()) {
            if (ObjectUtils.isNotEmpty(assets)) { //如果本地缓存的用数据list 有值  不是空的 的话
                refresh = true;//刷新标记位
            }

            assets = LoginManager.getInstance().getLoginData().getAssetList(walletCheck.isChecked());


            appendAssets(assets, refresh);
        }
    }

    /**
     * 追加资产数据
     */
    private void appendAssets(List<CoinBalance> assets, boolean refresh) {
        // Clearing first makes the page start at index 0.
        if (refresh) {//原本有数据  先刷新为空
            adapter.setNewData(null);
        }

        // The page end is the current row count plus UrlConstants.retryCount; if the source is
        // shorter, the end is clamped to its size and load-more is turned off. E.g. with a step of
        // 20, 20 rows shown and 35 items, end 40 is clamped to 35, items 20 to 34 are added and
        // paging stops.
        int toAppend = UrlConstants.retryCount + adapter.getData().size();

        if (assets.size() < UrlConstants.retryCount + adapter.getData().size()) {
            toAppend = assets.size();
            adapter.setEnableLoadMore(false);//没有更多数据 关闭加载更多
        }

        // Avoids an empty or reversed subList when the source has no more items than are already
        // shown.
        if (adapter.getData().size() < toAppend) {
            adapter.addData(assets.subList(adapter.getData().size(), toAppend));
        }

        // Ends the loading state so the adapter can ask for the next page.
        adapter.loadMoreComplete();
    }

    private void syncAmountCheck() {//同步 资产保密状态
        walletAmountCheck.setChecked(AppSettings.isWalletLocked());
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // This can run before the views are bound, hence the null check; each time the page
        // becomes visible, the lock box is resynced with the stored setting.
        if (visible && ObjectUtils.isNotEmpty(walletAmountCheck)) {
            syncAmountCheck();
        }
    }

    /**
     * 资产滑动之后监听
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

        ToastHelper.logError("scrollY = " + scrollY);

        // Ignored while dragging away from the top; the header state is judged on fling or settle
        // scrolling, or when a drag reaches scrollY 0.
        if (dragging && scrollY >= 1) {
            return;
        }

        boolean stateChanged = false;

        // Collapse above 150 and expand below 100, with nothing in between, so small scrolls near
        // one threshold don't toggle the header back and forth. E.g. scrollY 160 collapses;
        // scrolling back to 120 keeps it collapsed until it drops below 100.
        if (scrollY > 150 && headerExpanded) {//滑动了超过了 150 并且头部标记位是已经显示
            headerExpanded = false;//那么就折叠
            stateChanged = true;
        } else if (scrollY < 100 && !headerExpanded) {//滑动的过小了 并且头部标记位是折叠了
            headerExpanded = true;//那么就显示
            stateChanged = true;
        }

        if (stateChanged) {

            // Each animator is given only an end value for the new state, so it starts from the
            // property's current value and a reversal mid-animation continues smoothly.
            ObjectAnimator.ofInt(new ViewWrapper(header_center_layout), "height",
                    new int[]{headerExpanded ? expandedHeight : collapsedHeight})//标记折叠或者 展开
                    .setDuration(animDuration).start();//折叠 或者展开 需要的时间 是收到 动画时间来控制的

            // The BTC total slides up by this dimension while collapsed and returns to 0 when
            // expanded.
            int shift = AppContextUtils.getDimensionPx(R.dimen.y75);

            ObjectAnimator.ofFloat(new ViewWrapper(walletAmountBtc), "realTranslationY", new float[]{headerExpanded ? 0 : -shift}).setDuration(animDuration).start();

            ObjectAnimator.ofFloat(new ViewWrapper(walletAmountBtc), "textSize", new float[]{headerExpanded ? 24 : 16}).setDuration(animDuration).start();
            ObjectAnimator.ofFloat(new ViewWrapper(total_title_text), "textSize", new float[]{headerExpanded ? 22 : 18}).setDuration(animDuration).start();

            ObjectAnimator.ofFloat(wallet_total_text, "alpha", new float[]{headerExpanded ? 1f : 0f}).setDuration(animDuration).start();//折叠和展开的动画


            ObjectAnimator.ofFloat(walletAmountCheck, "alpha", new float[]{headerExpanded ? 1f : 0f}).setDuration(animDuration).start();//折叠和展开的动画

            ObjectAnimator.ofFloat(walletAmountCny, "alpha", new float[]{headerExpanded ? 1f : 0f}).setDuration(animDuration/2).start();//折叠和展开的动画

            //wallet_top_amount_cyn
            ObjectAnimator.ofFloat(wallet_top_amount_cyn, "alpha", new float[]{headerExpanded ? 0f : 1f}).setDuration(animDuration).start();//折叠和展开的动画

            // The collapsed-header copy of the fiat total and its lock box fade opposite to the
            // expanded-header views.
            ObjectAnimator.ofFloat(walletTopAmountCheck, "alpha", new float[]{!headerExpanded ? 1f : 0f}).setDuration(animDuration).start();//折叠和展开的动画

            // The top lock box is enabled only while collapsed, so its invisible form can't be
            // toggled.
            walletTopAmountCheck.setEnabled(!headerExpanded);
        }
    }

    /**
     * Down and up motion events are only logged.
     */
    @Override
    public void onDownMotionEvent() {
        ToastHelper.logError("onDownMotionEvent");
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        ToastHelper.logError("onUpOrCancelMotionEvent");
    }

}
