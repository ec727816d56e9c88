/*
 * A callback interface with one no-argument run method.
 */
package com.lanvilio.lbanknew.net.ws;

public interface Task {
    void run();
}
