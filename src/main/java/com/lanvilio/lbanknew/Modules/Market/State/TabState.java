/*
 * Mutable pair of a tab index and a sort direction, set together by the constructor and changeable
 * afterwards.
 */
package com.lanvilio.lbanknew.Modules.Market.State;

public class TabState {


    public TabState(int tabIndex, boolean ascending) {
        this.tabIndex = tabIndex;
        this.ascending = ascending;
    }

    private int tabIndex;
    /**
     * True means ascending; this class only stores the flag and sorts nothing.
     */
    private boolean ascending;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
}
