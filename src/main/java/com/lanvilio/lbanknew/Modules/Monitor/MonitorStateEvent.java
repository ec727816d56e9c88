/*
 * Empty marker event that setMonitor posts after every alert change.
 */
package com.lanvilio.lbanknew.Modules.Monitor;

public class MonitorStateEvent {
}
