/*
 * Two-tab measurement screen on a pager whose swiping is turned off. The tabs tv_normal and tv_bx
 * each recolour both tabs, select page 0 or 1, and tell that page's fragment to load its data. A
 * BaoxiuShenqingEvent posted on the app's RxBus switches to page 1 in the same way as a tap on
 * tv_bx. The screen has no presenter of its own.
 */
package com.almevel.waterworks.feature.cewen.activity;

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
import com.almevel.waterworks.feature.cewen.fragment.CewenBanliFragment;
import com.almevel.waterworks.feature.cewen.fragment.CewenNormalFragment;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;
import com.almevel.waterworks.widget.VPFragmentAdapter;
import com.almevel.waterworks.widget.XViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CewenActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    XViewPager viewpager;
    @Bind(R.id.tv_normal)
    TextView tv_normal;
    @Bind(R.id.tv_bx)
    TextView tv_bx;
    private List<Fragment> fragments;


    @Override
    public int initContentView() {
        // Reuses the repair screen's layout; the title and the second tab's label are replaced
        // below.
        return R.layout.activity_baoxiu;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("申请测温");
        tv_bx.setText("测温办理中");

        // The order in which fragments are added fixes the page indexes used by every cast below:
        // 0 is CewenNormalFragment and 1 is CewenBanliFragment. zzlx is set on page 1 before the
        // adapter is attached.
        fragments = new ArrayList<>();
        fragments.add(new CewenNormalFragment());
        fragments.add(new CewenBanliFragment());
        ((CewenBanliFragment) fragments.get(1)).zzlx = "供热";
        // With swiping off, pages change only through the tabs or the event, so the tab colours
        // always match the selected page.
        viewpager.setEnableScroll(false);
        // The limit equals the page count (2), so both fragments stay alive and each keeps its
        // state while the other is shown.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragments));
        // Page 0 is selected and loaded right away because no tab click happens at startup.
        viewpager.setCurrentItem(0);
        ((CewenNormalFragment) fragments.get(0)).loadData();

        // throttleFirst lets through only the first tap in each one-second window. Quick repeated
        // taps therefore start loadData once, not several times.
        bindSubscription(RxView.clicks(tv_normal).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tv_normal.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
            tv_bx.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));

            tv_normal.setTextColor(getResources().getColor(R.color.white));
            tv_bx.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            viewpager.setCurrentItem(0);
            ((CewenNormalFragment) fragments.get(0)).loadData();
        }));

        // Mirror of the handler above, for page 1.
        bindSubscription(RxView.clicks(tv_bx).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tv_normal.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
            tv_bx.setBackgroundColor(getResources().getColor(R.color.color_2290ca));

            tv_normal.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            tv_bx.setTextColor(getResources().getColor(R.color.white));
            viewpager.setCurrentItem(1);
            ((CewenBanliFragment) fragments.get(1)).loadData();
        }));

        // compose(bindToLifecycle()) ends this stream with the activity's lifecycle. Other event
        // types on the bus are ignored, and unlike the tap handlers this path has no throttle.
        bindSubscription(RxBusUtil.getInstance().toObserverable().compose(bindToLifecycle()).subscribe(o -> {
            if(o instanceof BaoxiuShenqingEvent){
                tv_normal.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                tv_bx.setBackgroundColor(getResources().getColor(R.color.color_2290ca));

                tv_normal.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                tv_bx.setTextColor(getResources().getColor(R.color.white));
                viewpager.setCurrentItem(1);
                ((CewenBanliFragment) fragments.get(1)).loadData();
            }
        }));
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; each fragment loads its own data.
        return null;
    }

}
