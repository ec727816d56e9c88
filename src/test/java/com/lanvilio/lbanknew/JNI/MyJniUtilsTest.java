/*
 * Checks both cipher pairs on a key text that mixes ASCII, CJK and emoji: encrypt2 gives uppercase
 * hex that is the same on every call and decrypt2 restores the text, while encrypt gives different
 * output that decrypt restores.
 */
package com.lanvilio.lbanknew.JNI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyJniUtilsTest {

    @Test
    public void keysAreEncryptedToAStableHexTextAndDecryptedExactly() {
        Context context = RuntimeEnvironment.getApplication();
        String keys = "a1b2c3d4-api-key" + "秘密-secret-😀";
        String encrypted = MyJniUtils.encrypt2(context, keys);

        assertTrue(encrypted.matches("[0-9A-F]+"));
        // The same output on a second call shows the encryption is deterministic for one context
        // and input.
        assertEquals(encrypted, MyJniUtils.encrypt2(context, keys));
        assertEquals(keys, MyJniUtils.decrypt2(context, encrypted));
        assertNotEquals(encrypted, MyJniUtils.encrypt(context, keys));
        assertEquals(keys, MyJniUtils.decrypt(context, MyJniUtils.encrypt(context, keys)));
    }
}
