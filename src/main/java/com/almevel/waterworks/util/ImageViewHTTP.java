/*
 * An AppCompatImageView with the three standard view constructors, so layouts can use it.
 * setImageURL hands the URL to Glide, which loads the picture into this view.
 */
package com.almevel.waterworks.util;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * An ImageView that can show a picture from a URL (the user's avatar).
 */
public class ImageViewHTTP extends AppCompatImageView {

    public ImageViewHTTP(Context context) {
        super(context);
    }

    public ImageViewHTTP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewHTTP(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageURL(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
