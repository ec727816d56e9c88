/*
 * Binds four static native Context-and-string methods to native-lib.
 */
package com.lanvilio.lbanknew.JNI;

import android.content.Context;

/**
 * jni加解密操作
 */

public class MyJniUtils {

    static {
        // Runs once when the class initializes; if the library cannot be loaded, the first use of
        // the class throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }


    public static native String encrypt2(Context context, String password);

    public static native String decrypt(Context context, String password);

    public static native String encrypt(Context context, String password);

    public static native String decrypt2(Context context, String password);
}
