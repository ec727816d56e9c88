/*
 * A singleton that manages two languages: Simplified Chinese at index 0 and English at index 1.
 * The index saved in AppSettings selects the code and locale, and which variant of error, coin and
 * status texts is returned. switchLanguage saves the index, applies the locale to the given
 * context's resources, then starts MainActivity in a cleared task. In the switch-based getters,
 * any index other than 1 reads the Chinese text.
 */
package com.lanvilio.lbanknew.Modules.Common.language;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;
import com.lanvilio.lbanknew.Modules.Login.helper.AssetConfigHelper;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ItemsHolder;

import java.text.MessageFormat;
import java.util.Locale;

public enum LanguageManager {
    INSTANCE;

    /**
     * langCodes and locales are parallel arrays indexed by the saved language. A value outside 0–1
     * makes getLangCode and getLocale throw.
     */
    public String[] langCodes = {"zh-CN", "en-US"};
    public Locale[] locales = {Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH};
    public String[] langNames = null;


    public String getLangCode() {
        return langCodes[AppSettings.getLanguage()];
    }

    public String[] getLangNames() {
        // Rebuilt on each call so the Chinese name comes from the current resources; "English"
        // stays a literal.
        langNames = new String[]{AppContextUtils.getStringRes(R.string.SimpleChinese), "English"};
        return langNames;
    }

    public Locale getLocale() {
        return locales[AppSettings.getLanguage()];
    }

    public boolean isCurrentLocale(Context context) {
        Locale currentLocale;
        // API 24 and later keep a locale list, whose first entry is the active one. Older versions
        // use the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            currentLocale = context.getResources().getConfiguration().locale;
        }
        // Compares the full Locale, so a device set to en_US does not equal Locale.ENGLISH, which
        // has no country.
        return getLocale().equals(currentLocale);
    }

    public int getLocaleIndex() {
        // When UrlConstants.isEnabled is false, the result is always 0.
        if (!UrlConstants.isEnabled) {
            return 0;
        }

        int index = 0;
        for (int i = 0; i < this.locales.length; i++) {
            // Matches on language only, so en_GB gives 1; a system language not in the list stays
            // at 0.
            if (locales[i].getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                index = i;
                break;
            }
        }

        return index;
    }

    public void applyLocale(Context context, int index) {
        final Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        final Locale locale = locales[index];

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }

        resources.updateConfiguration(configuration, dm);
    }

    //语言切换重启
    public void restartMain() {
        // NEW_TASK with CLEAR_TASK clears the current task and starts MainActivity at its root.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        final Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public void switchLanguage(Context context, int index) {
        // The index is saved first, so getters called after the restart return the new language's
        // values.
        AppSettings.setLanguage(index);
        applyLocale(context, index);
        restartMain();
        return;
    }

    public String getErrorMessage(int errorCode) {
        String message;
        switch (AppSettings.getLanguage()) {
            case 1:
                // The code is looked up as a string key (1001 becomes "1001") and must exist in
                // the error map.
                message = AppContextUtils.getGlobalData().getErrorMap().get(String.valueOf(errorCode)).getEn_US();
                break;
            default:
                message = AppContextUtils.getGlobalData().getErrorMap().get(String.valueOf(errorCode)).getZh_CN();
                break;
        }
        // Texts with a {0} placeholder are filled by MessageFormat from ItemsHolder's items: "min
        // {0}" with first item 5 gives "min 5".
        if (message.contains("{0}")) {
            message = new MessageFormat(message).format(ItemsHolder.INSTANCE.getItems());
        }
        ToastHelper.logError("errorCode = " + errorCode + " text = " + message);
        return message;
    }


    public String getCoinDescription(String coinName) {
        // Falls back to CoinInfoNone when config is not loaded, the coin has no asset entry, or
        // the chosen language's description is empty.
        BasicConfigBean.AssetConfigBean assetConfigBean = null;
        if (ObjectUtils.isNotEmpty(AppContextUtils.getGlobalData().getBasicConfigBean())) {
            assetConfigBean = AssetConfigHelper.getAssetConfig(coinName);
        }
        String msg;
        if (ObjectUtils.isEmpty(assetConfigBean)) {
            msg = AppContextUtils.getStringRes(R.string.CoinInfoNone);
        } else {
            switch (AppSettings.getLanguage()) {
                case 1:
                    msg = ObjectUtils.isNotEmpty(assetConfigBean.getDescEn()) ? assetConfigBean.getDescEn() : AppContextUtils.getStringRes(R.string.CoinInfoNone);
                    break;
                default:
                    msg = ObjectUtils.isNotEmpty(assetConfigBean.getDescZh()) ? assetConfigBean.getDescZh() : AppContextUtils.getStringRes(R.string.CoinInfoNone);
                    break;
            }
        }
        return msg;
    }

    public String getCoinName(BasicConfigBean.AssetConfigBean assetConfig) {
        String msg;
        // Unlike getCoinDescription, there is no fallback when the chosen name is empty.
        switch (AppSettings.getLanguage()) {
            case 1:
                msg = assetConfig.getNameEn();
                break;
            default:
                msg = assetConfig.getNameZh();
                break;
        }
        return msg;
    }

    public String translateStatus(String status) {
        String text;
        // In Chinese mode the status is returned unchanged. In English, known Chinese statuses map
        // to string resources and unknown ones pass through; status must not be null there.
        if (AppSettings.getLanguage() == 0) {
            text = status;
        } else {
            switch (status) {
                case "待审核":
                    text = AppContextUtils.getStringRes(R.string.TradeCashoutListFrag4);
                    break;
                case "审核通过":
                    text = AppContextUtils.getStringRes(R.string.TradeCashoutListFrag5);
                    break;
                case "申请中":
                    text = AppContextUtils.getStringRes(R.string.TradeCashoutListFrag1);
                    break;
                case "已撤销":
                    text = AppContextUtils.getStringRes(R.string.HasCancle);
                    break;
                case "提现失败":
                    text = AppContextUtils.getStringRes(R.string.TradeCashoutListFrag2);
                    break;
                case "提现完成":
                    text = AppContextUtils.getStringRes(R.string.TradeCashoutListFrag3);
                    break;
                default:
                    text = status;
            }
        }

        return text;
    }
}
