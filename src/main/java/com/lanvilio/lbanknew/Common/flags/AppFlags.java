/*
 * Enum singleton holding one mutable, process-wide boolean flag that stays true until code sets
 * it.
 */
package com.lanvilio.lbanknew.Common.flags;

public enum AppFlags {
    INSTANCE;
    public static boolean enabled = true;
}
