/*
 * Screen with two throttled labels that either move on to registration or close. It declares a
 * RegisterPresenter type and the register view interface, but it creates no presenter and its view
 * callbacks do nothing.
 */
package com.almevel.waterworks.feature.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.feature.account.AccountContract;
import com.almevel.waterworks.feature.account.presenter.RegisterPresenter;

import java.util.concurrent.TimeUnit;

public class ZcxyActivity extends BaseActivity<RegisterPresenter> implements AccountContract.IRegisterView {

    @Bind(R.id.tv_zcxy_bty)
    TextView tv_zcxy_bty;
    @Bind(R.id.tv_zcxy_ty)
    TextView tv_zcxy_ty;


    @Override
    public int initContentView() {
        return R.layout.acitivity_zcxy;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("注册协议");
        // Starts RegisterActivity and finishes this screen, so pressing Back on the registration
        // screen skips it.
        bindSubscription(RxView.clicks(tv_zcxy_ty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(new Intent(this, RegisterActivity.class));
                    finish();
                }));

        // Just finishes; like the other label, clicks within a second of an accepted one are
        // dropped.
        bindSubscription(RxView.clicks(tv_zcxy_bty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    finish();
                }));

    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Nullable
    @Override
    protected RegisterPresenter createPresenter() {
        // Returning null leaves the screen without a presenter, so nothing calls Showsuccess or
        // Showerror here.
        return null;
    }

    @Override
    public void Showsuccess(String _str) {

    }

    @Override
    public void Showerror(String _str, int _type) {

    }
}
