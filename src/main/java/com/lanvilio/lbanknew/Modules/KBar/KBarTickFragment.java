/*
 * Shows a quick summary of one trading pair taken from a MarketBean argument: icon, name, high,
 * low and current price, change colour, favorite and monitor state, and a line chart of recent
 * K-line records. On activity creation it reads the argument, fills the views, sets up the line
 * chart and subscribes to ticks. On each resume it subscribes to the default period's K-lines for
 * the last day. EventBus events then keep the prices current from ticks and feed the line chart
 * from matching history. Each button navigates to another screen and then presses back, except the
 * favorite toggle.
 */
package com.lanvilio.lbanknew.Modules.KBar;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.fragment.FragmentUtils;
import com.lanvilio.lbanknew.Common.image.loader.PairIconLoader;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.DateFormatter;
import com.lanvilio.lbanknew.Modules.Common.PriceColors;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.favorite.FavoriteUtil;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.KBar.util.KBarHistoryHolder;
import com.lanvilio.lbanknew.Modules.KBar.util.SubscribeTickHolder;
import com.lanvilio.lbanknew.Modules.KBar.chart.KBarChartManager;
import com.lanvilio.lbanknew.Modules.KBar.chart.LineChartManager;
import com.lanvilio.lbanknew.Modules.Market.Data.MarketBean;
import com.lanvilio.lbanknew.Modules.Monitor.MonitorManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KBarTickFragment extends BaseFragment {

  @Override protected int getLayoutId() {
    return R.layout.kbar_tick_fragment_layout;
  }

  @BindView(R.id.high_value) TextView highValue;
  @BindView(R.id.low_value) TextView lowValue;
  @BindView(R.id.chart_layout) LineChart chart_layout;
  @BindView(R.id.current_price_value) TextView currentPriceValue;
  @BindView(R.id.current_change_value) TextView currentChangeValue;
  @BindView(R.id.add_favorite) ImageView addFavorite;

  @BindView(R.id.item_market_pair_icon) ImageView item_market_pair_icon;
  @BindView(R.id.pair_name_first) TextView pair_name_first;
  @BindView(R.id.pair_name_second) TextView pair_name_second;

  @BindView(R.id.monitor_icon) ImageView monitorIcon;
  @BindView(R.id.monitor_text) TextView monitorText;
  @BindView(R.id.monitor) LinearLayout monitor;


  /**
   * Static and shared: the period label of the K-lines this fragment subscribes to. It is compared
   * with incoming histories and with the detail chart's current period.
   */
  public static String kbarPeriod = "15min";
  private TradingPair pair;
  private MarketBean marketBean;
  /**
   * The pair's price decimals, cached before refreshViews and the event handlers use them.
   */
  private int precision;

  /**
   * Stores the bean under the "bean" key that onActivityCreated reads back; putSerializable
   * requires MarketBean to be Serializable.
   */
  public static KBarTickFragment newInstance(MarketBean marketBean) {
    KBarTickFragment tickFragment = new KBarTickFragment();
    Bundle args = new Bundle();
    args.putSerializable("bean", marketBean);
    tickFragment.setArguments(args);
    return tickFragment;
  }

  public void bindToActivity(FragmentActivity activity) {
    FragmentUtils.addFragment(activity, this);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    // Set before calling super, so the flag is already true when the base class's
    // onActivityCreated runs.
    useEventBus = true;
    super.onActivityCreated(savedInstanceState);
    // Without arguments pair stays null and reading its precision throws, so the fragment has to
    // be built through newInstance.
    if (getArguments() != null) {
      marketBean = (MarketBean) getArguments().getSerializable("bean");
      pair = marketBean.getPair();
    }
    precision = pair.getPricePrecision();
    refreshViews();
    LineChartManager.INSTANCE.init(getContext(), chart_layout);
    WebSocketManager.subscribeTick(pair, true);
  }

  @Override public void onResume() {
    // Starts one day back. At the 15min default that is 24 × 4 = 96 bars, the same count the
    // history handler keeps.
    WebSocketManager.subscribeKBarDefault(pair, kbarPeriod, DateFormatter.timeBeforeDays(1.0));

    // When the detail chart is on another period, for example 1H, the latest bars for that period
    // are requested too.
    if (!KBarTickFragment.kbarPeriod.equals(KBarChartManager.INSTANCE.getPeriodLabel())) {
      WebSocketManager.requestLatestKBar(pair, KBarChartManager.INSTANCE.getPeriodLabel());
    }
    super.onResume();
  }

  /**
   * Fills the views from the MarketBean snapshot; later ticks overwrite the three prices.
   */
  private void refreshViews() {
    PriceColors.bindPriceView(currentChangeValue, marketBean.getChange());

    PairIconLoader.INSTANCE.loadIcon(item_market_pair_icon, pair);

    pair_name_first.setText(pair.getBaseCoin());
    pair_name_second.setText("/" + pair.getQuoteCoin());

    highValue.setText(AmountFormat.formatWithPrecision(marketBean.getH().getPrice(), precision));
    lowValue.setText(AmountFormat.formatWithPrecision(marketBean.getL().getPrice(), precision));
    currentPriceValue.setText(AmountFormat.formatWithPrecision(marketBean.getC().getPrice(), precision));

    FavoriteUtil.showFavoriteIcon(pair, addFavorite, 0);

    // Only the monitored case is styled; otherwise the views keep the look they have in the
    // layout.
    if (MonitorManager.INSTANCE.isMonitored(pair)) {
      monitorIcon.setImageDrawable(
          AppContextUtils.getDrawableRes(R.drawable.kbar_tick_icon_monitor_yes));
      monitorText.setTextColor(AppContextUtils.getColorRes(R.color.regist_black));
      monitor.setBackgroundColor(AppContextUtils.getColorRes(R.color.pattern_yellow));
    }
  }

  @OnClick({ R.id.add_favorite, R.id.kbar, R.id.buy, R.id.sell, R.id.monitor, R.id.close}) public void onClick(
      View view) {

    // add_favorite returns early. close has no case, so it only reaches the back press.
    switch (view.getId()) {
      case R.id.add_favorite:
        // Toggling the favorite keeps the screen open
        FavoriteUtil.toggleFavorite(pair, addFavorite, 0);
        return;
      case R.id.kbar:
        ActivityNavigator.openKBarDetail(getContext(), pair);
        break;
      case R.id.buy:
        ActivityNavigator.openExchange(getActivity(), pair, true);
        break;
      case R.id.sell:
        ActivityNavigator.openExchange(getActivity(), pair, false);
        break;
      case R.id.monitor:
        ActivityNavigator.openMonitor(getContext(), pair);
        break;
    }
    // Every other listed button ends by pressing back on the activity, after its navigation has
    // been started.
    getActivity().onBackPressed();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Runs on the main thread, so the views can be updated directly. Ticks for which
   * pair.isOtherPair reports true are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(
      SubscribeTickHolder holder) {
    if (!pair.isOtherPair(holder)) {
      currentPriceValue.setText(
          AmountFormat.formatWithPrecision(holder.getBean().getTick().getLatest(), precision));
      highValue.setText(
          AmountFormat.formatWithPrecision(holder.getBean().getTick().getHigh(), precision));
      lowValue.setText(
          AmountFormat.formatWithPrecision(holder.getBean().getTick().getLow(), precision));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(
      KBarHistoryHolder kBarHistoryHolder) {
    // Only histories for the default period and this pair reach the line chart; histories for the
    // detail chart's period are skipped.
    if (kBarHistoryHolder.getBean().getKbar().equals(KBarTickFragment.kbarPeriod) && !pair.isOtherPair(
        kBarHistoryHolder)) {
      // Keep only the latest 96 records for the line chart
      int count = kBarHistoryHolder.getBean().getRecords().size();
      // For example, with 200 records start is 104 and records 104 to 199 remain. With 50 records
      // start is -14, which is clamped to 0, and all 50 remain.
      int start = count - 96;
      if (start < 0) {
        start = 0;
      }
      // The bean's list is replaced by a sublist view of the same list, and count is set to match
      // its new size before the line chart receives the bean.
      kBarHistoryHolder.getBean()
          .setRecords(kBarHistoryHolder.getBean().getRecords().subList(start, count));
      kBarHistoryHolder.getBean().setCount(count - start);
      LineChartManager.INSTANCE.setData(kBarHistoryHolder.getBean());
    }
  }
}
