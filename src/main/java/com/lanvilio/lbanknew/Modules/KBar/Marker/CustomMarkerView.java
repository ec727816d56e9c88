/*
 * Draws a chart marker whose one text label depends on the mode chosen at construction. CANDLE
 * mode shows a time label and BAR mode shows the compact Y value. The offset puts the marker
 * centered above the touched point.
 */
package com.lanvilio.lbanknew.Modules.KBar.Marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.KBar.chart.TimeAxisFormatter;
import com.lanvilio.lbanknew.Modules.KBar.extend.MyCandleEntry;
import com.lanvilio.lbanknew.R;

@SuppressLint("ViewConstructor")
public class CustomMarkerView extends MarkerView {

    private TextView text;
    private MarkerMode mode;

    public enum MarkerMode {
        CANDLE,
        BAR
    }

    public CustomMarkerView(Context context, int layoutResource, MarkerMode mode) {
        super(context, layoutResource);
        this.mode = mode;
        text = findViewById(R.id.text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A MyCandleEntry formats the timestamp it carries. Any other entry falls back to
        // formatting its x index.
        if (mode == MarkerMode.CANDLE) {
            if (e instanceof MyCandleEntry) {
                MyCandleEntry myCandleEntry = (MyCandleEntry) e;
                text.setText(TimeAxisFormatter.formatTimestampValue(myCandleEntry.getExtraValue()));
            } else {
                text.setText(TimeAxisFormatter.formatIndex(e.getX()));
            }
        } else {
            // In BAR mode the label is the entry's height, for example a volume, shortened by
            // AmountFormat.
            text.setText(AmountFormat.formatCompact(e.getY()));
        }
        // This runs after setText so that the base class measures the marker with the new text.
        super.refreshContent(e, highlight);
    }


    /**
     * The offset is cached from the width and height seen on the first call. Later changes in
     * size, such as a longer label, do not move it.
     */
    private MPPointF offset;

    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }
}
