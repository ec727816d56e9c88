/*
 * Counts down and writes the remaining time as minutes and seconds into one or two TextViews on
 * each tick, and can call a FinishCallback at the end. When built with a Context, it stops itself
 * as soon as that page is no longer the top of ActivityStack, and the finish callback runs only
 * while that page is on top. Without a Context, ticks run to the end and the callback always fires
 * if it was set.
 */
package com.lanvilio.lbanknew.Common.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

/**
 * 我的账号CountDownTimer
 */

public class AccountCountDownTimer extends CountDownTimer {
    /**
     * Written on every tick with no null check, so every constructor must receive a non-null view.
     */
    private TextView countDownText;
    private TextView countDownText2;
    private TextView countDownText3;
    /**
     * Page that owns the timer; when it is null, both top-of-stack checks are skipped.
     */
    private Context mContext;
    private FinishCallback finishCallback;

    public AccountCountDownTimer(long millisInFuture, long countDownInterval, TextView countDownText) {
        super(millisInFuture, countDownInterval);
        this.countDownText = countDownText;
    }

    public AccountCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView countDownText, TextView countDownText2, FinishCallback finishCallback) {
        super(millisInFuture, countDownInterval);
        this.countDownText = countDownText;
        this.countDownText2 = countDownText2;
        this.finishCallback = finishCallback;
        this.mContext = context;
    }

    public AccountCountDownTimer(long millisInFuture, long countDownInterval, TextView countDownText, FinishCallback finishCallback) {
        super(millisInFuture, countDownInterval);
        this.countDownText = countDownText;
        this.finishCallback = finishCallback;
    }

    public AccountCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView countDownText, FinishCallback finishCallback) {
        super(millisInFuture, countDownInterval);
        this.countDownText = countDownText;
        this.finishCallback = finishCallback;
        this.mContext = context;
    }

    public AccountCountDownTimer(long millisInFuture, long countDownInterval, TextView countDownText, TextView countDownText2, TextView countDownText3) {
        super(millisInFuture, countDownInterval);
        this.countDownText = countDownText;
        this.countDownText2 = countDownText2;
        this.countDownText3 = countDownText3;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 125400 ms gives leftTime 125, so m = 2 and s = 5, which are shown between the
        // three string resources; integer division drops the partial second.
        long leftTime = millisUntilFinished / 1000;
        long m = leftTime / 60;
        long s = leftTime - m * 60;
        countDownText.setText(AppContextUtils.getStringRes(R.string.MyAccountCountDownTimer1) + m + AppContextUtils.getStringRes(R.string.MyAccountCountDownTimer2) + s + AppContextUtils.getStringRes(R.string.MyAccountCountDownTimer3));
        if (ObjectUtils.isNotEmpty(countDownText2))
            countDownText2.setText(AppContextUtils.getStringRes(R.string.MyAccountCountDownTimer1) + m + AppContextUtils.getStringRes(R.string.MyAccountCountDownTimer2) + s + AppContextUtils.getStringRes(R.string.MyAccountCountDownTimer3));

        // 所属页面不在栈顶时停止计时
        if (ObjectUtils.isNotEmpty(mContext) && ActivityStack.getInstance().getTopContext() != mContext) {
            // Cancelling from onTick stops any further ticks, and onFinish is not called, so the
            // callback never fires once the page has left the top.
            this.cancel();
        }
    }

    @Override
    public void onFinish() {
        if (ObjectUtils.isNotEmpty(finishCallback)) {
            // 未指定所属页面时总是回调，否则所属页面在栈顶时才回调
            if (mContext == null || ActivityStack.getInstance().getTopContext() == mContext) {
                finishCallback.onCountDownFinished();
            }
        }
        this.cancel();
    }

    /**
     * Stops the ticks without calling onFinish.
     */
    public void cancelTimer() {
        this.cancel();
    }


    public interface FinishCallback {
        void onCountDownFinished();
    }
}
