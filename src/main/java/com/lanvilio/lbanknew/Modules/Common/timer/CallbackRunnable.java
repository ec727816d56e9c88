/*
 * Adapts a TimerAction to Runnable so TimerManager can post it to the main-thread Handler; run
 * forwards to the action.
 */
package com.lanvilio.lbanknew.Modules.Common.timer;

final class CallbackRunnable implements Runnable {
    private final TimerAction action;

    private CallbackRunnable(TimerAction callback) {
        this.action = callback;
    }

    static Runnable of(TimerAction callback) {
        return new CallbackRunnable(callback);
    }

    @Override
    public void run() {
        action.run();
    }
}
