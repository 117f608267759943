/*
 * Hosts a three-page pager of fragments under a titled bar and switches pages from three tab text
 * views. Each tab click, throttled to one per second, repaints all three tabs so the chosen one
 * gets the highlight background and white text. It then moves the pager and calls loadData on that
 * page's fragment. A BaoxiuShenqingEvent on the RxBus does the same as tapping the middle tab. The
 * fragments list is the shared state: its order 0, 1, 2 must match every cast and setCurrentItem
 * call.
 */
package com.almevel.waterworks.feature.baoting.activity;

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
import com.almevel.waterworks.feature.baoting.fragment.BaotingBanliFragment;
import com.almevel.waterworks.feature.baoting.fragment.BaotingFragment;
import com.almevel.waterworks.feature.baoting.fragment.YibaotingFragment;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;
import com.almevel.waterworks.widget.VPFragmentAdapter;
import com.almevel.waterworks.widget.XViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaoTingActivity extends BaseActivity{




    @Bind(R.id.viewpager)
    XViewPager viewpager;
    /**
     * Filled in initUiAndListener: index 0 holds BaotingFragment, 1 holds BaotingBanliFragment and
     * 2 holds YibaotingFragment. The handlers cast by index, so reordering the list makes a cast
     * throw ClassCastException.
     */
    private List<Fragment> fragments;


    @Bind(R.id.tv_bt)
    TextView tv_bt;

    @Bind(R.id.tv_bxbl)
    TextView tv_bxbl;


    @Bind(R.id.tv_ybx)
    TextView tv_ybx;

    @Override
    public int initContentView() {
        return R.layout.activity_baoting;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("报停");
        fragments = new ArrayList<Fragment>();


        fragments.add(new BaotingFragment());
        fragments.add(new BaotingBanliFragment());

        fragments.add(new YibaotingFragment());


        // Swiping is turned off, so pages change only through the tabs or the bus event, and each
        // change repaints the tabs.
        viewpager.setEnableScroll(false);
        // The limit equals the page count of 3, so all pages stay attached while off screen and
        // later loadData calls reach the same instances.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragments));
        // No click fires for the starting page, so its fragment is told to load here.
        viewpager.setCurrentItem(0);
        ((BaotingFragment)fragments.get(0)).loadData();


        // throttleFirst lets the first tap through and drops further taps for one second, so fast
        // taps don't start repeated loads.
        bindSubscription(RxView.clicks(tv_bt)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // color_2290ca with white text marks the chosen tab; color_d1d1d1 with
                    // color_a1a1a1 text marks the other two.
                    tv_bt.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                    tv_bxbl.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                    tv_ybx.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                    tv_bt.setTextColor(getResources().getColor(R.color.white));
                    tv_bxbl.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                    tv_ybx.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                    viewpager.setCurrentItem(0);
                    ((BaotingFragment)fragments.get(0)).loadData();
                })
        );

        // Middle tab: highlights tv_bxbl, then shows and reloads page 1.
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
                    ((BaotingBanliFragment)fragments.get(1)).loadData();
                })
        );

        //已报修
        bindSubscription(RxView.clicks(tv_ybx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Third tab: highlights tv_ybx, then shows and reloads page 2.
                    tv_bt.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                    tv_bxbl.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                    tv_ybx.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                    tv_bt.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                    tv_bxbl.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                    tv_ybx.setTextColor(getResources().getColor(R.color.white));
                    viewpager.setCurrentItem(2);
                    ((YibaotingFragment)fragments.get(2)).loadData();
                })
        );


        // The bus stream passes through bindToLifecycle and is also handed to bindSubscription,
        // tying it to the activity's lifetime.
        bindSubscription(
                RxBusUtil.getInstance()
                        .toObserverable()
                        .compose(bindToLifecycle())
                        .subscribe(object -> {
                            // Objects of any other type on the bus are ignored. This event selects
                            // page 1 and reloads it, exactly as a tap on tv_bxbl does.
                            if (object instanceof BaoxiuShenqingEvent) {
                                //报修申请成功
                                tv_bt.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                                tv_bxbl.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                                tv_ybx.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                                tv_bt.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                                tv_bxbl.setTextColor(getResources().getColor(R.color.white));
                                tv_ybx.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                                viewpager.setCurrentItem(1);
                                ((BaotingBanliFragment)fragments.get(1)).loadData();
                            }
                        })
        );


    }


    @Override
    public void handlerIntent(Bundle bundle) {

    }


    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
