/*
 * Reads developer settings from the test.properties asset, reopening and parsing the file on every
 * call, and exposes them as typed getters. Boolean flags are true only for the exact text "true",
 * and some also require DebugSwitch to be on. Credentials are chosen by channel: the production
 * keys, or per-user test keys picked by user_index.
 */
package com.lanvilio.lbanknew.Common.debug;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class TestProperties {

    public static final String TEST_PROPERTIES_FILE = "test.properties";

    public static boolean isLeakCanaryOpen() {
        return "true".equals(readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "openLeakCanary"));
    }

    public static boolean isActivityNameShown() {
        // Both the property and the runtime debug switch must be on; isFakeLogin below follows the
        // same rule.
        return "true".equals(readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "showActivityName"))
                && DebugSwitch.isDebugEnabled();
    }

    public static boolean isFakeLogin() {
        return "true".equals(readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "fakeLogin"))
                && DebugSwitch.isDebugEnabled();
    }

    public static String getApiKey() {
        return readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "api_key");
    }

    public static String getSecretKey() {
        return readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "secret_key");
    }

    /**
     * Reads the channel from global app data, not from the properties file; only the name "test"
     * counts as non-production.
     */
    public static boolean isProductionChannel() {
        return !"test".equals(AppContextUtils.getGlobalData().getChannelName());
    }

    public static boolean isFastLogin() {
        return "true".equals(readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "fastLogin"));
    }

    private static String getUserIndex() {
        return readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "user_index");
    }

    public static String getUsername() {
        // Outside production the key is built from user_index: user_index=2 reads username_test2.
        // getPassword picks its key the same way.
        return isProductionChannel() ? readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "username")
                : readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "username_test" + getUserIndex());
    }

    public static String getChannelName() {
        String value = readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "channelName");
        // ObjectUtils.isEmpty covers both a missing key (null) and an empty value, so either falls
        // back to "test"; getScheme does the same with "https".
        if (ObjectUtils.isEmpty(value)) {
            return "test";
        }
        return value;
    }

    public static String getHost() {
        return readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "host");
    }

    public static String getPort() {
        return readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "port");
    }

    public static String getScheme() {
        String value = readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "scheme");
        if (ObjectUtils.isEmpty(value)) {
            return "https";
        }
        return value;
    }

    public static String getPassword() {
        return isProductionChannel() ? readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "password")
                : readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "password_test" + getUserIndex());
    }

    public static String getTestFile() {
        return readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "test_file");
    }

    public static boolean isDebugViewOpen() {
        return "true".equals(readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "openDebugView"));
    }

    public static boolean isJsonLogClosed() {
        return "true".equals(readProperty(AppContextUtils.getApplicationContext(), TEST_PROPERTIES_FILE, "closeJsonLog"));
    }

    /**
     * Uses the caller's context rather than AppContextUtils; all other getters use the application
     * context.
     */
    public static boolean isQuickTest(Context context) {
        return "true".equals(readProperty(context, TEST_PROPERTIES_FILE, "quickTest"));
    }

    /**
     * A missing asset or read error is printed and gives "" while a missing key gives null, so
     * callers see two different empty results. Getters that compare with "true".equals treat both
     * as false.
     */
    public static String readProperty(Context context, String file, String key) {
        String value = "";
        Properties properties = new Properties();
        // try-with-resources closes the asset stream even when load fails.
        try (InputStream in = context.getAssets().open(file)) {
            properties.load(in);
            value = (String) properties.get(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }
}
