package com.lanvilio.lbanknew.Modules.Exchange.util;

import android.os.Handler;

import com.lanvilio.lbanknew.Modules.Login.LoginManager;

/**
 * Clears the flag and sets it again once the pay password check duration (seconds) has passed.
 */
public enum  ClickThrottle {
    INSTANCE;

    public static boolean canSubmit = true;

    /**
     * Only the first call while canSubmit is true does anything. A duration of 5 gives a 5000 ms
     * delay. The Handler uses the calling thread's Looper.
     */
    public void throttle() {
        if (canSubmit) {
            canSubmit = false;
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                canSubmit = true;
            }, LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCheckPayPwdDuration() * 1000);
        }
    }
}
