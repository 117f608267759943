/*
 * Shows a two-tab screen: two TextViews act as tab headers over a pager that holds one fragment
 * per tab. Swiping between pages is turned off, so only taps on the headers change the page.
 * initContentView supplies the layout; initUiAndListener then sets the texts, builds the fragment
 * list, attaches the adapter and subscribes to header clicks. Each tap recolors both headers so
 * the chosen one gets the highlight background and white text, then moves the pager to that tab's
 * index.
 */
package com.almevel.waterworks.feature.module.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.feature.module.fragment.RdFuwuWangdianFragment;
import com.almevel.waterworks.feature.module.fragment.YhFuwuWangdianFragment;
import com.almevel.waterworks.widget.VPFragmentAdapter;
import com.almevel.waterworks.widget.XViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 网点界面
 */
public class WangdianActivity extends BaseActivity {


    @Bind(R.id.tv_bx)
    TextView tv_bx;
    @Bind(R.id.tv_normal)
    TextView tv_normal;
    //视图
    @Bind(R.id.viewpager)
    XViewPager viewpager;
    /**
     * Order matters: index 0 is the first header's page and index 1 the second's, matching the
     * setCurrentItem calls in the click handlers.
     */
    private List<Fragment> fragments;

    @Override
    public int initContentView() {
        return R.layout.activity_baoxiu;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("服务网点");
        tv_normal.setText("热电服务网点");
        tv_bx.setText("缴费银行");
        fragments = new ArrayList<>();
        fragments.add(new RdFuwuWangdianFragment());
        fragments.add(new YhFuwuWangdianFragment());
        viewpager.setEnableScroll(false);
        // The limit equals the page count (2), so both fragments stay alive when switching tabs
        // and keep their state.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(),
                fragments));
        viewpager.setCurrentItem(0);
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // quick repeated taps run the handler once. The resulting subscription is handed to
        // bindSubscription.
        bindSubscription(RxView.clicks(tv_normal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        tv_normal.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                        tv_bx.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                        tv_normal.setTextColor(getResources().getColor(R.color.white));
                        tv_bx.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                        viewpager.setCurrentItem(0);
                    }
                }));

        bindSubscription(RxView.clicks(tv_bx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        tv_normal.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                        tv_bx.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                        tv_normal.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                        tv_bx.setTextColor(getResources().getColor(R.color.white));
                        viewpager.setCurrentItem(1);
                    }
                }));
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Override
    @Nullable
    protected BasePresenter createPresenter() {
        return null;
    }
}
