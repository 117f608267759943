/*
 * Hosts the two repair tabs in a swipe-disabled XViewPager and switches between them from two
 * header labels or from an event bus. Page 0 is BaoxiuNormalFragment and page 1 is
 * BaoxiuBanliFragment; every switch recolours the labels so the selected one gets the color_2290ca
 * background and white text, moves the pager, then calls loadData on the fragment now shown. A
 * BaoxiuShenqingEvent on RxBusUtil selects the second tab exactly as tapping tv_bx does.
 */
package com.almevel.waterworks.feature.baoxiu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.data.BaoxiuShenqingEvent;
import com.almevel.waterworks.feature.baoxiu.fragment.BaoxiuBanliFragment;
import com.almevel.waterworks.feature.baoxiu.fragment.BaoxiuNormalFragment;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;
import com.almevel.waterworks.widget.VPFragmentAdapter;
import com.almevel.waterworks.widget.XViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaoXiuActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    XViewPager viewpager;
    @Bind(R.id.tv_normal)
    TextView tv_normal;
    @Bind(R.id.tv_bx)
    TextView tv_bx;


    /**
     * Order matters: the handlers below cast index 0 and 1 to specific fragment types.
     */
    private List<Fragment> fragments;

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_baoxiu;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("报修");

        fragments = new ArrayList<>();
        fragments.add(new BaoxiuNormalFragment());
        fragments.add(new BaoxiuBanliFragment());

        // Pages change only through the labels, and an offscreen limit equal to the page count
        // keeps both fragments alive when switching.
        viewpager.setEnableScroll(false);
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragments));
        // The first tab is loaded directly because no click happens for the initial selection.
        viewpager.setCurrentItem(0);

        ((BaoxiuNormalFragment) fragments.get(0)).loadData();

        // throttleFirst drops further taps within one second, so a quick double tap triggers a
        // single loadData.
        bindSubscription(RxView.clicks(tv_normal).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tv_normal.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
            tv_bx.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
            tv_normal.setTextColor(getResources().getColor(R.color.white));
            tv_bx.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            viewpager.setCurrentItem(0);
            ((BaoxiuNormalFragment) fragments.get(0)).loadData();
        }));

        bindSubscription(RxView.clicks(tv_bx).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tv_normal.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
            tv_bx.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
            tv_normal.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            tv_bx.setTextColor(getResources().getColor(R.color.white));
            viewpager.setCurrentItem(1);
            ((BaoxiuBanliFragment) fragments.get(1)).loadData();
        }));


        // compose(bindToLifecycle()) ties this bus subscription to the activity lifecycle so late
        // events do not reach torn-down views.
        bindSubscription(RxBusUtil.getInstance()
                .toObserverable()
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    // Other event types on the shared bus are ignored.
                    if (o instanceof BaoxiuShenqingEvent) {
                        tv_normal.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                        tv_bx.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                        tv_normal.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                        tv_bx.setTextColor(getResources().getColor(R.color.white));
                        viewpager.setCurrentItem(1);
                        ((BaoxiuBanliFragment) fragments.get(1)).loadData();
                    }

                }));
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // Null because this screen sends no requests itself; loading happens in the fragments'
        // loadData.
        return null;
    }


}
