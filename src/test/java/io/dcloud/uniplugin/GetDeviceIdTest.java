/*
 * Checks GetDeviceId against Robolectric's shadow TelephonyManager and Settings.Secure. The
 * telephony device id is expected when READ_PHONE_STATE is granted and the id is non-empty;
 * otherwise ANDROID_ID is expected. getAndroidId is expected to give "unknown" once ANDROID_ID is
 * null.
 */
package io.dcloud.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetDeviceIdTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts with a known ANDROID_ID so that the fallback result can be compared.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    private void setPhoneDeviceId(String deviceId) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(deviceId);
    }

    @Test
    public void deviceIdWithPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        setPhoneDeviceId("867530901234567");
        assertEquals("867530901234567", GetDeviceId.getDeviceID(app));
    }

    @Test
    public void emptyDeviceIdFallsBackToAndroidId() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // An empty telephony id counts as missing even with the permission granted.
        setPhoneDeviceId("");
        assertEquals("a1b2c3d4", GetDeviceId.getDeviceID(app));
    }

    @Test
    public void androidIdWithoutPermission() {
        // No permission is granted here, so the telephony id is set but must not be returned.
        setPhoneDeviceId("867530901234567");
        assertEquals("a1b2c3d4", GetDeviceId.getDeviceID(app));
    }

    @Test
    public void androidIdOrUnknown() {
        assertEquals("a1b2c3d4", GetDeviceId.getAndroidId(app));
        // Removing ANDROID_ID leaves getAndroidId with nothing to read, so "unknown" is expected.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertEquals("unknown", GetDeviceId.getAndroidId(app));
    }
}
