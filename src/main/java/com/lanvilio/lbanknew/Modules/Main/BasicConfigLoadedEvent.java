/*
 * Posted by MainActivity once the basic config is stored in global data.
 */
package com.lanvilio.lbanknew.Modules.Main;

public class BasicConfigLoadedEvent {
}
