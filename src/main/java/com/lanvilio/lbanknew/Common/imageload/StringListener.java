/*
 * Single-method listener delivering a String result named modelName.
 */
package com.lanvilio.lbanknew.Common.imageload;

public interface StringListener {
    void onResult(String modelName);
}
