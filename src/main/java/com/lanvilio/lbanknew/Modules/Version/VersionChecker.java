/*
 * Asks the server for its latest version and compares it with the installed version name. A newer
 * remote version opens the update dialog with its notes, force flag and download URL. Otherwise a
 * toast appears only for a manual check, so automatic checks stay silent.
 */
package com.lanvilio.lbanknew.Modules.Version;

import android.app.Activity;

import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Version.Data.VersionUpdateBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.yzj.mycommonlib.Common.utils.ResourceNames;

/** 版本检查：服务端版本较新时弹出更新对话框；手动检查时已是最新也给出提示 */
public class VersionChecker {

    public static void check(Activity activity, boolean manual) {
        ApiClient.getService().getVersionUpdate().enqueue(new BaseCallback<HttpResult<VersionUpdateBean>>() {
            @Override
            public void onSuccess(HttpResult<VersionUpdateBean> result) {
                VersionUpdateBean bean = result.getData();
                // Drops the response if the activity has started finishing or no data came back,
                // so no dialog opens on a closing screen.
                if (activity.isFinishing() || bean == null) {
                    return;
                }
                if (isNewer(bean.getVersion(), ResourceNames.getVersionName(activity))) {
                    // A null description becomes an empty array before it reaches the dialog.
                    DialogUtils.showUpdateDialog(activity, bean.getVersion(),
                            bean.getDescription() == null ? new String[0] : bean.getDescription(),
                            bean.isForceVersion(), bean.getUrl());
                } else if (manual) {
                    ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.VersionChecker1));
                }
            }
        });
    }

    /** 按点分数字逐段比较，如 1.10.0 比 1.9.2 新 */
    private static boolean isNewer(String remote, String local) {
        if (remote == null || remote.trim().isEmpty()) {
            return false;
        }
        // A null or empty local version gives no segments, so every segment counts as 0.
        String[] r = remote.trim().split("\\.");
        String[] l = local == null ? new String[0] : local.trim().split("\\.");
        // Missing segments count as 0, so 1.2 and 1.2.0 are equal and the result is false.
        // Example: 1.10.0 against 1.9.2 ties on 1, then 10 beats 9, giving true.
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int rv = i < r.length ? toInt(r[i]) : 0;
            int lv = i < l.length ? toInt(l[i]) : 0;
            if (rv != lv) {
                return rv > lv;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        // Non-digit characters are removed before parsing: "3-beta" becomes 3, and a segment with
        // no digits becomes 0.
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
