/*
 * Shows the activity_rebiaosearch layout under a titled bar, with no listeners and no intent
 * handling; createPresenter returns null, so this screen has no presenter.
 */
package com.almevel.waterworks.feature.module.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;

public class RebiaoSearchActivity extends BaseActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_rebiaosearch;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("热表查询");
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
