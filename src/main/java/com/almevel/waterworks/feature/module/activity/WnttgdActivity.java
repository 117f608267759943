/*
 * Shows a titled screen whose content is one fragment hosted in a pager that cannot be swiped.
 * start launches the screen from a Context with an intent that carries no extras. initContentView
 * names the layout, and initUiAndListener creates the fragment, puts it in a one-item list and
 * attaches that list through VPFragmentAdapter. The fragment is kept in a public field, so other
 * code can reach the same instance the pager shows.
 */
package com.almevel.waterworks.feature.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.feature.module.WnttgdContract;
import com.almevel.waterworks.feature.module.fragment.WnttgdFragment;
import com.almevel.waterworks.feature.module.presenter.WnttgdPresenter;
import com.almevel.waterworks.widget.VPFragmentAdapter;
import com.almevel.waterworks.widget.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 -- 温暖头条
 */
public class WnttgdActivity extends BaseActivity<WnttgdPresenter> implements WnttgdContract.IView {

    @Bind(R.id.xvp_wnttgd_lb)
    XViewPager xvp_wnttgd_lb;
    private List<Fragment> fragmentlist;
    public WnttgdFragment wnttgdFragment;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WnttgdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.acitivity_wnttgd;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("温暖头条");

        wnttgdFragment = new WnttgdFragment();
        fragmentlist = new ArrayList<>();
        fragmentlist.add(wnttgdFragment);

        xvp_wnttgd_lb.setEnableScroll(false);
        // The offscreen limit equals the list size (1), so the pager never tears down its only
        // page.
        xvp_wnttgd_lb.setOffscreenPageLimit(fragmentlist.size());
        xvp_wnttgd_lb.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragmentlist));
        xvp_wnttgd_lb.setCurrentItem(0);
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Override
    @Nullable
    protected WnttgdPresenter createPresenter() {
        return null;
    }

    @Override
    public void Showerror(String value, int type) {

    }

    @Override
    public void Showsuccess(String tips) {

    }
}
