/*
 * Logs the user out by wiping saved and cached user info, opening the login screen and closing the
 * current one.
 */
package com.almevel.waterworks.util;

import android.app.Activity;
import android.content.Context;

import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.login.activity.LoginActivity;
import com.almevel.waterworks.util.sputils.AuthPreferences;

public class LogoutHelper {

    public static void logout(Context context) {
        // 清空掉AuthPreferences的用户信息
        AuthPreferences.saveUserinfo("");
        UserInfoCache.clear();
        // context must be an Activity, because the next line casts it in order to finish it.
        LoginActivity.start(context);
        ((Activity) context).finish();
    }

}
