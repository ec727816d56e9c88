/*
 * Checks that callPhone, with CALL_PHONE granted, starts an ACTION_CALL intent whose data is the
 * tel: URI of the number given.
 */
package com.lanvilio.lbanknew.Common.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.lanvilio.lbanknew.Modules.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallPermissionTest {

    @Test
    public void withTheCallPermissionTheCounterpartyIsCalled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission is granted after setup but before callPhone, so the call runs with it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        CallPermission.callPhone(activity, "13800000000");

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
    }
}
