/*
 * Callback that TimerManager runs on the main thread at each tick.
 */
package com.lanvilio.lbanknew.Modules.Common.timer;

public interface TimerAction {
    void run();
}
