package com.almevel.waterworks.widget.titlebar;

import android.view.View;

/**
 * One side button of MyTitleBar: text or icon, with its click action.
 */
public class ActionItem {
    CharSequence text;
    int resId;
    View.OnClickListener clickListener;
    View.OnLongClickListener longClickListener;

    public ActionItem(String text, int resId, View.OnClickListener clickListener) {
        this.text = text;
        this.resId = resId;
        this.clickListener = clickListener;
    }

    public ActionItem(int resId, View.OnClickListener clickListener) {
        this(null, resId, clickListener);
    }

    public ActionItem(String text, View.OnClickListener clickListener) {
        this(text, 0, clickListener);
    }
}
