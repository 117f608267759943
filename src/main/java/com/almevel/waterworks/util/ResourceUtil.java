package com.almevel.waterworks.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

public class ResourceUtil {

    /**
     * Calls the number at once (ACTION_CALL, needs CALL_PHONE).
     */
    public static void callPhone(Context context, String phone) {
        // Without the permission, startActivity throws SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context start the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int dpToPixel(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel. For example, 15 dp at density 1.5 is 22.5, which
        // gives 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDimensionPixelFromResource(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * The number of a float resource, or of a dimension without its unit (16sp gives 16), as
     * TextView.setTextSize expects it.
     */
    public static float getFloatFromResource(Context context, int dimenRes) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(dimenRes, value, true);
        // complexToFloat drops the unit, so 16sp gives 16 whatever the screen density.
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToFloat(value.data);
        }
        return value.getFloat();
    }
}
