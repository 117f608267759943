/*
 * Hosts two complaint fragments in a pager that cannot be swiped and is switched by two header
 * tabs. Each fragment's index in the list is its page: 0 is the normal list and 1 is the
 * in-progress list. A tab click, limited to one per second, recolors both tabs, selects that tab's
 * page and calls loadData on its fragment. A BaoxiuShenqingEvent on the RxBus takes the same path
 * as the in-progress tab. No presenter is used.
 */
package com.almevel.waterworks.feature.tousu.activity;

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
import com.almevel.waterworks.feature.tousu.fragment.CewenBanliFragment;
import com.almevel.waterworks.feature.tousu.fragment.CewenNormalFragment;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;
import com.almevel.waterworks.widget.VPFragmentAdapter;
import com.almevel.waterworks.widget.XViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TousuActivity extends BaseActivity {

    private List<Fragment> fragments;

    @Bind(R.id.viewpager)
    XViewPager viewpager;

    @Bind(R.id.tv_normal)
    TextView tv_normal;

    @Bind(R.id.tv_bx)
    TextView tv_bx;


    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initContentView() {
        // Shares the activity_baoxiu layout, so the second tab is relabelled below.
        return R.layout.activity_baoxiu;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("供热投诉");
        tv_bx.setText("投诉办理中");
        fragments = new ArrayList<>();
        fragments.add(new CewenNormalFragment());
        fragments.add(new CewenBanliFragment());
        ((CewenBanliFragment)(fragments.get(1))).zzlx = "供热";
        viewpager.setEnableScroll(false);
        // A limit equal to the page count (2) keeps both fragments alive while switching.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragments));
        viewpager.setCurrentItem(0);
        ((CewenNormalFragment) (fragments.get(0))).loadData();

        // throttleFirst passes the first click and drops any others within the next second.
        bindSubscription(RxView.clicks(tv_normal).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tv_normal.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
            tv_bx.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
            tv_normal.setTextColor(getResources().getColor(R.color.white));
            tv_bx.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            viewpager.setCurrentItem(0);
            ((CewenNormalFragment) (fragments.get(0))).loadData();
        }));
        bindSubscription(RxView.clicks(tv_bx).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showBanli()));
        // A filed complaint (BaoxiuShenqingEvent) switches to the in-progress tab and reloads it,
        // as in the other hosts.
        bindSubscription(RxBusUtil.getInstance().toObserverable().compose(bindToLifecycle()).subscribe(o -> {
            if (o instanceof BaoxiuShenqingEvent) {
                showBanli();
            }
        }));
    }

    /**
     * 切换到投诉办理中并刷新
     */
    private void showBanli() {
        // Mirrors the tv_normal handler with the colors swapped.
        tv_normal.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
        tv_bx.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
        tv_normal.setTextColor(getResources().getColor(R.color.color_a1a1a1));
        tv_bx.setTextColor(getResources().getColor(R.color.white));
        viewpager.setCurrentItem(1);
        ((CewenBanliFragment) (fragments.get(1))).loadData();
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }


}
