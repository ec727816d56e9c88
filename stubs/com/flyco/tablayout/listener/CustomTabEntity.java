/*
 * Stand-in for FlycoTabLayout's listener.CustomTabEntity (not served by any registry here).
 * Written from this project's callers (Main/TabEntry): a tab's title and its selected/unselected
 * icon resources (0 = no icon).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
