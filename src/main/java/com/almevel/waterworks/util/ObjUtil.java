/*
 * Small helpers: an emptiness test for strings, collections and maps, and a device id that falls
 * back to a stored random id.
 */
package com.almevel.waterworks.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.Collection;
import java.util.Map;

public class ObjUtil {

    private static final String PREFS_DEVICE = "device";
    private static final String KEY_DEVICE_ID = "deviceid";

    /**
     * Null, an empty string and an empty collection or map count as empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Any other non-null object counts as not empty. That includes arrays and a string made
        // only of spaces.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * The device's ANDROID_ID, or else a random id kept in the app's preferences; never null.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID is used whenever the system returns a non-empty one; otherwise the stored
        // fallback below is used.
        if (StringUtil.isNotEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE);
        id = sp.getString(KEY_DEVICE_ID, null);
        // The first call without ANDROID_ID creates a UUID and stores it. Later calls read the
        // same value back, so the id stays stable while the app's preferences are kept.
        if (StringUtil.isEmpty(id)) {
            id = StringUtil.PublicGetUUID();
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
