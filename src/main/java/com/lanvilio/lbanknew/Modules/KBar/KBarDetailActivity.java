/*
 * Shows one trading pair's detail screen: a live price header, chart history, login-dependent
 * asset panels, favorite and monitor markers, and a landscape full-screen mode. onCreate reads the
 * pair from the intent, gives it to the embedded chart fragment and starts a repeating poll.
 * onResume subscribes to ticks and requests chart data over the websocket. Results arrive as
 * EventBus events on the main thread; the tick and history handlers first check that the event is
 * for this pair before touching any views. The static landscape flag is shared by all instances
 * and decides full-screen flags, text variants and back-key handling.
 */
package com.lanvilio.lbanknew.Modules.KBar;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.html.HtmlTextUtils;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.PriceColors;
import com.lanvilio.lbanknew.Modules.Common.favorite.FavoriteEvent;
import com.lanvilio.lbanknew.Modules.Common.favorite.FavoriteUtil;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.account.TextHelper;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.KBar.util.KBarHistoryHolder;
import com.lanvilio.lbanknew.Modules.KBar.util.SubscribeTickHolder;
import com.lanvilio.lbanknew.Modules.KBar.chart.KBarChartManager;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Login.event.CoinAssetEvent;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.Modules.Login.event.TotalAssetEvent;
import com.lanvilio.lbanknew.Modules.Monitor.MonitorManager;
import com.lanvilio.lbanknew.Modules.Monitor.MonitorStateEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;

import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class KBarDetailActivity extends BaseActivity {


    /**
     * Static, so the value set before setRequestedOrientation is still seen by whichever instance
     * runs onCreate and isLandscape next.
     */
    public static boolean landscape = false;//是否横屏
    @BindView(R.id.current_price)
    TextView current_price;
    @BindView(R.id.current_growth)
    TextView current_growth;
    @BindView(R.id.current_price_second)
    TextView current_price_second;
    @Nullable
    @BindView(R.id.high_price_text)
    TextView high_price_text;
    @Nullable
    @BindView(R.id.low_price_text)
    TextView low_price_text;
    @BindView(R.id.volume_text)
    TextView volume_text;
    @BindView(R.id.add_favorite)
    ImageView add_favorite;
    @BindView(R.id.monitor_icon)
    ImageView monitorIcon;
    @BindView(R.id.monitor_text)
    TextView monitorText;
    @BindView(R.id.coin_introduce)
    TextView coinIntroduce;
    @Nullable
    @BindView(R.id.add_favorite_text)
    TextView add_favorite_text;

    @BindView(R.id.total_asset)
    TextView total_asset;
    @BindView(R.id.conversion_price)
    TextView conversion_price;
    @BindView(R.id.type_asset)
    TextView type_asset;
    @Nullable
    @BindView(R.id.type_total_cny)
    TextView typeTotalCny;
    @BindView(R.id.type_total)
    TextView type_total;
    @BindView(R.id.type_canuse)
    TextView type_canuse;
    @BindView(R.id.type_freeze)
    TextView type_freeze;
    @BindView(R.id.introduce_title)
    TextView introduceTitle;
    @BindView(R.id.pair_unit)
    TextView pair_unit;
    @BindView(R.id.after_login)
    LinearLayout after_login;
    @BindView(R.id.before_login)
    LinearLayout before_login;

    @Nullable
    @BindView(R.id.kbar_pair_name)
    TextView kbarPairName;
    private KBarDetailFragment fragment;
    private TradingPair pair;
    /**
     * Handle returned by TimerManager; it is passed back in both when scheduling and when
     * cancelling in onDestroy.
     */
    private Timer timer;//轮询
    /**
     * Per-unit price of the base coin taken from ticks; it stays 0 until a tick with a latest
     * value arrives, so updateTotalCny multiplies to 0 before then.
     */
    private double cnyPrice = 0;


    @Override
    public boolean isLandscape() {
        return landscape;
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        boolean internal = true;

        // In landscape, the back key only switches to portrait through onLandscapeBack, and the
        // base class's back handling is bypassed for this press.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (landscape){
                onLandscapeBack();
                internal = false;
            } else {
                internal = super.onKeyDown(keyCode,event);
            }
        } else {
            internal =super.onKeyDown(keyCode,event);
        }
        return internal;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        // Assigned before super.onCreate runs, so the flag is already in place during base-class
        // setup; the @Subscribe handlers below rely on events being delivered.
        eventBusEnabled = true;
        super.onCreate(saveInstanceState);
        // Full-screen flags are applied only when this instance is created while landscape is
        // true.
        if (landscape){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The pair must be supplied in the intent under "pair"; without it, pair is null and the
        // calls that follow dereference it.
        pair = (TradingPair) getIntent().getSerializableExtra("pair");
        // The chart fragment comes from the layout and receives the pair here, before any history
        // event can be forwarded to it.
        fragment = (KBarDetailFragment) getSupportFragmentManager().findFragmentById(R.id.kbar_fragment);
        fragment.setPair(pair);
        toolbarHelper.setTitle(pair.getSlashPair());
        FavoriteUtil.showFavoriteIcon(pair,add_favorite,1);
        LoginManager.getInstance().fetchFavoriteList();
        LoginManager.getInstance().fetchAcceptantAsset();

        if (kbarPairName != null){
            kbarPairName.setText(pair.getBaseCoin());
        }
        HtmlTextUtils.setHtml(coinIntroduce, LanguageManager.INSTANCE.getCoinDescription(pair.getBaseCoin()));
        updateLoginState();
        updateMonitorState();
        if (!landscape) {
            updateFavoriteColor();
        }
        //启动一个10秒的轮询,获取最新的一条kbar请求
        timer = TimerManager.INSTANCE.scheduleTask(timer, () -> {
            // Each run requests the newest bar for the current period only while KBarChartManager
            // reports the chart near its right edge; otherwise the run does nothing. The returned
            // timer replaces the field so onDestroy can cancel it.
            if (KBarChartManager.INSTANCE.isNearRightEdge()) {
                WebSocketManager.requestLatestKBar(pair, KBarChartManager.INSTANCE.getPeriodLabel());
            }
        }, 10 * 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kbar_detail_layout;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbarHelper = toolbar;
        //设置toolbar右边横屏按钮
        toolbar.setMenuIcon(R.drawable.kbar_detial_scale_icon, v -> {//点击横屏按钮,这里会监听到点击,然后设置为横屏
            // landscape is set before the orientation request, so any instance created for the new
            // orientation already reads true.
            landscape = true;//标记为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        });
        toolbar.setMenuWord(R.string.kbar_detail_layout_fullscreen);
        //设置toolbar黑色样式
        toolbar.applyDarkTheme();
    }

    /**
     * favorite becomes true only for a logged-in user whose favorite list contains the pair's
     * server form. A logged-out user or an empty list leaves it false, which gives the line_color
     * text.
     */
    private void updateFavoriteColor() {
        //是否收藏
        boolean favorite = false;
        if (LoginManager.getInstance().isLoggedIn()){//判断是否登录
            if (ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserFavoriteList())){
                favorite = LoginManager.getInstance().getLoginData().getUserFavoriteList().contains(pair.getServerPair());
            }
            if (LoginManager.getInstance().isLoggedIn() && ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserFavoriteList())){
                favorite = LoginManager.getInstance().getLoginData().getUserFavoriteList().contains(pair.getServerPair());
            }
        }
        if (add_favorite_text != null) {//更改收藏按钮颜色
            if (favorite) {
                add_favorite_text.setTextColor(AppContextUtils.getColorRes(R.color.pattern_yellow));
            } else {
                add_favorite_text.setTextColor(AppContextUtils.getColorRes(R.color.line_color));
            }
        }
    }

    private void updateMonitorState() { //更新监控标记
        // Icon and text colour follow MonitorManager's state; the MonitorStateEvent handler calls
        // this again, so the marker tracks changes made elsewhere.
        if (MonitorManager.INSTANCE.isMonitored(pair)) {
            monitorIcon.setImageDrawable(AppContextUtils.getDrawableRes(R.drawable.kbar_tick_icon_monitor_yes_detail));
            monitorText.setTextColor(AppContextUtils.getColorRes(R.color.kbar_tick_monitor));
        } else {
            monitorIcon.setImageDrawable(AppContextUtils.getDrawableRes(R.drawable.kbar_tick_icon_monitor_details_no));
            monitorText.setTextColor(AppContextUtils.getColorRes(R.color.line_color));
        }
    }

    @Override
    protected void onResume() {
        //调用它意味着当前activity可见,然后恢复tick,kbar的轮询
        WebSocketManager.subscribeTick(pair, true);
        // The latest bar and earlier bars are requested on every resume, not only the first, and
        // always for the period selected at that moment, so returning to the screen refreshes the
        // chart.
        WebSocketManager.requestLatestKBar(pair,KBarChartManager.INSTANCE.getPeriodLabel());
        WebSocketManager.requestOtherKBars(pair, KBarChartManager.INSTANCE.getPeriodLabel());
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //取消定时器,然后停止kbar监听
        TimerManager.INSTANCE.cancelTask(timer);
        // Unregistering the shared chart manager, together with cancelling the poll above, stops
        // chart work tied to this screen once it is destroyed.
        KBarChartManager.INSTANCE.unregister();
        super.onDestroy();
    }

    @OnClick(R.id.landscape_back)
    @Optional
    void onLandscapeBack() {
        // Undoes the toolbar's landscape toggle. @Optional lets binding succeed in layouts that
        // have no landscape_back view.
        landscape = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @OnClick({R.id.buy,R.id.sell,R.id.add_favorite_ll,R.id.login})
    public void onClick(View view) {
        switch (view.getId()){
            case (R.id.buy):
                // Buy passes true and sell passes false to openExchange; each then calls
                // onBackPressed so this detail screen does not stay behind the exchange screen.
                ActivityNavigator.openExchange(this, pair, true );
                onBackPressed();
                break;
            case (R.id.sell):
                ActivityNavigator.openExchange(this, pair, false );
                onBackPressed();
                break;
            case (R.id.add_favorite_ll):
                FavoriteUtil.toggleFavorite(pair, add_favorite,1);
                break;
            case (R.id.login):
                ActivityNavigator.openLogin(this);
                break;
        }

    }

    //tick事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeTickHolder event) {
        // Ticks for any other pair are ignored; only a tick for this pair updates the header and
        // the asset estimate.
        if (!pair.isOtherPair(event)){ //判断当前ws传来的tick与当前页面是否是对应的币对
            current_price.setText(AmountFormat.formatWithPrecision(event.getBean().getTick().getLatest(), pair.getPricePrecision()) + " " + pair.getQuoteCoin());//最新价格
            current_growth.setText(AmountFormat.formatPercent(event.getBean().getTick().getChange()));//最新涨跌
            TextHelper.setCnyOrUsdPrice(current_price_second,event,pair);
            // A change of exactly 0 takes the red branch, like a negative one: a change of 0.0
            // shows red, while 0.01 shows green.
            if (event.getBean().getTick().getChange()>0){//设置涨跌的颜色
                current_price.setTextColor(PriceColors.getGrowthGreenColor());
                current_growth.setTextColor(PriceColors.getGrowthGreenColor());
                current_price_second.setTextColor(PriceColors.getGrowthGreenColor());
            } else {
                current_price.setTextColor(PriceColors.getGrowthRedColor());
                current_growth.setTextColor(PriceColors.getGrowthRedColor());
                current_price_second.setTextColor(PriceColors.getGrowthRedColor());
            }
            // cnyPrice is replaced only when the tick carries a latest value, and the asset
            // estimate is then recomputed with the new price.
            if (ObjectUtils.isNotEmpty(event.getBean().getTick().getLatest())){
                cnyPrice = event.getBean().getTick().getCny();
                updateTotalCny();
            }

            // Landscape uses the 24h volume template; both branches fill in the compact volume and
            // the base coin name.
            if (landscape){//24小时数据
                volume_text.setText(String.format(AppContextUtils.getStringRes(R.string.current_volume_24h), AmountFormat.formatCompact(event.getBean().getTick().getVol()), pair.getBaseCoin()));
            } else {
                volume_text.setText(String.format(AppContextUtils.getStringRes(R.string.current_volume), AmountFormat.formatCompact(event.getBean().getTick().getVol()), pair.getBaseCoin()));
            }


            // Runs only in layouts that include the 24h high label; the high and low values use
            // the pair's price precision.
            if (ObjectUtils.isNotEmpty(high_price_text)) {
                //24小时高
                high_price_text.setText(String.format(AppContextUtils.getStringRes(R.string._24_High), AmountFormat.formatWithPrecision(event.getBean().getTick().getHigh(), pair.getPricePrecision())));
                low_price_text.setText(String.format(AppContextUtils.getStringRes(R.string._24_Low), AmountFormat.formatWithPrecision(event.getBean().getTick().getLow(), pair.getPricePrecision())));
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KBarHistoryHolder holder) {
        //只处理当前周期且属于当前币对的kbar
        if (holder.getBean().getKbar().equals(KBarChartManager.INSTANCE.getPeriodLabel()) && !pair.isOtherPair(holder)) {
            // History is forwarded only when its period matches the chart's current one and it
            // belongs to this pair, so a late reply for a period the user has left is dropped.
            fragment.updateHistory(holder);
        }
    }

    /**
     * 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        updateLoginState();
    }

    /**
     * 监控事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MonitorStateEvent event) {
        updateMonitorState();
    }

    /**
     * 收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteEvent event) {
        if (add_favorite_text != null) {
            if (event.isAdded()) {
                add_favorite_text.setTextColor(AppContextUtils.getColorRes(R.color.pattern_yellow));
            } else {
                add_favorite_text.setTextColor(AppContextUtils.getColorRes(R.color.line_color));
            }
        }

    }

    /**
     * 登陆状态发生变化
     */
    private void updateLoginState() {
        // Exactly one of the two panels is visible at a time; the favorite icon is refreshed as
        // well, because favorite state depends on the user.
        if (LoginManager.getInstance().isLoggedIn()) {
            after_login.setVisibility(View.VISIBLE);
            before_login.setVisibility(View.GONE);

        } else {
            after_login.setVisibility(View.GONE);
            before_login.setVisibility(View.VISIBLE);
        }
        FavoriteUtil.showFavoriteIcon(pair, add_favorite, 1);
    }

    /**
     *总资产BTC
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalAssetEvent event) {
        total_asset.setText(UserInfoHelper.getTotalBtc());
        if (AppSettings.isCnyFirst()) {
            // In CNY-first mode the total is shown with a yen prefix. Otherwise the label's "CNY"
            // text is switched to "USD" and a dollar total is shown.
            conversion_price.setText("≈¥" + UserInfoHelper.getTotalCny());
        } else {
            if (ObjectUtils.isNotEmpty(type_asset)) {
                type_asset.setText(type_asset.getText().toString().replace("CNY", "USD"));
            }
            conversion_price.setText("≈$" + UserInfoHelper.getTotalUsdDisplay());
        }
    }
    /**
     * 币种资产
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoinAssetEvent event) {
        // The three amounts come from UserInfoHelper for this pair, followed by the CNY estimate,
        // which depends on the same asset data.
        type_total.setText(UserInfoHelper.getAssetText(pair, UserInfoHelper.AssetScope.TOTAL));
        type_canuse.setText(UserInfoHelper.getAssetText(pair, UserInfoHelper.AssetScope.CAN_USE));
        type_freeze.setText(UserInfoHelper.getAssetText(pair, UserInfoHelper.AssetScope.FREEZE));
        updateTotalCny();
    }

    @OnClick(R.id.share_ll)
    public void onViewClicked() {
        ActivityNavigator.openExchange(this, pair, true);
    }

    /**
     * 显示币种资产折合价格,返回可用与冻结数量之和
     */
    public double updateTotalCny(){
        // For a logged-in user, adds the available and frozen base-coin amounts, treating a
        // missing entry as 0, then multiplies the sum by cnyPrice and shows it to two decimals.
        // Example: available 1.5, frozen 0.5 and cnyPrice 100 give a return value of 2.0 and a
        // text of ≈ followed by 200 at two decimals. When logged out, it returns 0 and leaves the
        // text unchanged.
        double totalCount = 0.0;
        double availableCount = 0.0;
        double frozenCount = 0.0;
        if (!LoginManager.getInstance().isNotLoggedIn()){
            LoginManager.getInstance().getLoginData().getUserAssetsInfoBean();
            if (UserInfoHelper.findAssetOf(pair.getBaseCoin(), UserInfoHelper.AssetScope.CAN_USE) != null){
                availableCount = UserInfoHelper.findAssetOf(pair.getBaseCoin(), UserInfoHelper.AssetScope.CAN_USE).getAsDouble();
            }
            if (UserInfoHelper.findAssetOf(pair.getBaseCoin(), UserInfoHelper.AssetScope.FREEZE) != null){
                frozenCount = UserInfoHelper.findAssetOf(pair.getBaseCoin(), UserInfoHelper.AssetScope.FREEZE).getAsDouble();
            }

            totalCount = availableCount + frozenCount;
            double totalCoinInCnyPrice = totalCount*cnyPrice;
            if (typeTotalCny != null) {
                typeTotalCny.setText("≈"+AmountFormat.formatWithPrecision(totalCoinInCnyPrice, 2));
            }
        }
        return totalCount;
    }
}
