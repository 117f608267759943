package com.almevel.waterworks.widget.titlebar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap icon that turns half transparent while its view is pressed.
 */
public class AlphableBitmapDrawable extends BitmapDrawable {

    public AlphableBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int alpha = 255;
        for (int s : state) {
            if (s == android.R.attr.state_pressed) {
                alpha = 128;
            }
        }
        if (alpha != getAlpha()) {
            setAlpha(alpha);
            return true;
        }
        return false;
    }
}
