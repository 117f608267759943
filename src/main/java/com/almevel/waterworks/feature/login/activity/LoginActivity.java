/*
 * Runs the login screen. Taps on the login button are validated, and valid credentials go to
 * LoginPresenter together with the device id. On success the user info JSON is parsed with Gson,
 * stored in AuthPreferences and UserInfoCache, and the screen moves to MainActivity and finishes.
 * A remember flag, toggled by either of two controls and restored at startup, decides whether the
 * username and password are kept in preferences. The back key and the title bar's left button both
 * open MainActivity instead of simply closing.
 */
package com.almevel.waterworks.feature.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.data.UserInfo;
import com.almevel.waterworks.feature.account.activity.ForgetPwdActivity;
import com.almevel.waterworks.feature.account.activity.ZcxyActivity;
import com.almevel.waterworks.feature.login.LoginContract;
import com.almevel.waterworks.feature.login.presenter.LoginPresenter;
import com.almevel.waterworks.feature.main.activity.MainActivity;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.sputils.AuthPreferences;

import java.util.concurrent.TimeUnit;

/**
 * 登录Activity
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.IView {

    /**
     * The same preference key is written on every toggle and again after a successful login.
     */
    private static final String KEY_IS_JIZHU = "jizhu";

    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_login)
    TextView tvLogin;

    @Bind(R.id.tv_zhuce)
    TextView tv_zhuce;
    @Bind(R.id.tv_forgetpwd)
    TextView tv_forgetpwd;
    @Bind(R.id.tv_autologin)
    TextView tv_autologin;
    @Bind(R.id.iv_autologin)
    ImageView iv_autologin;
    /**
     * Mirrors the stored remember flag. It is set from preferences at startup and flipped by
     * either remember control.
     */
    private boolean isAutoLogin = false;
    /**
     * These credentials are read back into the fields only when the remember flag is set.
     */
    private static final String KEY_USERNAME = "etUsername";
    private static final String KEY_PASSWORD = "etPassword";

    private static final String KICK_OUT = "KICK_OUT";
    /**
     * Created in initUiAndListener and used only by showSuccessLogin.
     */
    private Gson mGson;

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initUiAndListener() {
        //标题栏
        getTitleBar().setSimpleMode("登陆");
        getTitleBar().getLeftView().setVisibility(View.VISIBLE);
        getTitleBar().setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMainActivity();
            }
        });

        mGson = new Gson();


        // throttleFirst accepts one click per second, so a double tap sends one login request. The
        // progress dialog opens before validation, and login closes it again if the input is
        // rejected.
        bindSubscription(RxView.clicks(tvLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            showProgressDialog();
            login();
        }));
        bindSubscription(RxView.clicks(tv_zhuce).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            startActivity(new Intent(this,ZcxyActivity.class));

        }));
        bindSubscription(RxView.clicks(tv_forgetpwd).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            startActivity(new Intent(this,ForgetPwdActivity.class));

        }));
        // The image and the label share the same toggle. The new value is saved at once, not only
        // after a successful login.
        bindSubscription(RxView.clicks(iv_autologin).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
             isAutoLogin = !isAutoLogin;
            AuthPreferences.saveBoolean(KEY_IS_JIZHU,isAutoLogin);
            if (isAutoLogin){
                iv_autologin.setImageResource(R.drawable.btn_check_press);
            }else {
                iv_autologin.setImageResource(R.drawable.btn_check_normal);
            }
        }));
        bindSubscription(RxView.clicks(tv_autologin).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            isAutoLogin = !isAutoLogin;
            AuthPreferences.saveBoolean(KEY_IS_JIZHU,isAutoLogin);
            if (isAutoLogin){
                iv_autologin.setImageResource(R.drawable.btn_check_press);
            }else {
                iv_autologin.setImageResource(R.drawable.btn_check_normal);
            }
        }));
        // With the flag off, isAutoLogin keeps false and both fields stay empty.
        if (AuthPreferences.getBoolean(KEY_IS_JIZHU)){
            isAutoLogin = true;
            iv_autologin.setImageResource(R.drawable.btn_check_press);
            etUsername.setText(AuthPreferences.getString(KEY_USERNAME));
            etPassword.setText(AuthPreferences.getString(KEY_PASSWORD));
        }
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    private void login() {
        //判断是否符合登录条件
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        // confirmLogin returns true when the input is rejected, so this branch stops before any
        // request is sent.
        if (confirmLogin(username, password)) {
            hideProgressDialog();
            return;
        }
        // The progress dialog stays open until showErrorLogin or showSuccessLogin hides it.
        getPresenter().login(username, password,ObjUtil.getDeviceId(this));
    }

    @Nullable
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    private void showMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity Context start this screen, and CLEAR_TASK removes the
        // task's existing activities so login becomes its only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }

    /**
     * 判断是否符合登录条件
     *
     * @param phoneNum 账号
     * @param code     密码
     */
    private boolean confirmLogin(String phoneNum, String code) {
        // Starts as rejected and becomes false only when both fields are non-empty. The username
        // is checked first: ("", "x") focuses the username field and returns true.
        boolean confirmPass = true;
        if (StringUtil.isEmpty(phoneNum)) {
            etUsername.requestFocus();
            ToastUtils.showShort(this, "手机号不能为空", 1);

        } else if (StringUtil.isEmpty(code)) {
            etPassword.requestFocus();
            ToastUtils.showShort(this, "密码不能为空", 1);

        } else {
            confirmPass = false;
        }
        return confirmPass;
    }

    /**
     * 登陆失败，提示失败原因
     * @param reason 原因
     */
    @Override
    public void showErrorLogin(String reason, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, reason,_type);
    }

    /**
     * 登陆成功，并保存用户信息
     * @param jsonObject 用来解析到序列化对象的字符串
     */

    @Override
    public void showSuccessLogin(String jsonObject) {
        Logger.e("showSuccessLogin"+jsonObject);
        hideProgressDialog();
        // Parsing comes before any storage. If fromJson throws, nothing is saved and "解析错误" is
        // shown with type 1.
        try{
            UserInfo _UserInfo = mGson.fromJson(jsonObject,UserInfo.class);
            AuthPreferences.saveUserinfo(jsonObject);
            UserInfoCache.setMyUserInfo(_UserInfo);

            // When remembered, both credentials are stored. Otherwise only the password is blanked
            // and the saved username is left as it was.
            if (isAutoLogin){
                AuthPreferences.saveBoolean(KEY_IS_JIZHU,true);
                AuthPreferences.saveString(KEY_USERNAME,etUsername.getText().toString());
                AuthPreferences.saveString(KEY_PASSWORD,etPassword.getText().toString());
            }else {
                AuthPreferences.saveBoolean(KEY_IS_JIZHU,false);
                AuthPreferences.saveString(KEY_PASSWORD,"");
            }
            // Navigation happens only after user info and credentials are stored.
            showMainActivity();
        }catch(Exception e){
            showErrorLogin("解析错误",1);
        }
    }

    @Override
    protected boolean isOnGestureBack(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back opens MainActivity and finishes this screen, and false is returned; other keys go
        // to the default handling.
        if ( keyCode == KeyEvent.KEYCODE_BACK) {
            showMainActivity();
        }else{
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
