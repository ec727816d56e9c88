package com.lanvilio.lbanknew.Modules.Market.State;

public class TabState {


    public TabState(int tabIndex, boolean expanded) {
        this.tabIndex = tabIndex;
        this.expanded = expanded;
    }

    private int tabIndex;
    private boolean expanded;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
