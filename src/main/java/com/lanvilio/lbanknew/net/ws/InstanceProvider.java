/*
 * A lazily created singleton: the nested holder class is loaded, and INSTANCE built, only on the
 * first getInstance call.
 */
package com.lanvilio.lbanknew.net.ws;

public class InstanceProvider {
    private InstanceProvider() {
    }

    public static InstanceProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static InstanceProvider INSTANCE = new InstanceProvider();
    }
}
