/*
 * Help-center and site addresses, plus a few shared settings. Each getter reads the language
 * setting from AppSettings on every call. It returns the first address when that setting equals 1
 * and the second otherwise, so a language change takes effect on the next call. The static block
 * runs once, when the class is loaded, before any field is read.
 */
package com.lanvilio.lbanknew.Modules.Common;

import com.lanvilio.lbanknew.Common.debug.DebugSwitch;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;

public class UrlConstants {

    /**
     * These settings are public and not final, so they start with these values (platform "google",
     * page size 2, retry count 10), but any class may reassign them.
     */
    public static String defaultPlatform = "google";

    public static int defaultPageSize = 2;
    public static boolean isEnabled = true;
    public static boolean isTestMode = false;

    public static int retryCount = 10;

    static {
        // Evaluated once at class load, so a later change to DebugSwitch does not reach isEnabled.
        if (DebugSwitch.isDebugEnabled()) {
            isEnabled = true;
        }
    }

    public static String getAssetInfoUrl() {
        int language = AppSettings.getLanguage();
        String url = "";
        // Any language value other than 1, including 0 or an unknown code, selects the second
        // branch; the other getters below follow the same rule.
        if (language == 1) {
            url = "https://help.exchange.example/hc/en-gb/sections/115000632914-Asset-Info";
        } else {
            url = "https://help.exchange.example/hc/zh-cn/categories/360000738613-\u6570\u5b57\u8d44\u4ea7\u4ecb\u7ecd";
        }
        return url;
    }

    public static String getFaqUrl() {
        int language = AppSettings.getLanguage();
        String url = "";
        if (language == 1) {
            url = "https://help.exchange.example/hc/en-gb/categories/115000288194-Frequently-Asked-Questions-FAQ-";
        } else {
            url = "https://help.exchange.example/hc/zh-cn/categories/360000734534-\u5e38\u89c1\u95ee\u9898";
        }
        return url;
    }

    public static String getNoviceGuideUrl() {
        int language = AppSettings.getLanguage();
        String url = "";
        if (language == 1) {
            url = "https://help.exchange.example/hc/en-gb/categories/115000288194-Frequently-Asked-Questions-FAQ-";
        } else {
            url = "https://help.exchange.example/hc/zh-cn/categories/360000581533-%E6%96%B0%E6%89%8B%E5%AD%A6%E5%A0%82";
        }
        return url;
    }

    public static String getAnnouncementUrl() {
        int language = AppSettings.getLanguage();
        String url = "";
        if (language == 1) {
            url = "https://help.exchange.example/hc/en-gb/categories/115000288314--Latest-Announcements";
        } else {
            url = "https://help.exchange.example/hc/zh-cn/categories/115000249773-%E5%85%AC%E5%91%8A%E6%9D%BF";
        }
        return url;
    }

    public static String getContactUrl() {
        int language = AppSettings.getLanguage();
        String url = "";
        if (language == 1) {
            url = "https://help.exchange.example/hc/zh-cn/requests/new";
        } else {
            url = "https://help.exchange.example/hc/zh-cn";
        }
        return url;
    }

    public static String getDailyReportUrl() {
        int language = AppSettings.getLanguage();
        String url = "";
        if (language == 1) {
            url = "https://help.exchange.example/hc/zh-cn/categories/360000151993-%E6%AF%8F%E6%97%A5%E7%A0%94%E6%8A%A5";
        } else {
            url = "https://help.exchange.example/hc/zh-cn/sections/360000352354-%E8%A1%8C%E6%83%85%E8%A7%A3%E8%AF%BB";
        }
        return url;
    }

    /**
     * Fixed addresses that do not depend on the language setting.
     */
    public static String themeImageUrl = "https://theme.zdassets.com/theme_assets/2050388/9b4031d0392bfb1a975f6e90317eadba6fdaf9df.png";
    public static String homeUrl = "https://www.exchange.example/";
    public static String c2cHelpUrl = "https://help.exchange.example/hc/zh-cn/articles/360008970754-C2C";
    public static String serviceAgreementUrl = "https://help.exchange.example/hc/zh-cn/articles/115002292673-%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE";
}
