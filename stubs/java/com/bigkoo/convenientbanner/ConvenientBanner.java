/*
 * Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), which no registry here serves: a
 * banner that pages through its data, one page view per item (a support-library ViewPager), with
 * indicator dots at the bottom and automatic turning.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout indicator;
    private int[] dotIds;
    private long turningTime;
    private boolean turning;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (turning && adapter != null && adapter.getCount() > 1) {
                // After the last page this sets item 0, so the pager runs back over every page;
                // the library's own pager loops on to the first page as if it came next.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            if (turning) {
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    /** Shows one page per item of datas; each page's view comes from a new holder. */
    public <T> ConvenientBanner setPages(final CBViewHolderCreator<T> holderCreator, List<T> datas) {
        // The pages use a copy of datas, so later changes to the caller's list never reach the
        // pager; the library's adapter keeps the caller's list itself.
        final List<T> items = new ArrayList<>(datas);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, items.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        return this;
    }

    /** Dot drawables: [0] for the other pages, [1] for the page shown. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        dotIds = pageIndicatorId;
        buildDots();
        return this;
    }

    /** Turns to the next page every autoTurningTime milliseconds, back to the first after the last. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        turning = true;
        removeCallbacks(turn);
        postDelayed(turn, turningTime);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turn);
            postDelayed(turn, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void buildDots() {
        indicator.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        if (dotIds == null || adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            indicator.addView(dot);
        }
        updateDots();
    }

    private void updateDots() {
        if (dotIds == null) {
            return;
        }
        int current = pager.getCurrentItem();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(i == current ? dotIds[1] : dotIds[0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
