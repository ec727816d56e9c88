/*
 * Stand-in for MPAndroidChart's IMarker (the chart library is not served by any registry here):
 * what Chart.setMarker takes; the chart refreshes it with the highlighted entry.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The library's IMarker also declares getOffsetForDrawingAtPoint and draw.
 */
public interface IMarker {

    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);
}
