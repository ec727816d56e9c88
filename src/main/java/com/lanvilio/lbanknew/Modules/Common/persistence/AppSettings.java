/*
 * Typed getters and setters for app-wide settings, each mapping one key constant to a boolean,
 * int, string or string-list entry in SpPersistence's default preferences file. Getters pass a
 * default for an absent key, so the boolean and int reads always return a value. The key strings
 * are the stored identifiers, so changing one leaves entries saved under the old name unread.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;

import java.util.List;

public class AppSettings {

    public enum DisplayType{
        LANGUAGE,
        COIN,
        COLOR
    }

    public static String channelKey        = "CURRENT_CHANNEL";
    public static String versionKey        = "CURRENT_VERSION";
    public static String enteredKey        = "ALREADY_ENTERED";
    public static String walletLockKey     = "WALLET_LOCK";
    public static String smallAssetVisibleKey = "SMALLASSET_VIISABLE";
    public static String cnyUsdKey         = "CNY_USD";
    public static String languageKey       = "LANGUAGE";
    public static String colorSchemeKey    = "GREEN_UP_RED_DOWN"; //true代表绿涨红跌，false相反
    public static String[] currencyUnits   = new String[]{"CNY","USD"};
    public static String tinkerParamsKey   = "TINKER_PARAMS";
    public static String hostListKey = "HOST_LIST";

    /**
     * Returns null when no list has been saved, because getStringList hands Gson an empty string
     * and Gson yields null for empty input.
     */
    public static List<String> getHostList(){
        return SpPersistence.getStringList(hostListKey);
    }

    public static void setHostList(List<String> list){
        SpPersistence.saveStringList(hostListKey,list);
    }

    public static boolean isTinkerEnabled(){
        return SpPersistence.getBoolean(tinkerParamsKey,false);
    }

    public static void setTinkerEnabled(boolean isEnabled){
        SpPersistence.saveBoolean(tinkerParamsKey,isEnabled);
    }

    /**
     * Goes through the Context-taking helper, but that helper reads the same default file that
     * setCurrentChannel writes to.
     */
    public static String getCurrentChannel(String defaultValue){
        return SpPersistence.getStringWithDefault(AppContextUtils.getApplicationContext(),channelKey,defaultValue);
    }

    public static void setCurrentChannel(String channel){
        SpPersistence.saveString(channelKey,channel);
    }

    /**
     * Empty string rather than null when no version has been stored.
     */
    public static String getCurrentVersion(){
        return SpPersistence.getStringOrEmpty(AppContextUtils.getApplicationContext(),versionKey);
    }

    public static void setCurrentVersion(String version){
        SpPersistence.saveString(versionKey,version);
    }

    /**
     * Defaults to true, so CNY counts as first until false is saved.
     */
    public static boolean isCnyFirst(){
        return SpPersistence.getBoolean(cnyUsdKey,true);
    }

    public static void setCnyFirst(boolean cnyFirst){
        SpPersistence.saveBoolean(cnyUsdKey,cnyFirst);
    }

    /**
     * Falls back to LanguageManager's current locale index when nothing is saved, so the result
     * follows that index until setLanguage stores one.
     */
    public static int getLanguage(){
        return SpPersistence.getInt(languageKey,LanguageManager.INSTANCE.getLocaleIndex());
    }

    public static void setLanguage(int languageIndex){
        SpPersistence.saveInt(languageKey,languageIndex);
    }

    /**
     * Defaults to true (green up, red down) when the key has never been written.
     */
    public static boolean isGreenUpRedDown(){
        return SpPersistence.getBoolean(colorSchemeKey,true);
    }

    public static void setGreenUpRedDown(boolean isGreenUp){
        SpPersistence.saveBoolean(colorSchemeKey,isGreenUp);
    }

    /**
     * isEnabled defaults to false, so this flag and the small-asset and already-entered flags read
     * false until first saved.
     */
    public static boolean isWalletLocked(){
        return SpPersistence.isEnabled(walletLockKey);
    }

    public static void setWalletLocked(boolean isLocked){
        SpPersistence.saveBoolean(walletLockKey,isLocked);
    }

    public static boolean isSmallAssetVisible(){
        return SpPersistence.isEnabled(smallAssetVisibleKey);
    }

    public static void setSmallAssetVisible(boolean isVisible){
        SpPersistence.saveBoolean(smallAssetVisibleKey,isVisible);
    }

    public static boolean isAlreadyEntered(){
        return SpPersistence.isEnabled(enteredKey);
    }

    public static void setAlreadyEntered(boolean isEntered){
        SpPersistence.saveBoolean(enteredKey,isEntered);
    }

}
