/*
 * Wraps android.util.Log: builds prefixed short tags, skips the verbose and debug methods unless
 * DebugSwitch is on, and joins several message parts and an optional exception trace into one log
 * line.
 */
package com.lanvilio.lbanknew.Common.debug;

import android.util.Log;

public class TagLogger {
    private static final String TAG_PREFIX = "Woqi_";
    private static final int MAX_TAG_LENGTH = 23;
    private static final int PREFIX_LENGTH = TAG_PREFIX.length();

    // Prefixes the tag and keeps it within Android's tag length limit
    public static String shortenTag(String tag) {
        // Room left for the tag is 23 minus the 5-character prefix, which is 18. A longer tag
        // keeps its first 17 characters, so a 30-character name becomes a 22-character tag, while
        // one of exactly 18 gives 23.
        return tag.length() > MAX_TAG_LENGTH - PREFIX_LENGTH
                ? TAG_PREFIX + tag.substring(0, MAX_TAG_LENGTH - PREFIX_LENGTH - 1)
                : TAG_PREFIX + tag;
    }

    public static String tagOf(Class clazz) {
        return shortenTag(clazz.getSimpleName());
    }

    /**
     * Level methods pass name straight through as the tag, without shortenTag.
     */
    public static void verbose(String name, Object... messages) {
        if (DebugSwitch.isDebugEnabled()) {
            writeLog(name, Log.VERBOSE, null, messages);
        }
    }
    public static void debug(String name, Object... messages) {
        if (DebugSwitch.isDebugEnabled()) {
            writeLog(name, Log.DEBUG, null, messages);
        }
    }
    public static void info(String name, Object... messages) {
        writeLog(name, Log.INFO, null, messages);
    }
    public static void warn(String name, Object... messages) {
        writeLog(name, Log.WARN, null, messages);
    }
    public static void warn(String name, Throwable throwable, Object... messages) {
        writeLog(name, Log.WARN, throwable, messages);
    }
    public static void error(String name, Object... messages) {
        writeLog(name, Log.ERROR, null, messages);
    }
    public static void error(String name, Throwable throwable, Object... messages) {
        writeLog(name, Log.ERROR, throwable, messages);
    }

    public static void writeLog(String tag, int priority, Throwable throwable, Object... messages) {
        if (priority < Log.INFO || Log.isLoggable(tag, priority)) {   // verbose and debug come here only with the debug switch on
            String message;
            // A single part with no throwable is converted directly, with null becoming "null".
            // Otherwise parts are joined with no separator and the stack trace follows a newline,
            // so error("T", e, "id=", 5) logs "id=5" then the trace.
            if (throwable == null && messages != null && messages.length == 1) {
                message = String.valueOf(messages[0]);
            } else {
                StringBuilder b = new StringBuilder();
                if (messages != null) {
                    for (Object msg : messages) {
                        b.append(msg);
                    }
                }
                if (throwable != null) {
                    b.append('\n').append(Log.getStackTraceString(throwable));
                }
                message = b.toString();
            }
            Log.println(priority, tag, message);
        }
    }
}
