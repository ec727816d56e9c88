/*
 * Immutable event holding one int, which MyCombinedChart fills with a DrawOrder ordinal.
 */
package com.lanvilio.lbanknew.Modules.KBar.Data;

public class CandleStickDrawValuesDoneEvent {
    private int index;

    public CandleStickDrawValuesDoneEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
