/*
 * Lets the signed-in user change their password. Taps on the submit text, throttled to one per
 * second, run four checks in order: old password, new password and confirmation must be non-empty,
 * then new and confirmation must match. The first check that fails focuses its field and shows a
 * toast. Only when all checks pass is the request handed to PasswordForgetPresenter.
 */
package com.almevel.waterworks.feature.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.mine.MineContract;
import com.almevel.waterworks.feature.mine.presenter.PasswordForgetPresenter;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;

import java.util.concurrent.TimeUnit;

public class PasswordForgetActivity extends BaseActivity<PasswordForgetPresenter> implements MineContract.IView{

    @Bind(R.id.et_oldpassword)
    EditText  mEtOldpassword;
    @Bind(R.id.et_newpassword)
    EditText mEtNewpassword;
    @Bind(R.id.et_newpassword1)
    EditText mEtNewpassword1;
    @Bind(R.id.tv_zhuce)
    TextView mTvZhuce;

    @Override
    public int initContentView() {
        return R.layout.activity_passwordforget;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("修改密码");
        bindSubscription(RxView.clicks(mTvZhuce).
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (StringUtil.isEmpty(mEtOldpassword.getText().toString())) {
                        mEtOldpassword.requestFocus();
                        ToastUtils.showShort(PasswordForgetActivity.this, "请输入旧密码", 1);
                    } else if (StringUtil.isEmpty(mEtNewpassword.getText().toString())) {
                        mEtNewpassword.requestFocus();
                        ToastUtils.showShort(PasswordForgetActivity.this, "请输入新密码", 1);
                    }else if (StringUtil.isEmpty(mEtNewpassword1.getText().toString())) {
                        mEtNewpassword1.requestFocus();
                        ToastUtils.showShort(PasswordForgetActivity.this, "请输入密码确认", 1);
                    }else if (!mEtNewpassword.getText().toString().equals(  mEtNewpassword1.getText().toString())) {
                        mEtNewpassword1.requestFocus();
                        ToastUtils.showShort(PasswordForgetActivity.this, "两次密码输入不一致", 1);
                    }
                    else {
                        // The phone number comes from the cached user info, not from the form. The
                        // confirmation is sent as the new password; it equals the new-password
                        // field once the check above has passed.
                        getPresenter().findpassword(UserInfoCache.getMyUserInfo().getPhoneno(),mEtOldpassword.getText().toString(), mEtNewpassword1.getText().toString());}
                }));
    }


    @Override
    public void handlerIntent(Bundle bundle) {
    }

    @Nullable
    @Override
    protected PasswordForgetPresenter createPresenter() {
        // The activity itself is the Context given to the presenter.
        return new PasswordForgetPresenter(this);
    }


}
