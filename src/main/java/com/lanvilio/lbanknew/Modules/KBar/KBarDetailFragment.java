/*
 * Shows candlestick and volume charts for one trading pair, with open, high, low and close labels
 * and a row of eight period tabs. setPair must be called before the activity is created, because
 * setupViews and every listener read pair. Chart drawing and the selected period live in the
 * KBarChartManager singleton: updateHistory hands new history to it and fills the labels from the
 * last record. Selecting a value in either chart highlights the same x position in the other, and
 * a selection on the main chart also rewrites the labels. Picking a tab stores the period and asks
 * the WebSocket manager for the latest bars.
 */
package com.lanvilio.lbanknew.Modules.KBar;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.KBar.util.ChartSyncListener;
import com.lanvilio.lbanknew.Modules.KBar.util.KBarHistoryHolder;
import com.lanvilio.lbanknew.Modules.KBar.util.LastValueReader;
import com.lanvilio.lbanknew.Modules.KBar.chart.KBarChartManager;
import com.lanvilio.lbanknew.Modules.KBar.extend.MyCombinedChart;
import com.lanvilio.lbanknew.Modules.Main.TabEntry;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;

import java.util.ArrayList;
import java.util.List;

public class KBarDetailFragment extends BaseFragment {

  @Override protected int getLayoutId() {
    return R.layout.kbar_detail_fragment_layout;
  }

  @BindView(R.id.high) TextView high;
  @BindView(R.id.open) TextView open;
  @BindView(R.id.low) TextView low;
  @BindView(R.id.close) TextView close;
  @BindView(R.id.tab_layout) CommonTabLayout tabLayout;
  @BindView(R.id.candler_chart) MyCombinedChart mChartMain;
  @BindView(R.id.volume_chart) MyCombinedChart mChartVolume;
  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
  /**
   * Supplied through setPair. It stays null until then, and any price-precision read on it would
   * throw.
   */
  private TradingPair pair;

  /**
   * Views are set up here, once per activity creation, so pair must already be set by this point.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupViews();
  }

  /**
   * Sends the whole history bean to the chart manager, then shows the open, high, low and close of
   * the last record, each formatted to the pair's price precision. Each label string is a format
   * pattern that takes that one formatted value.
   */
  public void updateHistory(KBarHistoryHolder holder) {
    List<List<Double>> records = holder.getBean().getRecords();

    KBarChartManager.INSTANCE.setData(getContext(), holder.getBean());
    high.setText(String.format(AppContextUtils.getStringRes(R.string.High),
        AmountFormat.formatWithPrecision(LastValueReader.lastHigh(records), pair.getPricePrecision())));
    open.setText(String.format(AppContextUtils.getStringRes(R.string.Open),
        AmountFormat.formatWithPrecision(LastValueReader.lastOpen(records), pair.getPricePrecision())));
    low.setText(String.format(AppContextUtils.getStringRes(R.string.Low),
        AmountFormat.formatWithPrecision(LastValueReader.lastLow(records), pair.getPricePrecision())));
    close.setText(String.format(AppContextUtils.getStringRes(R.string.Close),
        AmountFormat.formatWithPrecision(LastValueReader.lastClose(records), pair.getPricePrecision())));
  }

  public void setPair(TradingPair pair) {
    this.pair = pair;
  }

  private void setupViews() {
    // The charts are handed to the manager together with the pair before any listeners are
    // attached.
    KBarChartManager.INSTANCE.bindCharts(getContext(), mChartMain, mChartVolume, pair);

    // Each chart's gesture listener is built from that chart and the other one, so the pairing
    // runs in both directions.
    mChartMain.setOnChartGestureListener(new ChartSyncListener(mChartMain, new Chart[]{mChartVolume}));
    mChartVolume.setOnChartGestureListener(new ChartSyncListener(mChartVolume, new Chart[]{mChartMain}));
    // The tab position is passed straight to setPeriodIndex, so this order of eight titles fixes
    // which index each period uses.
    String[] mTitles = {getResources().getString(R.string._1m), getResources().getString(R.string._5m),
            getResources().getString(R.string._15m),getResources().getString(R.string._30m),
            getResources().getString(R.string._1H), getResources().getString(R.string._1D),
            getResources().getString(R.string._1W), getResources().getString(R.string._1M)};

    for (int i = 0; i < mTitles.length; i++) {
      tabEntities.add(new TabEntry(mTitles[i], 0, 0));
    }
    tabLayout.setTabData(tabEntities);
    tabLayout.setTextSelectColor(AppContextUtils.getColorRes(R.color.line_color));
    // Starts on the period index already stored in the manager rather than on the first tab.
    tabLayout.setCurrentTab(KBarChartManager.INSTANCE.getPeriodIndex());
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        // The index is stored first so that getPeriodLabel returns the label of the tab just
        // chosen.
        KBarChartManager.INSTANCE.setPeriodIndex(position);
        WebSocketManager.requestLatestKBar(pair, KBarChartManager.INSTANCE.getPeriodLabel());
      }

      @Override public void onTabReselect(int position) {

      }
    });

    mChartMain.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
      @Override public void onValueSelected(Entry e, Highlight h) {
        // Entries selected on the main chart are read as candle entries, so their four prices can
        // replace the last-record values in the labels.
        CandleEntry ce = (CandleEntry) e;
        high.setText(String.format(AppContextUtils.getStringRes(R.string.High),
            AmountFormat.formatWithPrecision(ce.getHigh(), pair.getPricePrecision())));
        open.setText(String.format(AppContextUtils.getStringRes(R.string.Open),
            AmountFormat.formatWithPrecision(ce.getOpen(), pair.getPricePrecision())));
        low.setText(String.format(AppContextUtils.getStringRes(R.string.Low),
            AmountFormat.formatWithPrecision(ce.getLow(), pair.getPricePrecision())));
        close.setText(String.format(AppContextUtils.getStringRes(R.string.Close),
            AmountFormat.formatWithPrecision(ce.getClose(), pair.getPricePrecision())));

        // Builds a highlight at the selected x with no y value and data set index 0;
        // setDataIndex(1) picks the second data object of the combined chart's data. Passing false
        // keeps the volume chart's own listener from being called, which stops the two listeners
        // from triggering each other.
        Highlight highlight = new Highlight(e.getX(), Float.NaN, 0);
        highlight.setDataIndex(1);
        mChartVolume.highlightValue(highlight, false);
      }

      // Clearing the selection on the main chart clears the volume chart's highlight as well.
      @Override public void onNothingSelected() {
        mChartVolume.highlightValues(null);
      }
    });

    mChartVolume.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
      @Override public void onValueSelected(Entry e, Highlight h) {
        // Mirrors the main chart's handler without touching the labels; passing false again keeps
        // the main chart's listener from firing back.
        Highlight highlight = new Highlight(e.getX(), Float.NaN, 0);
        highlight.setDataIndex(1);
        mChartMain.highlightValue(highlight, false);
      }

      @Override public void onNothingSelected() {
        mChartMain.highlightValues(null);
      }
    });
  }
}
