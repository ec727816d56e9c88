/*
 * Singleton that runs repeating jobs on java.util.Timer threads and hands each tick to the main
 * thread through a Handler bound to the main looper. startHeartbeat and stopHeartbeat drive the
 * asset-refresh loop, and startPolling and stopPolling drive the onStart loop. Both stop methods
 * cancel their Timer and null the field, so the next start builds a fresh one.
 */
package com.lanvilio.lbanknew.Modules.Common.timer;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.debug.DebugSwitch;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;

import java.util.Timer;
import java.util.TimerTask;

public enum TimerManager {
    INSTANCE;

    public static int defaultPeriod = 10000;
    public static int delayMillis = 10000;
    public static int checkPeriod = 10000;

    private static Handler mainHandler;

    public Timer pollTimer;
    public Timer heartbeatTimer;

    /**
     * Set by startHeartbeat, so a second call refreshes at once instead of scheduling again;
     * cleared by stopHeartbeat.
     */
    private boolean running = false;

    static {
        DebugSwitch.isDebugEnabled();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void onStart() {

    }

    public void startPolling() {
        // Schedules only when no poll timer exists, so repeated calls add no extra tasks.
        if (!ObjectUtils.isNotEmpty(pollTimer)) {
            pollTimer = scheduleTask(pollTimer, this::onStart, checkPeriod);
        }
    }

    public void stopPolling() {
        cancelTask(pollTimer);
        // A cancelled Timer cannot schedule again, so the field is nulled and the next start
        // creates a new one.
        this.pollTimer = null;
    }

    public void refreshAll() {
        LoginManager.getInstance().fetchTotalAsset();
        LoginManager.getInstance().fetchUserAssets();
        LoginManager.getInstance().fetchAcceptantAsset();
        LoginManager.getInstance().fetchUserBasicInfo();
        LoginManager.getInstance().fetchFavoriteList();
    }


    public void startHeartbeat() {
        if (running) {
            refreshAll();
        } else {
            running = true;
            heartbeatTimer = scheduleTask(heartbeatTimer, this::refreshAll, delayMillis);
        }
    }

    public void stopHeartbeat() {
        this.running = false;
        cancelTask(heartbeatTimer);
        heartbeatTimer = null;
    }

    /**
     * 启动一个定时器
     *
     * @param callback 回调，在UI主线程中
     * @param period   间隔时间
     */
    public Timer scheduleTask(Timer timer, final TimerAction callback, int period) {
        // Reuses the given Timer or creates one. The task fires at once and then every period ms
        // on the Timer's thread, and each firing posts callback to the main thread.
        Timer t;
        if (ObjectUtils.isEmpty(timer)) {
            t = new Timer();
        } else {
            t = timer;
        }
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(CallbackRunnable.of(callback));
            }
        }, 0, period);
        return t;
    }

    public Timer scheduleTask(Timer timer, final TimerAction callback) {
        return scheduleTask(timer, callback, TimerManager.defaultPeriod);
    }

    public void cancelTask(Timer timer) {
        if (!ObjectUtils.isEmpty(timer)) {
            timer.cancel();
        }
    }

}
