/*
 * Keeps the signed-in account name, the user profile and the application Context in static fields
 * shared across the app. The profile loads lazily: while ObjUtil.isEmpty reports it empty, as at
 * startup or after clear(), getMyUserInfo parses AuthPreferences' stored JSON with Gson.
 */
package com.almevel.waterworks.commen;

import android.content.Context;

import com.google.gson.Gson;
import com.almevel.waterworks.data.UserInfo;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.sputils.AuthPreferences;

/**
 * 定义以及设置用户信息缓存
 */


public class UserInfoCache {

    private static String account;
    private static Context context;//应用上下文

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        // Keeps the application context rather than the caller's, so the static field does not
        // hold an activity alive.
        context = ctx.getApplicationContext();
    }

    private static UserInfo myUserInfo;

    public static UserInfo getMyUserInfo() {
        if (ObjUtil.isEmpty(myUserInfo)){
            Gson gson = new Gson();
            myUserInfo = gson.fromJson(AuthPreferences.getUserinfo(), UserInfo.class);
        }

        return myUserInfo;
    }

    public static void setMyUserInfo(UserInfo userInfo) {
        myUserInfo = userInfo;
    }

    public static void clear() {
        account = null;
        myUserInfo = null;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        UserInfoCache.account = account;
    }


}
