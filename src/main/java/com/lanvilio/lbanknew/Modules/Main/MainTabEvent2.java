package com.lanvilio.lbanknew.Modules.Main;

public class MainTabEvent2 {
    private int index;

    public MainTabEvent2(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
