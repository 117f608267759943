package com.almevel.waterworks.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shows a short toast. type is the server's messagetype; every type is shown the same way.
     */
    public static void showShort(Context context, String msg, int type) {
        // Must run on a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
