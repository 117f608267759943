package com.almevel.waterworks.util.sputils;

import android.content.Context;
import android.content.SharedPreferences;

import com.almevel.waterworks.commen.UserInfoCache;

/**
 * The login data kept across starts, in the application's SharedPreferences (the context set in
 * UserInfoCache by WaterApplication). The user info is the Gson text of data.UserInfo, "" when
 * nobody is logged in.
 */
public class AuthPreferences {

    private static final String PREFS_NAME = "auth";
    private static final String KEY_USERINFO = "userinfo";

    public static void saveUserinfo(String userinfo) {
        saveString(KEY_USERINFO, userinfo);
    }

    public static String getUserinfo() {
        return getString(KEY_USERINFO);
    }

    public static void saveBoolean(String key, boolean value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false, and getString gives "", so a value never saved looks like
        // a saved default.
        return getPreferences().getBoolean(key, false);
    }

    public static void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    private static SharedPreferences getPreferences() {
        // UserInfoCache's context must be set before any method here is called.
        return UserInfoCache.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
