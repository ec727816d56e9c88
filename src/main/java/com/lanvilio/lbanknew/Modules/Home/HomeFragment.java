/*
 * Builds the home screen: a header with banner, notice marquee, account summary and three tabs
 * (rising, falling, favorites) sits above a market list in a RecyclerView inside a
 * swipe-to-refresh layout. Setup runs initViews, then initRecyclerView, then the first loads.
 * Later refreshes come from a swipe, the tab listener, a TimerManager task held between onStart
 * and onStop, network changes, and EventBus events for currency, scan, login, asset and favorite
 * changes. Market and favorite loads both write into the one shared adapter, so the market
 * callback checks the current tab before it shows results. The stored wallet-locked setting
 * decides whether amounts are shown or masked.
 */
package com.lanvilio.lbanknew.Modules.Home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.CustomView.Marquee.MarqueeView;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.imageload.banner.GlideBannerLoader;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.image.loader.PairIconLoader;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.DateFormatter;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.favorite.FavoriteEvent;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Home.Data.BannerBean;
import com.lanvilio.lbanknew.Modules.Home.Data.NoticeBean;
import com.lanvilio.lbanknew.Modules.KBar.KBarTickFragment;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.Modules.Login.event.UserBasicInfoEvent;
import com.lanvilio.lbanknew.Modules.Login.event.TotalAssetEvent;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Market.Data.MarketBean;
import com.lanvilio.lbanknew.Modules.Market.MarketInnerItemAdapter;
import com.lanvilio.lbanknew.Modules.Market.Network.MarketDataLoader;
import com.lanvilio.lbanknew.Modules.Main.MainTabSelectEvent;
import com.lanvilio.lbanknew.Modules.Main.TabEntry;
import com.lanvilio.lbanknew.Modules.Person.Data.ChangeCNYUSDEvent;
import com.lanvilio.lbanknew.Modules.Scan.Data.StatusData;
import com.lanvilio.lbanknew.Modules.Scan.ScanEvent;
import com.lanvilio.lbanknew.Modules.Scan.ScanManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.network.host.HostSwitcher;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the click listener for the header shortcuts and as the popup item listener for a
 * login/person menu.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, DialogUtils.OnPopupItemClickListener {

    /**
     * Used two ways: as the starting marketType (the type that tab 0 uses) and as the tab index of
     * the favorites tab, which is also 2.
     */
    public static final int DEFAULT_MARKET_TYPE = 2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.home_layout_icon)
    ImageView homeLayoutIcon;
    @BindView(R.id.home_layout_username)
    TextView homeLayoutUsername;
    @BindView(R.id.home_toolbar_mes)
    ImageView homeToolbarMes;
    @BindView(R.id.home_toolbar_word)
    TextView homeToolbarWord;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * The header views below are looked up in headerView, not bound by ButterKnife, because the
     * header is inflated separately and handed to the adapter.
     */
    private CommonTabLayout tabLayout;
    private Banner banner;
    View headerView;
    private TextView currencyText;
    private View noLoginEmptyView;
    private View noFavoriteEmptyView;
    private TextView btcAmountText;
    private TextView cnyAmountText;
    private RelativeLayout glideLayout;
    private RelativeLayout accountLayout;
    private CheckBox eyeCheck;
    private MarqueeView marqueeView;
    /**
     * Market type sent with the list request; onTabSelected sets it to 2 for tab 0 and to 1 for
     * tab 1.
     */
    private int marketType = DEFAULT_MARKET_TYPE;
    private View footerView;
    private MarketInnerItemAdapter adapter;
    /**
     * Set once notices arrive; until then, a network change triggers a full reload.
     */
    private boolean dataLoaded = false;
    /**
     * Handle from TimerManager, held only between onStart and onStop.
     */
    Timer refreshTimer;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the super call so the flag is already true when BaseFragment's
        // onActivityCreated runs.
        this.useEventBus = true;
        super.onActivityCreated(savedInstanceState);
        // Order matters: initViews inflates headerView and creates tabLayout; initRecyclerView
        // adds that header to the adapter, and loadMarketData's callback reads tabLayout.
        initViews();
        initRecyclerView();
        loadMarketData();
        loadBannerAndNotice();
    }

    /**
     * 修改兑换汇率
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCNYUSDEvent event) {
        // A currency switch reloads everything priced in that currency; refreshBalance redraws the
        // approximate amount and its CNY/USD label.
        loadMarketData();
        loadBannerAndNotice();
        loadFavorites();
        refreshBalance();
    }

    /**
     * 监听扫码登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanEvent event) {
        // Acts only when scan login is enabled and the scanned content is non-empty; that content
        // is sent as the lgToken parameter.
        if (ScanManager.INSTANCE.isScanLoginEnabled() && ObjectUtils.isNotEmpty(event.getContent())) {
            HashMap<String,String> map = new HashMap<>();
            map.put("lgToken", event.getContent());
            // If signing fails, no request is made and the scan is dropped without feedback.
            if (RequestSigner.sign(map)) {
                ApiClient.getService().scanQrCodeLogin(map).enqueue(new BaseCallback<HttpResult<StatusData>>() {
                    @Override
                    public void onSuccess(HttpResult<StatusData> data) {
                        // Status 1 opens the scan-login confirmation with the same token; every
                        // other status shows the expired-code message.
                        switch (data.getData().getStatus()) {
                            case 1:
                                ActivityNavigator.openScanLogin(getContext(), event.getContent());
                                break;
                            default:
                                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.rqcode_has_expired));
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * 监听登录态改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalAssetEvent event) {
        // Redraws the amounts, or keeps them masked while the wallet is locked.
        refreshBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBasicInfoEvent event) {
        homeLayoutUsername.setText(UserInfoHelper.getUsername());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Switches the header between the logged-in and logged-out layouts, then reloads
        // favorites, which need a signed-in user.
        refreshLoginState();
        loadFavorites();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteEvent event) {
        loadFavorites();
    }

    /**
     * Does nothing unless the favorites tab (index 2) is selected. When logged out, it clears the
     * list and shows the login prompt. When logged in, it loads the user's pairs, and an empty
     * result shows the add-favorite prompt.
     */
    private void loadFavorites() {
        if (tabLayout.getCurrentTab() == DEFAULT_MARKET_TYPE) {
            if (LoginManager.getInstance().isNotLoggedIn()) {
                adapter.setNewData(null);
                adapter.setEmptyView(noLoginEmptyView);
            } else {
                MarketDataLoader.loadSelfPairs(list -> {
                    adapter.setNewData(list);
                    if (list.size() == 0) {
                        adapter.setEmptyView(noFavoriteEmptyView);
                    }
                });
            }
        }
    }

    private void loadLogo() {
        PairIconLoader.INSTANCE.load(homeLayoutIcon, R.raw.home_logo);
    }

    public void initViews() {
        loadLogo();
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> mTabEntries = new ArrayList<>();
        // Inflated with no parent because initRecyclerView hands it to the adapter as a header
        // view.
        headerView = ((LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_header_layout, null, false);
        // The "more" link posts MainTabSelectEvent(1) on the default bus instead of navigating
        // directly.
        headerView.findViewById(R.id.home_tablayout_more).setOnClickListener(view -> {
            EventBus.getDefault().post(new MainTabSelectEvent(1));
        });
        // The title order fixes the tab indexes (0 rising, 1 falling, 2 favorites), which
        // onTabSelected and loadFavorites rely on.
        String[] mTitles = {getResources().getString(R.string.RiseRanking), getResources().getString(R.string.DeclinesRanking), getResources().getString(R.string.OptionalCurrency)};
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntries.add(new TabEntry(mTitles[i], 0, 0));
        }
        tabLayout = (CommonTabLayout) headerView.findViewById(R.id.home_tablayout_titles);
        banner = (Banner) headerView.findViewById(R.id.home_banner);
        glideLayout = (RelativeLayout) headerView.findViewById(R.id.home_glide_rl);
        accountLayout = (RelativeLayout) headerView.findViewById(R.id.home_account_rl);
        btcAmountText = (TextView) headerView.findViewById(R.id.home_user_btc_amount);
        cnyAmountText = (TextView) headerView.findViewById(R.id.home_user_cny_amount);
        currencyText = (TextView) headerView.findViewById(R.id.home_header_temp_one);
        eyeCheck = (CheckBox) headerView.findViewById(R.id.home_eye_check);
        marqueeView = (MarqueeView) headerView.findViewById(R.id.home_marqueeView);
        TextView newActivityText = (TextView) headerView.findViewById(R.id.home_new_activity);
        TextView yubibaoText = (TextView) headerView.findViewById(R.id.home_yubibao);
        TextView rewardText = (TextView) headerView.findViewById(R.id.home_reward_byinvest);
        TextView helpCenterText = (TextView) headerView.findViewById(R.id.home_helpcenter);
        TextView dailyText = (TextView) headerView.findViewById(R.id.home_daily);
        ImageView more = (ImageView) headerView.findViewById(R.id.home_notice_more);

        newActivityText.setOnClickListener(this);
        yubibaoText.setOnClickListener(this);
        rewardText.setOnClickListener(this);
        helpCenterText.setOnClickListener(this);
        dailyText.setOnClickListener(this);
        glideLayout.setOnClickListener(this);
        more.setOnClickListener(this);

        // Restored before the listener is attached, so this first setChecked neither writes the
        // setting back nor redraws the amounts.
        restoreEyeCheck();
        // A flag of true means locked: the setting is saved first, then the amounts are masked;
        // unlocking redraws them from UserInfoHelper.
        eyeCheck.setOnCheckedChangeListener((button, flag) -> {
            AppSettings.setWalletLocked(flag);
            if (!flag) {
                refreshBalance();
            } else {
                maskAmounts();
            }
        });

        // Uses glideLayout and accountLayout, so it must stay after their lookups above.
        refreshLoginState();
        tabLayout.setSelectedTextSize(16);
        tabLayout.setTabData(mTabEntries);
        tabLayout.setDividerWidth(20f);
        // Starts on tab 0; because marketType starts at 2, the first load matches what
        // onTabSelected would request for tab 0.
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabSelected();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // A pull reloads market, banner, notices and favorites and asks LoginManager for the total
        // asset; the market and notice callbacks clear the spinner.
        swipe.setOnRefreshListener(() -> {
            loadMarketData();
            loadBannerAndNotice();
            loadFavorites();
            LoginManager.getInstance().fetchTotalAsset();
            homeLayoutUsername.setText(UserInfoHelper.getUsername());
        });
        //初始化未登录时候的空布局
        noLoginEmptyView = getLayoutInflater().inflate(R.layout.home_layout_without_login_empty_tips, (ViewGroup) recyclerView.getParent(), false);
        //未添加自选时候空布局
        noFavoriteEmptyView = getLayoutInflater().inflate(R.layout.home_layout_without_favorite_empty_tips, (ViewGroup) recyclerView.getParent(), false);
        // Both empty views are inflated against the list's parent for layout params but not
        // attached; loadFavorites sets one as the adapter's empty view. The logged-out prompt
        // opens login.
        noLoginEmptyView.findViewById(R.id.no_content_text).setOnClickListener(view -> {
            ActivityNavigator.openLogin(getContext());
        });
        // The no-favorites prompt posts the same tab-1 event as the header's "more" link.
        noFavoriteEmptyView.findViewById(R.id.no_content_text).setOnClickListener(view -> {
            EventBus.getDefault().post(new MainTabSelectEvent(1));
        });
    }

    /**
     * Reloads whatever the current tab shows. Tab 0 sets marketType 2 and tab 1 sets marketType 1
     * before loading markets; tab 2 loads favorites. The TimerManager task from onStart also calls
     * this.
     */
    private void onTabSelected() {
        switch (tabLayout.getCurrentTab()) {
            case 0:
                marketType = 2;
                loadMarketData();
                break;
            case 1:
                marketType = 1;
                loadMarketData();
                break;
            case 2:
                loadFavorites();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        // Cancelled and cleared on stop so no reload runs while the fragment is stopped; onStart
        // schedules a new task.
        TimerManager.INSTANCE.cancelTask(refreshTimer);
        refreshTimer = null;
        super.onStop();
    }

    @Override
    public void onStart() {
        // The old handle is passed in (null after onStop); the task calls onTabSelected to reload
        // the current tab.
        refreshTimer = TimerManager.INSTANCE.scheduleTask(refreshTimer, () -> onTabSelected());
        super.onStart();
    }

    /**
     * Also called from setUserVisibleHint, where the listener already exists, so a changed stored
     * value fires it and re-masks or redraws the amounts.
     */
    private void restoreEyeCheck() {
        eyeCheck.setChecked(AppSettings.isWalletLocked());
    }

    private void maskAmounts() {
        btcAmountText.setText(AppContextUtils.getStringRes(R.string.secret_placeholder));
        cnyAmountText.setText(AppContextUtils.getStringRes(R.string.secret_placeholder));
    }

    //初始化recyclerView
    private void initRecyclerView() {
        adapter = new MarketInnerItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Keeps the header on screen together with the empty view when the list has no items.
        adapter.setHeaderAndEmpty(true);
        adapter.addHeaderView(headerView);
    }

    /**
     * 加载行情数据
     */
    public void loadMarketData() {
        // Requests market data for the current marketType, with 10 as the second argument.
        ApiClient.getService().getMarketsData(marketType, 10).enqueue(new BaseCallback<HttpResult<List<MarketBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<MarketBean>> response) {
                // Skipped while the favorites tab is selected, so a late market response cannot
                // overwrite the favorites list in the shared adapter.
                if (tabLayout.getCurrentTab() != DEFAULT_MARKET_TYPE) showMarketData(response.getData());
            }

            @Override
            public void onResultData(HttpResult<List<MarketBean>> listHttpResult) {
                // Stops the pull-to-refresh spinner after the base handler runs; swipe is checked
                // because unbind sets it to null.
                super.onResultData(listHttpResult);
                if (ObjectUtils.isNotEmpty(swipe)) {
                    swipe.setRefreshing(false);
                }
            }

        });
    }

    //加载公告
    private void loadBannerAndNotice() {
        // Banners and notices load independently; only the notice callback marks the data as
        // loaded and stops the spinner.
        HomeDataLoader.loadBanners(this::setupBanner);
        HomeDataLoader.loadNotices( (titles, notices) -> {
            // Never reset to false, so once notices have arrived, network changes no longer
            // trigger reloads.
            dataLoaded = true;
            setupNotices(titles, notices);
            if (ObjectUtils.isNotEmpty(swipe)) {
                swipe.setRefreshing(false);
            }
        });
    }

    //设置banner
    private void setupBanner(List<BannerBean> beans) {
        // Redone on every load: the loader, the 5000 ms delay and style 1 are reapplied before the
        // images are set.
        banner.setImageLoader(new GlideBannerLoader());
        banner.setDelayTime(5000);
        banner.setBannerStyle(1);
        banner.setOnBannerListener(position -> {
            // Clicks do nothing when the loaded list is empty; the position indexes the same beans
            // list the image URLs were built from.
            if (!ObjectUtils.isEmpty(beans)) {
                BannerBean bean = beans.get(position);
                String adurl = bean.getAdUrl();
                // A banner named yearPoster triggers a signed request. The returned content JSON
                // is turned into a string, Base64-encoded without line breaks and passed as the
                // options value of a web page opened from the current top activity. Any other
                // banner opens its own adUrl.
                if (bean.getName().equals("yearPoster")) {
                    HashMap<String,String> map = new HashMap<>();
                    if (RequestSigner.sign(map)) {
                        ApiClient.getService().getYearPoster(map).enqueue(new BaseCallback<HttpResult<JsonObject>>() {
                            @Override
                            public void onSuccess(HttpResult<JsonObject> data) {
                                String code64 = Base64.encodeToString(data.getData().get("content").toString().getBytes(), Base64.NO_WRAP);
                                ActivityNavigator.openWebPage(ActivityStack.getInstance().currentActivity(), "https://www.exchange.example/activities-mobile.html#/year-poster?options=" + code64, null, null);
                            }
                        });
                    }
                } else {
                    ActivityNavigator.openWebPage(getContext(), adurl, "", "");
                }
            }
        });
        List<String> imgUrls = new ArrayList<>();
        // With no beans, the banner is started without setting new images.
        if (ObjectUtils.isEmpty(beans)) {
            banner.start();
        } else {
            imgUrls.clear();
            for (BannerBean bean : beans) {
                String imgUrl = bean.getAdPic();
                // A missing picture falls back to the theme image URL.
                if (ObjectUtils.isEmpty(imgUrl)) {
                    imgUrl = UrlConstants.themeImageUrl;
                }
                // Values starting with http (so https too) are kept; any other path gets the
                // current host prefixed, e.g. "/ad/1.png" becomes currentUrl + "/ad/1.png".
                imgUrls.add(imgUrl.startsWith("http") ? imgUrl : HostSwitcher.currentUrl + imgUrl);
            }
            banner.setImages(imgUrls);
            banner.start();
        }
    }

    //设置公告
    private void setupNotices(List<String> titles, List<NoticeBean.ResultListBean> notices) {
        // Skipped when there are no titles or no marquee. A click at position n opens the URL of
        // notices[n], so the two lists must share order and length.
        if (ObjectUtils.isNotEmpty(titles) && marqueeView != null) {
            marqueeView.startWithList(titles);
            marqueeView.setOnItemClickListener((position, textView) -> {
                ActivityNavigator.openWebPage(getContext(), notices.get(position).getUrl(), null, null);
            });
        }
    }


    //更新行情回调数据
    public void showMarketData(List<MarketBean> markets) {
        // K-bar subscriptions for each listed pair are made only while the fragment is visible to
        // the user; the list itself is shown either way.
        if (getUserVisibleHint()) {
            for (MarketBean marketBean : markets) {
                WebSocketManager.subscribeKBarDefault(marketBean.getPair(),
                        KBarTickFragment.kbarPeriod,
                        DateFormatter.format(1.0)
                );
            }
        }
        adapter.setNewData(markets);
        // The footer is created and load-more turned off only on the first result; later calls
        // find footerView set and skip this.
        if (ObjectUtils.isEmpty(footerView)) {
            footerView = ((LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_footer, null, false);
            adapter.setFooterView(footerView);
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
        }
    }

    //刷新资产展示
    private void refreshBalance() {
        // When locked, the placeholder is shown. Otherwise BTC is shown as-is, and the second line
        // is "≈" plus the total CNY with label CNY, or the total USD with label USD, depending on
        // isCnyFirst.
        if (!AppSettings.isWalletLocked()) {
            btcAmountText.setText(UserInfoHelper.getTotalBtc());
            if (AppSettings.isCnyFirst()) {
                cnyAmountText.setText("≈" + UserInfoHelper.getTotalCny());
                currencyText.setText("CNY");
            } else {
                cnyAmountText.setText("≈" + UserInfoHelper.getTotalUsdDisplay());
                currencyText.setText("USD");
            }
        } else {
            maskAmounts();
        }
    }

    //刷新登录状态
    private void refreshLoginState() {
        // When logged in, the username replaces the logo and is set as the crash report user id,
        // the account summary replaces the guide layout, and the toolbar button becomes scan. When
        // logged out, this is reversed and the button becomes a login shortcut.
        if (LoginManager.getInstance().isLoggedIn()) {
            homeLayoutUsername.setVisibility(View.VISIBLE);
            homeLayoutUsername.setText(UserInfoHelper.getUsername());
            CrashReport.setUserId(UserInfoHelper.getUsername());
            homeLayoutIcon.setVisibility(View.GONE);
            glideLayout.setVisibility(View.GONE);
            accountLayout.setVisibility(View.VISIBLE);
            refreshBalance();
            homeToolbarMes.setImageResource(R.drawable.withdraw_scan);
            homeToolbarWord.setText(R.string.home_layout_scan);
        } else {
            homeLayoutIcon.setVisibility(View.VISIBLE);
            homeLayoutUsername.setVisibility(View.GONE);
            homeToolbarMes.setVisibility(View.VISIBLE);
            homeToolbarMes.setImageResource(R.drawable.home_person);
            homeToolbarWord.setText(R.string.Login);
            glideLayout.setVisibility(View.VISIBLE);
            accountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Popup item 0 opens login and item 1 the person page; other positions are ignored.
        switch (position) {
            case 0:
                ActivityNavigator.openLogin(getContext());
                break;
            case 1:
                ActivityNavigator.openPerson(getContext());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.home_layout_username, R.id.home_toolbar_mes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_layout_username:
                ActivityNavigator.openPerson(getContext());
                break;
            case R.id.home_toolbar_mes:
                // The same toolbar button opens the scanner when logged in and the person page
                // otherwise.
                if (LoginManager.getInstance().isLoggedIn()) {
                    ActivityNavigator.openCustomScan(getContext(), 1);
                } else {
                    ActivityNavigator.openPerson(getContext());
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The notice marquee flips only while the fragment is resumed; onPause stops it.
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each header shortcut id to a web page or screen; any other id sent here shows a
        // not-yet-available toast.
        switch (v.getId()) {
            case R.id.home_yubibao:
                ActivityNavigator.openWebPage(getContext(), UrlConstants.getFaqUrl(), "", "");
                break;
            case R.id.home_new_activity:
                ActivityNavigator.openWebPage(getContext(), UrlConstants.getNoviceGuideUrl(), "", "");
                break;
            case R.id.home_reward_byinvest:
                ActivityNavigator.openWebPage(getContext(), UrlConstants.getAssetInfoUrl(), "", "");
                break;
            case R.id.home_helpcenter:
                ActivityNavigator.openInviteMain(getContext());
                break;
            case R.id.home_daily:
                ActivityNavigator.openWebPage(getContext(), UrlConstants.getDailyReportUrl(), "", "");
                break;
            case R.id.home_notice_more:
                ActivityNavigator.openNoticeList(getContext());
                break;
            case R.id.home_glide_rl:
                ActivityNavigator.openWebPage(getContext(), UrlConstants.c2cHelpUrl, "", "");
                break;
            default:
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.ToBeContinue));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can run before initViews has created eyeCheck, hence the check; when the fragment
        // becomes visible, the box is resynced with the stored lock state.
        if (isVisibleToUser && ObjectUtils.isNotEmpty(eyeCheck)) {
            restoreEyeCheck();
        }
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    public void onNetworkTypeChanged(NetworkUtils.NetworkType networkType) {
        /**网络变化重新加载*/
        if (!dataLoaded) {
            // Reloads only while notices have not yet arrived, so an incomplete first load is
            // retried on a network change.
            loadMarketData();
            loadBannerAndNotice();
        }
    }

}
