/*
 * Carries a page index; MainActivity switches its pager to that page.
 */
package com.lanvilio.lbanknew.Modules.Main;

public class MainTabSelectEvent {
    private int index;

    public MainTabSelectEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
