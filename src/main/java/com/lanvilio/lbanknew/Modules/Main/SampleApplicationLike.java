package com.lanvilio.lbanknew.Modules.Main;

import android.app.Application;

import com.lanvilio.lbanknew.Modules.Main.Data.GlobalData;

/**
 * 应用入口（AndroidManifest 中的 Application），持有进程内唯一的 GlobalData
 */
public class SampleApplicationLike extends Application {
    private static SampleApplicationLike instance;
    private GlobalData globalData;

    public static SampleApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        globalData = new GlobalData();
    }

    public Application getApplication() {
        return this;
    }

    public GlobalData getGlobalData() {
        return globalData;
    }
}
