/*
 * Shows a human-check dialog with a one-digit addition problem and reports the outcome through a
 * SessionCallback. A correct answer yields a fresh random UUID string as the session. A wrong
 * answer reports isCancel false with a null session, while the negative button or dismissing the
 * dialog reports isCancel true. requireLogin shows the same dialog only when LoginManager's
 * requireLogin returns false.
 */
package com.lanvilio.lbanknew.Modules.Login.session;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;

import java.util.Random;
import java.util.UUID;

/** 人机验证：弹出算术题，答对后生成会话号（发验证码、注册、发布广告时随请求提交） */
public enum SessionHelper {
    /**
     * Enum singleton, so the Random below is shared by all callers.
     */
    INSTANCE;

    private final Random random = new Random();

    public void requestSession(Activity activity, SessionCallback callback) {
        showChallenge(activity, callback);
    }

    /** 未登录时打开登录页并按取消回调；已登录时进行人机验证 */
    public void requireLogin(Context context, SessionCallback callback) {
        // A true result is reported as a cancel, and no dialog is shown.
        if (LoginManager.getInstance().requireLogin(context)) {
            callback.onResult(true, null);
            return;
        }
        showChallenge(context, callback);
    }

    private void showChallenge(Context context, SessionCallback callback) {
        // Each operand is 1 to 9, so the answer is 2 to 18; for example, operands 3 and 5 expect
        // "8".
        int a = 1 + random.nextInt(9);
        int b = 1 + random.nextInt(9);
        new MaterialDialog.Builder(context)
                .title(AppContextUtils.getStringRes(R.string.SessionHelper1))
                .content(String.format(AppContextUtils.getStringRes(R.string.SessionHelper2), a, b))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("", "", (dialog, input) -> {
                    // Input is trimmed before the string compare, so " 8 " passes but "08" does
                    // not.
                    boolean passed = String.valueOf(a + b).equals(input.toString().trim());
                    // A wrong answer still reports isCancel false, so callers must also check the
                    // session for null.
                    callback.onResult(false, passed ? UUID.randomUUID().toString() : null);
                })
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onNegative((dialog, which) -> callback.onResult(true, null))
                .cancelListener(dialog -> callback.onResult(true, null))
                .show();
    }
}
