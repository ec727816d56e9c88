package com.lanvilio.lbanknew.Modules.Common.Data;

/**
 * Menu entry whose title is set at construction. iconID has no setter here and reads 0 unless
 * filled by other means.
 */
public class MenuData {

    private String title;
    private int iconID;

    public MenuData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getIconID() {
        return iconID;
    }
}
