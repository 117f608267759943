/*
 * Lets the user change the bank account for a refund record. start packs seven strings into launch
 * extras, and handlerIntent copies whichever of them are present into fields. initUiAndListener
 * then fills the views from those fields and turns the comma-separated bank list into spinner
 * choices. A throttled tap on the submit text sends the record number, the chosen bank and the
 * typed card number to TFPresenter. The progress dialog opened at that point is closed by the
 * presenter's update callbacks, which either show a success toast and close the screen or show the
 * error.
 */
package com.almevel.waterworks.feature.tuifei.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.tuifei.TFContract;
import com.almevel.waterworks.feature.tuifei.presenter.TFPresenter;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class TuifeiUpdateActivity extends BaseActivity<TFPresenter> implements TFContract.ITFView {
    @Bind(R.id.tv_tfxg_username)
    TextView tv_tfxg_username;
    @Bind(R.id.tv_tfxg_yhmc)
    Spinner tv_tfxg_yhmc;
    @Bind(R.id.tv_tfxg_yhdz)
    TextView tv_tfxg_yhdz;
    @Bind(R.id.tv_tfxg_tfje)
    TextView tv_tfxg_tfje;
    @Bind(R.id.et_tfxg_yhkh)
    EditText et_tfxg_yhkh;
    @Bind(R.id.tv_tfxg_cxtf)
    TextView tv_tfxg_cxtf;
    private Gson mGson;
    private Context context;

    private String userCode;//用热号
    private String mRefusetotal;//退费金额
    private String username;//用户名
    private String yhmc;//银行名称
    private String tfbh;//退费编号
    private String yhdz;//用户地址
    private String ktje;

    public static final String PARAM_USERCODE = "PARAM_USERCODE";
    public static final String PARAM_REFUSETOTAL = "PARAM_REFUSETOTAL";
    public static final String PARAM_USERNAME = "PARAM_USERNAME";
    public static final String PARAM_YHMC = "PARAM_YHMC";
    public static final String PARAM_TFBH = "PARAM_TFBH";
    public static final String PARAM_YHDZ = "PARAM_YHDZ";
    public static final String PARAM_KTJE = "PARAM_KTJE";


    @Override
    public int initContentView() {
        return R.layout.activity_tuifeiupdate;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("换银行卡");
        mGson = new Gson();
        // Needs yhmc from the launch extras; each comma-separated piece becomes one spinner
        // choice, so "A,B" gives two entries and a value without commas gives one.
        String[] yhmcs = yhmc.split(",");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_spinner_view, yhmcs);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tv_tfxg_yhmc.setAdapter(adapter);
        // The name is masked by StringUtil.hideString before it is shown, and userCode is appended
        // in parentheses.
        tv_tfxg_username.setText(StringUtil.hideString(username) + "(用热号" + userCode + ")");
        tv_tfxg_yhdz.setText(yhdz);
        tv_tfxg_tfje.setText(ktje);
        // throttleFirst lets only the first tap in each one-second window through, so quick
        // repeated taps do not send duplicate update requests.
        bindSubscription(RxView.clicks(tv_tfxg_cxtf).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            String zhmc = tv_tfxg_yhmc.getSelectedItem().toString();
            String yhkh = et_tfxg_yhkh.getText().toString();
            // An empty card number sends nothing and only shows a prompt toast.
            if (yhkh != null && !yhkh.equals("")) {
                // The dialog opened here stays up until ShowsuccessUpdate or ShowerrorUpdate hides
                // it.
                showProgressDialog();
                HashMap params = new HashMap<>();
                // The request carries the cached user's id, the record number tfbh, the selected
                // bank as zhmc and the typed card number as yhzh.
                params.put("userid", UserInfoCache.getMyUserInfo().getUserid());
                params.put("tfbh", tfbh);
                params.put("zhmc", zhmc);
                params.put("yhzh", yhkh);
                getPresenter().getdataUpdate(ConstansUrl.updatezhxx_URL, params);
            } else {
                ToastUtils.showShort(this, "请录入银行卡号", 1);
            }
        }));
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        // Each extra is copied only if its key is present, so a missing key leaves the field null.
        if (bundle.containsKey(PARAM_USERCODE)) {
            userCode = bundle.getString(PARAM_USERCODE);
        }
        if (bundle.containsKey(PARAM_REFUSETOTAL)) {
            mRefusetotal = bundle.getString(PARAM_REFUSETOTAL);
        }
        if (bundle.containsKey(PARAM_USERNAME)) {
            username = bundle.getString(PARAM_USERNAME);
        }
        if (bundle.containsKey(PARAM_YHMC)) {
            yhmc = bundle.getString(PARAM_YHMC);
        }
        if (bundle.containsKey(PARAM_TFBH)) {
            tfbh = bundle.getString(PARAM_TFBH);
        }
        if (bundle.containsKey(PARAM_YHDZ)) {
            yhdz = bundle.getString(PARAM_YHDZ);
        }
        if (bundle.containsKey(PARAM_KTJE)) {
            ktje = bundle.getString(PARAM_KTJE);
        }

    }

    @Nullable
    @Override
    protected TFPresenter createPresenter() {
        return new TFPresenter(this);
    }

    public static void start(Context context, String usercode, String refusetotal, String username,
                              String yhmc, String tfbh, String yhdz, String ktje) {
        // Each argument goes under the PARAM_ key that handlerIntent reads back.
        Intent intent = new Intent();
        intent.setClass(context, TuifeiUpdateActivity.class);
        intent.putExtra(PARAM_USERCODE, usercode);
        intent.putExtra(PARAM_REFUSETOTAL, refusetotal);
        intent.putExtra(PARAM_USERNAME, username);
        intent.putExtra(PARAM_YHMC, yhmc);
        intent.putExtra(PARAM_TFBH, tfbh);
        intent.putExtra(PARAM_YHDZ, yhdz);
        intent.putExtra(PARAM_KTJE, ktje);
        context.startActivity(intent);
    }

    @Override
    public void Showsuccess(String response) {
        // The generic callbacks only close the progress dialog.
        hideProgressDialog();
    }
    @Override
    public void Showerror(String e, int errorcode) {
        hideProgressDialog();
    }

    @Override
    public void ShowsuccessSubmit(String response) {

    }

    @Override
    public void ShowerrorSubmit(String e, int errorcode) {

    }

    @Override
    public void ShowsuccessUpdate(String response) {
        // On success the dialog is closed, a toast confirms the change, and finish closes this
        // screen.
        hideProgressDialog();
        ToastUtils.showShort(this, "修改账户成功", 1);
        finish();
    }

    @Override
    public void ShowerrorUpdate(String e, int errorcode) {
        hideProgressDialog();
        // The error text from the presenter is shown as given, and errorcode is passed on to the
        // toast.
        ToastUtils.showShort(this, e, errorcode);
    }
}
