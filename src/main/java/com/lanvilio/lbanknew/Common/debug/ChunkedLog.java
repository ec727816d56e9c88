/*
 * Splits a long message into pieces of at most chunkSize characters and hands each piece, in
 * order, to the matching TagLogger level method, so text too long for one log line still gets
 * printed. Each piece's tag is the given tag with the piece index appended (tag0, tag1, ...), so
 * the pieces can be put back together. The one-argument forms use the tag "LogUtil". Verbose and
 * debug output still depends on TagLogger's own debug-switch check.
 */
package com.lanvilio.lbanknew.Common.debug;

public class ChunkedLog {

    /**
     * Master switch checked before any splitting; when false, every method here returns without
     * logging.
     */
    private static boolean enabled = true;
    /**
     * Characters per piece; with the loop cap of 100 pieces, at most 100,000 characters of a
     * message are logged and the rest is dropped.
     */
    private static int chunkSize = 1000;

    public static void verbose(String msg) {
        verbose("LogUtil", msg);
    }

    /**
     * All five levels split the same way. Example with 2500 characters: tag0 gets [0,1000), tag1
     * gets [1000,2000), tag2 gets [2000,2500). A message of exactly 1000 characters, or an empty
     * one, gives a single piece tag0; a null message throws at length().
     */
    public static void verbose(String tag, String msg) {
        if (enabled) {
            int strLength = msg.length();
            int start = 0;
            int end = chunkSize;
            for (int i = 0; i < 100; i++) {
                // Strictly greater: a remainder of exactly chunkSize is sent by the else branch as
                // the last piece, not followed by an empty one.
                if (strLength > end) {
                    TagLogger.verbose(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + chunkSize;
                } else {
                    TagLogger.verbose(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void debug(String msg) {
        debug("LogUtil", msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            int strLength = msg.length();
            int start = 0;
            int end = chunkSize;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    TagLogger.debug(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + chunkSize;
                } else {
                    TagLogger.debug(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }
    public static void info(String msg) {
        info("LogUtil", msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            int strLength = msg.length();
            int start = 0;
            int end = chunkSize;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    TagLogger.info(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + chunkSize;
                } else {
                    TagLogger.info(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void warn(String msg) {
        warn("LogUtil", msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            int strLength = msg.length();
            int start = 0;
            int end = chunkSize;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    TagLogger.warn(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + chunkSize;
                } else {
                    TagLogger.warn(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void error(String msg) {
        error("LogUtil", msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            int strLength = msg.length();
            int start = 0;
            int end = chunkSize;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    TagLogger.error(tag + i, msg.substring(start, end));
                    start = end;
                    end = end + chunkSize;
                } else {
                    TagLogger.error(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

}
