/*
 * A ViewPager whose swipe paging can be turned off with setEnableScroll(false). While it is off,
 * both touch methods return false, so a swipe neither starts nor continues paging. setCurrentItem
 * from code still changes pages.
 */
package com.almevel.waterworks.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swipe paging can be switched off; setCurrentItem still works.
 */
public class XViewPager extends ViewPager {

    private boolean isEnableScroll = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean enableScroll) {
        isEnableScroll = enableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is checked first. While it is off, the pager never intercepts touches, and they
        // stay with its children.
        return isEnableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isEnableScroll && super.onTouchEvent(ev);
    }
}
