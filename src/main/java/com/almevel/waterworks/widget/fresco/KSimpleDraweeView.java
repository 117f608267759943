package com.almevel.waterworks.widget.fresco;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A SimpleDraweeView that loads a picture from a URL string.
 */
public class KSimpleDraweeView extends SimpleDraweeView {

    public KSimpleDraweeView(Context context) {
        super(context);
    }

    public KSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDraweeViewUrl(String url) {
        setImageURI(url);
    }
}
