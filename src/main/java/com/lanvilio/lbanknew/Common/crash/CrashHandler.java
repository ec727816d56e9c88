/*
 * Replaces the process-wide default uncaught-exception handler with this singleton once install()
 * runs. For a non-null throwable it prints the stack trace on a new looper thread, waits three
 * seconds, then kills the process. The saved previous handler is used only when handleException
 * returns false, which happens just for a null throwable.
 */
package com.lanvilio.lbanknew.Common.crash;

import android.os.Looper;


public enum CrashHandler implements Thread.UncaughtExceptionHandler {

    INSTANCE;

    private static final String TAG = CrashHandler.class.getSimpleName();

    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Saves the prior default handler before replacing it, so delegation still has a target;
     * crashes before this call are not caught here.
     */
    public void install() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                ex.printStackTrace();
                String name = "[" + ex.getMessage() + "]";
                Looper.loop();// looper死循环
            }
        }.start();
        return true;
    }
}
