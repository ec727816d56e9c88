/*
 * Single-method callback delivering a String result named fileName.
 */
package com.lanvilio.lbanknew.Common.imageload;

public interface StringCallback {
    void onResult(String fileName);
}
