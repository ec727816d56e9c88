/*
 * Locks a Button for the countdown and shows the remaining seconds next to its label, then
 * restores the text, background and clickability when time runs out.
 */
package com.lanvilio.lbanknew.Common.timer;

import android.os.CountDownTimer;
import android.widget.Button;

import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

public class ButtonCountDownTimer extends CountDownTimer {
    private Button button;

    public ButtonCountDownTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The button is disabled when the timer is constructed, not when start() is called, so it
        // stays locked even if the timer is never started.
        this.button.setClickable(false);
        this.button.setBackground(AppContextUtils.getDrawableRes(R.drawable.rectangle_grey_address_choose));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 30000 ms appends "(30s)" to the label text.
        this.button.setText(AppContextUtils.getStringRes(R.string.account_notice1)+"("+millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        button.setText(AppContextUtils.getStringRes(R.string.account_notice1));
        button.setClickable(true);
        button.setBackground(AppContextUtils.getDrawableRes(R.drawable.bind_btn_bg));
    }

    public void cancelTimer() {
        this.cancel();
    }


}
