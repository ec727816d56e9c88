/*
 * Lets the user either create a gesture pattern or check one against the stored pattern, and
 * onCreate picks the mode once. Check mode is used when login data and a stored pattern both
 * exist, and create mode otherwise. The listener's onComplete drives both flows. Creating is a
 * draw-and-confirm sequence held in stepIndex and savedPattern, and only a matching second draw
 * stores the pattern and turns the gesture lock on. A correct check opens the main screen and
 * closes this one, while a wrong draw shows the error style and shakes the hint. The back key is
 * blocked, so the screen closes only through these outcomes.
 */
package com.lanvilio.lbanknew.Modules.Pattern;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.Animation.ErrorShakeAnimator;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.persistence.LoginDataStorage;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;

import java.util.List;

public class PatternActivity extends BaseActivity {
    /**
     * Read in onCreate, where only whether it is null is used, to choose between creating and
     * checking.
     */
    LoginData loginData;
    @BindView(R.id.pattern_lock_view)
    PatternLockView mPatternLockView;
    @BindView(R.id.tips)
    TextView tips;
    /**
     * Holds the first draw while stepIndex is 1. In check mode it is reloaded from storage on
     * every attempt.
     */
    private String savedPattern;
    private int minPatternLength = 4;// 最小密码长度
    private int stepIndex = 0;// 步骤索引，第一次设置密码时有2个步骤
    /**
     * Set in onCreate and not changed afterwards. True runs the draw-and-confirm flow, and false
     * compares each draw with the stored pattern.
     */
    private boolean isCreatingPattern = true;

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("");
        // Kept so that onCreate can hide the toolbar in check mode.
        this.toolbarHelper = toolbarHelper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pattern_layout;
    }


    private PatternLockViewListener patternListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            Log.d(getClass().getName(), "Pattern drawing started");
            // Clears the error style left by a previous wrong draw as soon as a new draw begins.
            mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> list) {
            Log.d(getClass().getName(), "Pattern progress: " + list.size() + " dots");
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> list) {
            Log.d(getClass().getName(), "Pattern complete: " + list.size() + " dots");

            // The length check below is made on this string, not on the dot list.
            String pattern = PatternLockUtils.patternToString(mPatternLockView, list);
            // 更新提示文字颜色
            tips.setTextColor(ContextCompat.getColor(PatternActivity.this, R.color.text_hint_or_small));

            if (isCreatingPattern) {
                if (stepIndex == 0) {
                    // Example: with minPatternLength 4, a string of length 3 is rejected and
                    // stepIndex stays 0, so the next draw is again treated as a first draw.
                    if (pattern.length() < minPatternLength) {
                        tips.setText(AppContextUtils.getStringRes(R.string.PatternActivity1)+minPatternLength+AppContextUtils.getStringRes(R.string.PatternActivity2));
                        ErrorShakeAnimator.shake(PatternActivity.this, tips);
                    } else {
                        savedPattern = pattern;
                        // Moves to the confirm step, so the next onComplete compares its draw with
                        // savedPattern.
                        stepIndex++;
                        tips.setText(AppContextUtils.getStringRes(R.string.PatternActivity3));
                    }
                } else {
                    if (savedPattern.equals(pattern)) {
                        ToastHelper.showFailToast(AppContextUtils.getStringRes(R.string.PatternActivity4));
                        // The pattern and the open flag are written together, so later launches
                        // find a stored pattern and start in check mode.
                        LoginDataStorage.setGesturePattern(pattern);
                        LoginDataStorage.setPatternOpen(true);
                        finish();
                    } else {
                        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                        ErrorShakeAnimator.shake(PatternActivity.this, tips);
                        tips.setText(AppContextUtils.getStringRes(R.string.PatternActivity5));
                        // A mismatch sends the user back to the first draw instead of allowing
                        // another confirm attempt.
                        stepIndex = 0;
                    }
                }
            } else {
                // Reached only when onCreate found a stored pattern. Reading storage on each
                // attempt picks up its current value.
                savedPattern = LoginDataStorage.getGesturePattern();
                if (savedPattern.equals(pattern)) {
                    tips.setText(AppContextUtils.getStringRes(R.string.PatternActivity6));
                    goBack();
                } else {
                    mPatternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                    ErrorShakeAnimator.shake(PatternActivity.this, tips);
                    tips.setText(AppContextUtils.getStringRes(R.string.PatternActivity7));
                }
            }
        }

        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");
        }
    };

    /**
     * Read from the "isSet" extra, which defaults to true. Here it only decides whether the
     * toolbar is hidden.
     */
    private boolean isSetMode = true;// 设置模式:true(设置,更改),false(校验)

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the back key from the default Activity
            // handling, so back cannot dismiss this screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exit path after a successful check: the main screen opens before this activity finishes.
     */
    private void goBack() {
        ActivityNavigator.openMain(PatternActivity.this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        isSetMode = intent.getBooleanExtra("isSet", true);
        if (!isSetMode) {// 校验模式
            // Uses the helper stored by onToolbarReady, so that method must have run before this
            // point.
            toolbarHelper.hideToolbar();
        }

        // These calls need mPatternLockView already bound, which is why they come after
        // super.onCreate.
        mPatternLockView.setTactileFeedbackEnabled(true);
        mPatternLockView.setInputEnabled(true);
        mPatternLockView.addPatternLockListener(patternListener);

        loginData=LoginManager.getInstance().getLoginData();
        // Check mode needs both a login and a stored pattern. If either is missing, the user
        // creates a new pattern.
        if(loginData!=null&&LoginDataStorage.hasGesturePattern()){
            tips.setText(AppContextUtils.getStringRes(R.string.PatternActivity8));
            isCreatingPattern=false;
        }else{
            tips.setText(AppContextUtils.getStringRes(R.string.PatternActivity10));
            isCreatingPattern=true;
        }
        // Starts in the normal style so that no error colouring shows before the first draw.
        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
    }
}
