/*
 * Returns an identifier for the device, preferring the telephony device ID and falling back to the
 * Android ID when phone-state permission is missing, the device ID is null or empty, or any
 * exception is thrown. Each result is also stored in the static field shared across calls.
 */
package io.dcloud.uniplugin;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

public class GetDeviceId {
	static String sDeviceID = "";
	

	public GetDeviceId() {
	}

	public static String getDeviceID(Context context) {
		// 获取设备ID，简单处理
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Without READ_PHONE_STATE the device ID can't be read, so fall back to the Android ID.
			if (ActivityCompat.checkSelfPermission(Applications.context(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				sDeviceID = getAndroidId(context );
				return sDeviceID;
			}
			sDeviceID = tm.getDeviceId();
			if (sDeviceID == null || sDeviceID.length() == 0) {
				sDeviceID = getAndroidId(context );
			}
			return sDeviceID;
		} catch (Exception e) {
			sDeviceID = getAndroidId(context );
			return sDeviceID;
		} 
	}
	
	public static String getAndroidId(Context ctx) {
		String androidid = "unknown";
		try {
			androidid = Settings.Secure.getString(
					ctx.getContentResolver(), Settings.Secure.ANDROID_ID);  
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed lookup leaves "unknown" in place, so this method never returns null or empty.
		if(androidid == null || androidid.length() == 0){
			return "unknown";
		}
		return androidid;
	}
}
