/*
 * Shows a five-column icon grid from MyAdapter, where each tap position opens one screen. The
 * drawable list and the switch in the tap listener must keep the same order. Every tap first
 * checks the user cache and sends a missing user to LogoutHelper.logout instead of opening
 * anything.
 */
package com.almevel.waterworks.feature.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.account.activity.UpdateInfoActivity;
import com.almevel.waterworks.feature.main.adapter.MyAdapter;
import com.almevel.waterworks.feature.module.activity.RebiaoSearchActivity;
import com.almevel.waterworks.feature.tuifei.activity.TuifeiActivity;
import com.almevel.waterworks.util.LogoutHelper;
import com.almevel.waterworks.util.ObjUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多: a grid like the home one with the service screens the home grid has no room for. Each
 * needs a cached user, as on the home grid.
 */
public class MoreActivity extends BaseActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_more;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("更多");
        // Order fixes which position opens which screen: 退费, 信息修改, 热表查询
        List<Integer> mdata = new ArrayList<>();
        mdata.add(R.drawable.icon_tf);
        mdata.add(R.drawable.icon_xxxg);
        mdata.add(R.drawable.icon_rbcx);
        RecyclerView recycleview = (RecyclerView) findViewById(R.id.recycleview);
        // With five columns, the three icons fill part of one row.
        recycleview.setLayoutManager(new GridLayoutManager(this, 5));
        MyAdapter adapter = new MyAdapter(mdata, this);
        adapter.setOnItemListener((view, position) -> {
            // Checked on each tap, so it catches a logout made while this screen was open.
            if (ObjUtil.isEmpty(UserInfoCache.getMyUserInfo())) {
                LogoutHelper.logout(this);
                return;
            }
            // Positions outside 0 to 2 match no case and do nothing.
            switch (position) {
                case 0:
                    startActivity(new Intent(this, TuifeiActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(this, UpdateInfoActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(this, RebiaoSearchActivity.class));
                    break;
            }
        });
        // The tap listener is set above, before the adapter is attached to the grid.
        recycleview.setAdapter(adapter);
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
