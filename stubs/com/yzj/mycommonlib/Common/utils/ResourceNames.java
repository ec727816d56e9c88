/*
 * Stand-in for ResourceNames (package utils) of the maker's own library com.yzj.mycommonlib, which no
 * registry serves. Written from this project's callers (LocalTestLauncher, PersonActivity, PersonAboutAsActivity,
 * VersionChecker): the package name and the version name.
 */
package com.yzj.mycommonlib.Common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ResourceNames {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The app's versionName from its manifest; "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
