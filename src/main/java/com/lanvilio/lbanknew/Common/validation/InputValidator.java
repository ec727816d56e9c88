/*
 * Static regex checks for email, phone number and password strength; each check returns false for
 * null.
 */
package com.lanvilio.lbanknew.Common.validation;

import java.util.regex.Pattern;

/** 输入校验：邮箱、手机号、密码强度 */
public class InputValidator {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{6,15}$");
    // 8-20 位，同时包含字母和数字
    private static final Pattern STRONG_PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9]).{8,20}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        // Only this check trims its input, so surrounding spaces still pass. Example: "+123456"
        // passes, while five digits or a space between digits fails.
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isStrongPassword(String text) {
        // Example: "abc12345" passes; "abcdefgh" fails for lacking a digit, and any 21-character
        // input fails on length.
        return text != null && STRONG_PASSWORD.matcher(text).matches();
    }

    public static boolean isNotStrongPassword(String text) {
        return !isStrongPassword(text);
    }
}
