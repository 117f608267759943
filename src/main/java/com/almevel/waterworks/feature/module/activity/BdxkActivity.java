/*
 * Form screen that reads et_cardnumber and et_shenfennumber, checks that both are non-empty, and
 * passes them with the cached user id to BdxkPresenter.bangding. On success it posts
 * RefreshNewEvent on RxBus, so BdkhActivity reloads, and then closes itself; on error it hides the
 * dialog and shows a toast.
 */
package com.almevel.waterworks.feature.module.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.data.RefreshNewEvent;
import com.almevel.waterworks.feature.module.BdxkContract;
import com.almevel.waterworks.feature.module.presenter.BdxkPresenter;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class BdxkActivity extends BaseActivity<BdxkPresenter> implements BdxkContract.IView {
    @Bind(R.id.et_cardnumber)
    EditText et_cardnumber;
    @Bind(R.id.et_shenfennumber)
    EditText et_shenfennumber;
    @Bind(R.id.btn_bangding)
    Button btn_bangding;

    @Override
    public int initContentView() {
        return R.layout.activity_bdxk;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("绑定新卡");
        // throttleFirst keeps only the first click in each one-second window, so rapid taps send a
        // single request.
        bindSubscription(RxView.clicks(btn_bangding)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The dialog is shown before validation; bangding hides it again when a
                        // field is empty, and otherwise Showsuccess or Showerror hides it.
                        showProgressDialog();
                        bangding();
                    }
                }));
    }

    private void bangding() {
        final String usercard = et_cardnumber.getText().toString();
        final String usershenfen = et_shenfennumber.getText().toString();
        // confirmLogin returns true when an input is missing, so the true branch stops here. The
        // ID field value goes first and the card value second, matching confirmLogin's parameter
        // order.
        if (confirmLogin(usershenfen, usercard)) {
            hideProgressDialog();
        } else {
            getPresenter().bangding(UserInfoCache.getMyUserInfo().getUserid(), usershenfen, usercard);
        }
    }

    /**
     * Checks that both inputs are filled in and shows a hint for the first empty one.
     *
     * @return true if an input is missing
     */
    private boolean confirmLogin(String usernum, String password) {
        boolean flag = false;
        // et_shenfennumber is checked first, so when both fields are empty only its hint shows and
        // it takes focus.
        if (StringUtil.isEmpty(usernum)) {
            et_shenfennumber.requestFocus();
            ToastUtils.showShort(this, "房主身份证号不能为空", 1);
            flag = true;
        } else if (StringUtil.isEmpty(password)) {
            et_cardnumber.requestFocus();
            ToastUtils.showShort(this, "用热号不能为空", 1);
            flag = true;
        }
        return flag;
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Nullable
    @Override
    protected BdxkPresenter createPresenter() {
        return new BdxkPresenter(this);
    }

    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();
        ToastUtils.showShort(this, "绑定新卡成功", 1);
        // Sent before finish so that BdkhActivity's bus subscription reloads its list.
        RxBusUtil.getInstance().send(new RefreshNewEvent());
        finish();

    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);
    }
}
