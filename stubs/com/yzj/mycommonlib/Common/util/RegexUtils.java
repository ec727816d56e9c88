/*
 * Stand-in for RegexUtils of the maker's own library com.yzj.mycommonlib, which no registry serves.
 * Written from this project's callers (BaseCallback, NoLoadingUrlChecker).
 */
package com.yzj.mycommonlib.Common.util;

import java.util.regex.Pattern;

public class RegexUtils {

    /** True when the whole of {@code input} matches one of {@code regexes}. */
    public static boolean matchesAny(String input, String[] regexes) {
        if (input == null || regexes == null) {
            return false;
        }
        for (String regex : regexes) {
            if (regex != null && Pattern.matches(regex, input)) {
                return true;
            }
        }
        return false;
    }
}
