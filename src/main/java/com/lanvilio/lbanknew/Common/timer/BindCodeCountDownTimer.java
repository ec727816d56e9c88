/*
 * Drives a send-code label. During the countdown it shows the remaining seconds and cannot be
 * clicked; on finish it shows the send-again text, changes colour and becomes clickable again.
 */
package com.lanvilio.lbanknew.Common.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

/**
 * 绑定账号CountDownTimer
 */

public class BindCodeCountDownTimer extends CountDownTimer {
    private TextView codeButtonText;

    public BindCodeCountDownTimer(long millisInFuture, long countDownInterval, TextView codeButtonText) {
        super(millisInFuture, countDownInterval);
        this.codeButtonText = codeButtonText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds only, so 59500 ms shows 59. Colour and clickability are set again on
        // every tick, so the label stays disabled from the first tick onward.
        this.codeButtonText.setText(millisUntilFinished / 1000 + AppContextUtils.getStringRes(R.string.MyBindCountDownTimer1));
        codeButtonText.setTextColor(AppContextUtils.getColorRes(R.color.regist_black));
        codeButtonText.setClickable(false);
    }

    @Override
    public void onFinish() {
        codeButtonText.setText(AppContextUtils.getStringRes(R.string.SendAgain));
        codeButtonText.setTextColor(AppContextUtils.getColorRes(R.color.login_yellow));
        codeButtonText.setClickable(true);
    }

    public void cancelTimer() {
        this.cancel();
    }


}
