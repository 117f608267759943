/*
 * Shows a service request form, fills it from launch extras and the cached user, and passes the
 * entered phone number and description to the presenter. handlerIntent copies the extras into
 * fields. initUiAndListener reads those fields to choose the title, show or hide the description
 * views, and wire up click and event-bus subscriptions. A submit goes through a confirmation
 * dialog and then commit, which validates the input and calls one of two presenter commit
 * overloads. The outcome arrives through Showsuccess or Showerror, and both hide the progress
 * dialog.
 */
package com.almevel.waterworks.feature.baoxiu.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.data.BaoxiuShenqingEvent;
import com.almevel.waterworks.data.CankaoEvent;
import com.almevel.waterworks.feature.baoxiu.BaoxiuContract;
import com.almevel.waterworks.feature.baoxiu.presenter.BaoxiushenqingPresenter;
import com.almevel.waterworks.util.FormatTextUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;

import java.util.concurrent.TimeUnit;

public class BaoxiuShenqingActivity extends BaseActivity<BaoxiushenqingPresenter> implements BaoxiuContract.IBaoxiushenqingView {

    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_useraddress)
    TextView mTvUseraddress;
    @Bind(R.id.tv_cankao)
    TextView tv_cankao;
    @Bind(R.id.tv_questiondes)
    TextView tv_questiondes;
    @Bind(R.id.et_phonenum)
    EditText et_phonenum;
    @Bind(R.id.tv_question)
    EditText mTvQuestion;
    @Bind(R.id.btn_commit)
    Button btn_commit;

    /**
     * The start methods write these extra keys and handlerIntent reads them. A key renamed on only
     * one side leaves its field null.
     */
    public static final String PARAM_USERCODE = "PARAM_USERCODE";
    public static final String PARAM_NUMBER = "PARAM_NUMBER";
    public static final String PARAM_ADDRESS = "PARAM_ADDRESS";
    public static final String PARAM_URL = "PARAM_URL";
    public static final String PARAM_TITLE = "PARAM_TITLE";
    public static final String PARAM_WORKORDERID = "PARAM_WORKORDERID";

    /**
     * These fields are filled only by handlerIntent. Any extra missing from the bundle leaves its
     * field null; for example, the four-argument start never sets title, url or workorderid.
     */
    private String userCode;
    private String address;
    private String number;
    private String url;
    private String title;
    private String workorderid;

    @Override
    public int initContentView() {
        return R.layout.activity_baoxiushenqing;
    }

    @Override
    public void initUiAndListener() {
        // The title picks the form's mode. An empty title keeps the default title. The titles in
        // the second and fourth branches hide the reference link and the question input with its
        // label, while every other title shows them. Each comparison puts the literal first, so a
        // null title cannot throw in these checks.
        if (StringUtil.isEmpty(title)) {
            getTitleBar().setSimpleMode("报修申请");
            tv_cankao.setVisibility(View.VISIBLE);
            mTvQuestion.setVisibility(View.VISIBLE);
            tv_questiondes.setVisibility(View.VISIBLE);
        } else if ("恢复供热".equalsIgnoreCase(title)) {
            getTitleBar().setSimpleMode(title);
            tv_cankao.setVisibility(View.GONE);
            mTvQuestion.setVisibility(View.GONE);
            tv_questiondes.setVisibility(View.GONE);
        } else if ("测温申请".equalsIgnoreCase(title)) {
            getTitleBar().setSimpleMode(title);
            tv_cankao.setVisibility(View.VISIBLE);
            mTvQuestion.setVisibility(View.VISIBLE);
            tv_questiondes.setVisibility(View.VISIBLE);
        } else if ("报停".equalsIgnoreCase(title)) {
            getTitleBar().setSimpleMode(title);
            tv_cankao.setVisibility(View.GONE);
            mTvQuestion.setVisibility(View.GONE);
            tv_questiondes.setVisibility(View.GONE);
        } else {
            getTitleBar().setSimpleMode(title);
            tv_cankao.setVisibility(View.VISIBLE);
            mTvQuestion.setVisibility(View.VISIBLE);
            tv_questiondes.setVisibility(View.VISIBLE);
        }
        // For as long as bindToLifecycle allows, a CankaoEvent from the shared bus replaces the
        // question text with its description. Every other event type is ignored.
        bindSubscription(RxBusUtil.getInstance().toObserverable().compose(bindToLifecycle()).subscribe(o -> {
            if (o instanceof CankaoEvent) {
                String des = ((CankaoEvent) o).getDes();
                mTvQuestion.setText(des);
            }
        }));
        // The phone field is prefilled from the cached user only when a number is stored.
        // Otherwise it keeps whatever the layout gives it.
        if (StringUtil.isNotEmpty(UserInfoCache.getMyUserInfo().getPhoneno())) {
            et_phonenum.setText(UserInfoCache.getMyUserInfo().getPhoneno());
        }
        mTvNickname.setText(number);
        mTvUseraddress.setText(address);
        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap opens one confirmation dialog, not two. Only the positive button goes on to
        // submit; the negative one just closes the dialog.
        bindSubscription(RxView.clicks(btn_commit).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(BaoxiuShenqingActivity.this);
            builder.setTitle("提示");
            builder.setMessage("是否继续？");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The progress dialog appears before validation runs, so every path must hide
                    // it again: commit does this on invalid input, and Showsuccess and Showerror
                    // do it on completion.
                    showProgressDialog();
                    commit();
                }
            });
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            builder.show();
        }));
        // The reference screen gets a category word taken from the title. Each of the three
        // special titles maps to its own word, and any other title, including a missing one, maps
        // to the default word.
        bindSubscription(RxView.clicks(tv_cankao).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if ("恢复供热".equalsIgnoreCase(title)) {
                CankaoAcitivity.start(BaoxiuShenqingActivity.this, "恢复");
            } else if ("测温申请".equalsIgnoreCase(title)) {
                CankaoAcitivity.start(BaoxiuShenqingActivity.this, "测温");
            } else if ("报停".equalsIgnoreCase(title)) {
                CankaoAcitivity.start(BaoxiuShenqingActivity.this, "报停");
            } else {
                CankaoAcitivity.start(BaoxiuShenqingActivity.this, "报修");
            }
        }));
    }

    /**
     * confirmLogin returns true for invalid input. The true branch therefore only hides the
     * progress dialog, and the false branch submits.
     */
    private void commit() {
        String phonenum = et_phonenum.getText().toString();
        String question = mTvQuestion.getText().toString();
        if (confirmLogin(phonenum, question)) {
            hideProgressDialog();
        } else {
            // A non-empty url selects the overload that also sends url and workorderid.
            // workorderid can still be null here when the screen was opened by the six-argument
            // start.
            if (StringUtil.isNotEmpty(url))
                getPresenter().commit(UserInfoCache.getMyUserInfo().getUserid(), userCode, phonenum, question, url, workorderid);
            else
                getPresenter().commit(UserInfoCache.getMyUserInfo().getUserid(), userCode, phonenum, question);
        }
    }

    // Returns true when the input is invalid and submission must be stopped.
    private boolean confirmLogin(String phoneNum, String code) {
        // The pattern describes 11 digits: a three-digit prefix from the listed ranges, then eight
        // more. For example, 13812345678 is "138" plus "12345678", while 12812345678 has no
        // matching alternative for "12". Focus moves to the field before the message is shown.
        if (StringUtil.isEmpty(phoneNum) || !FormatTextUtil.format(phoneNum, "^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")) {
            et_phonenum.requestFocus();
            ToastUtils.showShort(BaoxiuShenqingActivity.this, "请输入正确的手机号", Toast.LENGTH_LONG);
            return true;
        } else if ("测温申请".equalsIgnoreCase(title) && StringUtil.isEmpty(code)) {
            mTvQuestion.requestFocus();
            ToastUtils.showShort(BaoxiuShenqingActivity.this, "请输入问题描述", Toast.LENGTH_LONG);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        // The containsKey guards leave a field unchanged when its key is absent. A key that is
        // present with a null value still assigns null.
        if (bundle.containsKey(PARAM_USERCODE)) {
            userCode = bundle.getString(PARAM_USERCODE);
        }
        if (bundle.containsKey(PARAM_NUMBER)) {
            number = bundle.getString(PARAM_NUMBER);
        }
        if (bundle.containsKey(PARAM_ADDRESS)) {
            address = bundle.getString(PARAM_ADDRESS);
        }
        if (bundle.containsKey(PARAM_URL)) {
            url = bundle.getString(PARAM_URL);
        }
        if (bundle.containsKey(PARAM_TITLE)) {
            title = bundle.getString(PARAM_TITLE);
        }
        if (bundle.containsKey(PARAM_WORKORDERID)) {
            workorderid = bundle.getString(PARAM_WORKORDERID);
        }
    }

    @Nullable
    @Override
    protected BaoxiushenqingPresenter createPresenter() {
        return new BaoxiushenqingPresenter(this);
    }

    @Override
    public void Showsuccess(final String response) {
        hideProgressDialog();
        // The success message adds a suffix to the current title and falls back to fixed default
        // text when there is no title.
        if (StringUtil.isNotEmpty(title)) {
            ToastUtils.showShort(BaoxiuShenqingActivity.this, title + "成功", Toast.LENGTH_LONG);
        } else {
            ToastUtils.showShort(BaoxiuShenqingActivity.this, "报修申请成功", Toast.LENGTH_LONG);
        }
        // Posts a BaoxiuShenqingEvent to any bus subscriber, then closes the screen.
        RxBusUtil.getInstance().send(new BaoxiuShenqingEvent());
        finish();
    }

    @Override
    public void Showerror(String code, int type) {
        // Hides the progress dialog opened on confirmation, then shows code as the message text,
        // passing type straight through as the toast argument.
        hideProgressDialog();
        ToastUtils.showShort(BaoxiuShenqingActivity.this, code, type);
    }

    /**
     * The three launchers differ only in the extras they set. This one leaves title, url and
     * workorderid null in the launched screen.
     */
    public static void start(final Context context, String userCode, String number, String address) {
        Intent intent = new Intent();
        intent.setClass(context, BaoxiuShenqingActivity.class);
        intent.putExtra(PARAM_USERCODE, userCode);
        intent.putExtra(PARAM_NUMBER, number);
        intent.putExtra(PARAM_ADDRESS, address);
        context.startActivity(intent);
    }

    public static void start(final Context context, String userCode, String number, String address, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(context, BaoxiuShenqingActivity.class);
        intent.putExtra(PARAM_USERCODE, userCode);
        intent.putExtra(PARAM_NUMBER, number);
        intent.putExtra(PARAM_ADDRESS, address);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Only this launcher sets workorderid, and commit forwards it only when url is non-empty.
     */
    public static void start(final Context context, String userCode, String number, String address, String title, String url, String workorderid) {
        Intent intent = new Intent();
        intent.setClass(context, BaoxiuShenqingActivity.class);
        intent.putExtra(PARAM_USERCODE, userCode);
        intent.putExtra(PARAM_NUMBER, number);
        intent.putExtra(PARAM_ADDRESS, address);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_WORKORDERID, workorderid);
        context.startActivity(intent);
    }
}
