/*
 * Builds a floating debug menu whose buttons switch server hosts, open test screens or close the
 * menu, and lets other code write log, stack and network text into it. Two windows exist, tagged
 * "true" and "false" after debugVisible, and each has its own copy of the buttons. Tapping the
 * icon hides the current window, flips debugVisible and shows the other, so the append methods
 * always write to the window named by debugVisible. Text changes are posted to the main thread,
 * and each one hides the window that is not current.
 */
package com.lanvilio.lbanknew.Common.debug;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.pay.AlipayUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.ViewFactory;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Common.persistence.SpPersistence;
import com.lanvilio.lbanknew.Modules.Demo.Trade.DemoAutoTrader;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.network.host.HostSwitcher;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.MoveType;
import com.yhao.floatwindow.Screen;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DebugFloatWindow {

    /**
     * Current window tag as text: "true" is the compact window, "false" the larger one.
     */
    private static boolean debugVisible = true;
    /**
     * Main-looper handler, so writeText may be called from any thread while views change on the UI
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showDebugMenu(Context context) {
        if (ObjectUtils.isNotEmpty(FloatWindow.get())) {
            FloatWindow.get().show();
        } else {
            // Labels pair with onClickListeners by position, so both lists must keep the same
            // length and order; createFloatWindow calls clickListeners.get(index) for each label.
            String[] items = {"测试环境", "预生产环境", "203.0.113.10生产环境", "切换下一个生产环境", "ExchangeActivity", "alipay", "TradeDepthManager.INSTANCE.init()", "SwitchAccountActivity", "EditTextDemoActivity", "google play", "close"};
            List<View.OnClickListener> onClickListeners = new ArrayList<>();
            onClickListeners.add(v -> {
                EventBus.getDefault().post(new LoginEvent(false));
                switchEnvironment(0);
            });
            onClickListeners.add(v -> {
                switchEnvironment(1);
            });
            onClickListeners.add(v -> {
                EventBus.getDefault().post(new LoginEvent(false));
                switchEnvironment(2);
            });
            onClickListeners.add(v -> {
                HostSwitcher.switchToNextHost();
            });
            onClickListeners.add(v -> {
            });
            onClickListeners.add(v -> {
                AlipayUtils.openPayCode(ActivityStack.getInstance().getCurrentActivity(), "YOUR_ALIPAY_CODE");
            });
            onClickListeners.add(v -> {
                DemoAutoTrader.INSTANCE.register();
            });
            onClickListeners.add(v -> {
                ActivityNavigator.openSwitchAccount(ActivityStack.getInstance().getCurrentActivity());
            });
            onClickListeners.add(v -> {
                ActivityNavigator.openEditTextDemo(ActivityStack.getInstance().getCurrentActivity());
            });
            onClickListeners.add(v -> {
                DialogUtils.showUpdateDialog(context, "123", new String[]{"111"}, false, "");
            });
            // Destroys both tagged windows, since either may exist after an icon toggle, then
            // turns the debug switch off.
            onClickListeners.add(v -> {
                FloatWindow.destroy(debugVisible + "");
                FloatWindow.destroy(!debugVisible + "");
                DebugSwitch.setEnabled(false);
            });
            createFloatWindow(context,items, onClickListeners, debugVisible + "");
        }
    }

    /**
     * Resets stored defaults first, then selects the host at index, then asks LanguageManager to
     * restart the main screen.
     */
    private static void switchEnvironment(int index) {
        SpPersistence.initDefaults();
        HostSwitcher.selectHost(index, true);
        LanguageManager.INSTANCE.restartMain();
    }

    /**
     * Reuses an existing window for groupTag; otherwise builds one from the debug layout with one
     * button per label. context must be an Activity, because it is cast to one to inflate the
     * layout.
     */
    private static void createFloatWindow(Context context,String[] items, List<View.OnClickListener> clickListeners, String groupTag) {
        if (ObjectUtils.isNotEmpty(FloatWindow.get(groupTag))) {
            FloatWindow.get(groupTag).show();
        } else {
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.debug_layout, null);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.inner_layout);
            for (int index = 0; index < items.length; index++) {
                final Button button = ViewFactory.createButton(AppContextUtils.getApplicationContext(), items[index]);
                button.setOnClickListener(clickListeners.get(index));
                linearLayout.addView(button);
            }
            float heightRatio = 0.4f;
            float widthRatio;
            // Tag "false" gives 80% of screen width by 40% of height; any other tag gives 40% by
            // 10%.
            if (groupTag.equalsIgnoreCase("false")) {
                widthRatio = 0.8f;
            } else {
                widthRatio = 0.4f;
                heightRatio = 0.1f;
            }
            // Movable, placed 10% of screen width from the left at the top edge, and allowed to
            // show over the desktop.
            FloatWindow.with(AppContextUtils.getApplicationContext()).setTag(groupTag).setView(view).setMoveType(MoveType.active).setWidth(Screen.width, widthRatio).setHeight(Screen.height, heightRatio).setX(Screen.width, 0.1f).setY(Screen.height, 0.0f).setDesktopShow(true).build();
            FloatWindow.get(groupTag).show();

            TextView logTextView = (TextView) FloatWindow.get(groupTag).getView().findViewById(R.id.log_text);
            logTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
            FloatWindow.get(groupTag).getView().findViewById(R.id.icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The recursive call with the flipped tag either reshows the other window or
                    // builds it on first use with the same labels and listeners.
                    FloatWindow.get(groupTag).hide();
                    debugVisible = !debugVisible;
                    createFloatWindow(context,items, clickListeners, debugVisible + "");
                }
            });
        }
    }

    /**
     * Each append method writes only if a window exists under the current tag; otherwise the
     * message is dropped.
     */
    public static void appendStack(String message) {
        if (ObjectUtils.isNotEmpty(FloatWindow.get(debugVisible + ""))) {
            TextView stackTextView = (TextView) FloatWindow.get(debugVisible + "").getView().findViewById(R.id.stack_text);
            appendText(message, stackTextView);
        }
    }
    public static void appendNetwork(String message) {
        if (ObjectUtils.isNotEmpty(FloatWindow.get(debugVisible + ""))) {
            TextView networkTextView = (TextView) FloatWindow.get(debugVisible + "").getView().findViewById(R.id.network_text);
            appendText(message, networkTextView);
        }
    }
    /**
     * Unlike the other append methods, this replaces the network_ms text instead of adding to it.
     */
    public static void appendNetworkMs(String message) {
        if (ObjectUtils.isNotEmpty(FloatWindow.get(debugVisible + ""))) {
            TextView tv = (TextView) FloatWindow.get(debugVisible + "").getView().findViewById(R.id.network_ms);
            writeText(message, tv, true);
        }
    }
    public static void appendLog(String message) {
        if (ObjectUtils.isNotEmpty(FloatWindow.get(debugVisible + ""))) {
            TextView logTextView = (TextView) FloatWindow.get(debugVisible + "").getView().findViewById(R.id.log_text);
            appendText(message, logTextView);
        }
    }

    @SuppressLint("SetTextI18n")
    private static void appendText(String message, final TextView logTextView) {
        writeText(message, logTextView, false);
    }

    @SuppressLint("SetTextI18n")
    private static void writeText(String message, final TextView textView, final boolean isModify) {
        mainHandler.post(() -> {
            // isModify replaces the text; otherwise the message goes above the old text, newest on
            // top: old text "a" plus message "b" shows "b" with "a" on the line below.
            if (isModify) {
                textView.setText(message);
            } else {
                textView.setText(message + "\n" + textView.getText().toString());
            }
            // Checked when the posted task runs, so it hides whichever window is not current at
            // that moment.
            if (ObjectUtils.isNotEmpty(FloatWindow.get(!debugVisible + ""))) {
                FloatWindow.get(!debugVisible + "").hide();
            }
        });
    }
}
