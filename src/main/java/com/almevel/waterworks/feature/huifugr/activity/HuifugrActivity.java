/*
 * Shows a screen whose pager holds three fragment pages that the user cannot swipe between. Three
 * tab text views pick the page instead. Each tab handler recolors the tabs, moves the pager and
 * calls loadData on that page's fragment. A BaoxiuShenqingEvent from RxBusUtil does the same for
 * the middle page. tv_kt_ybt is shown only while the first page is selected.
 */
package com.almevel.waterworks.feature.huifugr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.data.BaoxiuShenqingEvent;
import com.almevel.waterworks.feature.huifugr.fragment.HuifuBanliFragment;
import com.almevel.waterworks.feature.huifugr.fragment.YiBaotingFragment;
import com.almevel.waterworks.feature.huifugr.fragment.YiHuifuFragment;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;
import com.almevel.waterworks.widget.VPFragmentAdapter;
import com.almevel.waterworks.widget.XViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HuifugrActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    XViewPager viewpager;
    @Bind(R.id.tv_bt)
    TextView tv_bt;
    @Bind(R.id.tv_bxbl)
    TextView tv_bxbl;
    @Bind(R.id.tv_ybx)
    TextView tv_ybx;
    @Bind(R.id.tv_kt_ybt)
    TextView tv_kt_ybt;

    /**
     * The order of this list fixes the page indices. The click handlers rely on it when they call
     * setCurrentItem and cast fragments.get(i). Reordering the list gives a ClassCastException or
     * loads the wrong page.
     */
    private List<Fragment> fragments;


    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter of its own. Each fragment does its own loading.
        return null;
    }

    /**
     * No intent extras are read, so the starting page is always 0.
     */
    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_huifugr;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("恢复供热");

        fragments = new ArrayList<>();
        fragments.add(new YiBaotingFragment());
        fragments.add(new HuifuBanliFragment());
        fragments.add(new YiHuifuFragment());


        //默认设置不可滑动
        viewpager.setEnableScroll(false);
        // The limit equals the fragment count, 3. ViewPager then keeps every page alive instead of
        // destroying pages that are off screen.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragments));

        // The starting state matches the tv_bt handler, but no tab colors are set here.
        viewpager.setCurrentItem(0);
        ((YiBaotingFragment) fragments.get(0)).loadData();
        tv_kt_ybt.setVisibility(View.VISIBLE);


        // throttleFirst passes the first click and drops any more within one second. A quick
        // double tap therefore calls loadData only once.
        bindSubscription(RxView.clicks(tv_bt)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The selected tab gets a color_2290ca background and white text. The other
                    // two tabs get color_d1d1d1 and color_a1a1a1.
                    tv_bt.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                    tv_bxbl.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                    tv_ybx.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));

                    tv_bt.setTextColor(getResources().getColor(R.color.white));
                    tv_bxbl.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                    tv_ybx.setTextColor(getResources().getColor(R.color.color_a1a1a1));

                    viewpager.setCurrentItem(0);
                    ((YiBaotingFragment) fragments.get(0)).loadData();
                    tv_kt_ybt.setVisibility(View.VISIBLE);
                }));

        // Selects page 1 and hides tv_kt_ybt, with the same color scheme as the first tab.
        bindSubscription(RxView.clicks(tv_bxbl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    tv_bt.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                    tv_bxbl.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                    tv_ybx.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));

                    tv_bt.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                    tv_bxbl.setTextColor(getResources().getColor(R.color.white));
                    tv_ybx.setTextColor(getResources().getColor(R.color.color_a1a1a1));

                    viewpager.setCurrentItem(1);
                    ((HuifuBanliFragment) fragments.get(1)).loadData();
                    tv_kt_ybt.setVisibility(View.GONE);
                }));

        // Selects page 2 and hides tv_kt_ybt, with the same color scheme as the first tab.
        bindSubscription(RxView.clicks(tv_ybx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    tv_bt.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                    tv_bxbl.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                    tv_ybx.setBackgroundColor(getResources().getColor(R.color.color_2290ca));

                    tv_bt.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                    tv_bxbl.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                    tv_ybx.setTextColor(getResources().getColor(R.color.white));

                    viewpager.setCurrentItem(2);
                    ((YiHuifuFragment) fragments.get(2)).loadData();
                    tv_kt_ybt.setVisibility(View.GONE);
                }));

        // The bus carries objects of any type, so the handler filters them by class.
        // bindToLifecycle ends the stream with the activity's lifecycle.
        bindSubscription(RxBusUtil.getInstance().toObserverable()
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    // Only BaoxiuShenqingEvent is handled, and other objects are ignored. The
                    // block repeats the tv_bxbl handler with no throttle, so each event reloads
                    // page 1.
                    if (o instanceof BaoxiuShenqingEvent) {
                        tv_bt.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                        tv_bxbl.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                        tv_ybx.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));

                        tv_bt.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                        tv_bxbl.setTextColor(getResources().getColor(R.color.white));
                        tv_ybx.setTextColor(getResources().getColor(R.color.color_a1a1a1));

                        viewpager.setCurrentItem(1);
                        ((HuifuBanliFragment) fragments.get(1)).loadData();
                        tv_kt_ybt.setVisibility(View.GONE);
                    }
                }));
    }
}
