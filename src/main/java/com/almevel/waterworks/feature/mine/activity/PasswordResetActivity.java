/*
 * Screen that sets a new password for a phone number passed in through the launch intent. start
 * stores the phone under PARAM_PHONE, handlerIntent reads it back, and initUiAndListener reuses
 * the password-forget layout by hiding the third field and relabelling the first two as new
 * password and confirmation. A click on the submit text, throttled to one per second, validates
 * both entries and, only if they pass, hands the phone and password to
 * PasswordForgetPresenter.findpassword1.
 */
package com.almevel.waterworks.feature.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.feature.mine.MineContract;
import com.almevel.waterworks.feature.mine.presenter.PasswordForgetPresenter;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;

import java.util.concurrent.TimeUnit;

public class PasswordResetActivity extends BaseActivity<PasswordForgetPresenter> implements MineContract.IView {

    @Bind(R.id.et_oldpassword)
    EditText mEtOldpassword;
    @Bind(R.id.et_newpassword)
    EditText mEtNewpassword;
    @Bind(R.id.et_newpassword1)
    EditText mEtNewpassword1;
    @Bind(R.id.tv_zhuce)
    TextView mTvZhuce;
    @Bind(R.id.rl_newpassword1)
    RelativeLayout rl_newpassword1;
    public final static String PARAM_PHONE = "PARAM_PHONE";

    @Override
    public int initContentView() {
        return R.layout.activity_passwordforget;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("修改密码");
        // The third password row is hidden, so only the first two fields take input;
        // mEtNewpassword1 is bound but not read here.
        rl_newpassword1.setVisibility(View.GONE);
        mEtOldpassword.setHint("请输入新密码");
        mEtNewpassword.setHint("新密码确认");
        // throttleFirst drops clicks within one second of the last accepted one, so a double tap
        // sends a single request; the subscription is handed to BaseActivity through
        // bindSubscription.
        bindSubscription(RxView.clicks(mTvZhuce)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String psw1 = mEtOldpassword.getText().toString();
                    String psw2 = mEtNewpassword.getText().toString();
                    // confirmLogin returns true when validation fails, and then nothing is sent.
                    if (confirmLogin(psw1, psw2)) {
                        return;
                    }
                    getPresenter().findpassword1(phone,psw1);
                }));
    }

    /**
     * Returns true on the first failing check, after focusing the offending field and showing a
     * toast: empty first entry, then mismatch. For example "abc" and "abd" fail the equality
     * check, while "abc" twice returns false.
     */
    private boolean confirmLogin(String psw1, String psw2) {
        if (StringUtil.isEmpty(psw1)) {
            mEtOldpassword.requestFocus();
            ToastUtils.showShort(this, "密码不能为空", 1);
            return true;
        }
        if (!psw1.equals(psw2)) {
            mEtNewpassword.requestFocus();
            ToastUtils.showShort(this, "两次密码输入不一致，请重新输入", 1);
            return true;
        }
        return false;
    }

    private  String phone;
    @Override
    public void handlerIntent(Bundle _Data) {

        // If the extra is missing, phone stays null and is passed to the presenter as is.
        if (_Data.containsKey(PARAM_PHONE)){
            phone = _Data.getString(PARAM_PHONE);
        }
    }

    @Nullable
    @Override
    protected PasswordForgetPresenter createPresenter() {
        return new PasswordForgetPresenter(this);
    }

    /**
     * The phone given here becomes the PARAM_PHONE extra read back in handlerIntent.
     */
    public static void start(Context _Context,String phone) {
        Intent _Intent = new Intent();
        _Intent.setClass(_Context, PasswordResetActivity.class);
        _Intent.putExtra(PARAM_PHONE,phone);
        _Context.startActivity(_Intent);
    }
}
