/*
 * Runs the first step of signing a contract. It receives a phone number, a process number and a
 * DzhtdqBean through the intent and fills the form from them. When mTvDetail is tapped, with taps
 * throttled, it validates the form and asks StepPresenter to run step1. The presenter reports back
 * through the IStepView callbacks: on success the chosen name and id-card entries are stored in
 * the bean and Dzhtqd4Activity or Dzhtqd2Activity opens, depending on the contract name; on error
 * a toast appears. One specific contract name also shows the refund-method views and a notice
 * dialog, and makes a refund choice mandatory.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.data.HetongFinishEvent;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.feature.dianzihetong.presenter.StepPresenter;
import com.almevel.waterworks.util.AppManager;
import com.almevel.waterworks.util.FormatTextUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;

import java.util.concurrent.TimeUnit;

public class Dzhtqd1Activity extends BaseActivity<StepPresenter> implements BaoxiuContract.IStepView {
    /**
     * These extra keys are read back in handlerIntent, and start writes the same three keys, so
     * both places must change together.
     */
    public final static String PARAM_phoneno = "PARAM_phoneno";
    public final static String PARAM_contractprocessno = "PARAM_contractprocessno";
    public final static String PARAM_DaiqianListBean = "PARAM_DaiqianListBean";
    private String phoneno;
    private String contractprocessno;
    @Bind(R.id.spinner_dzht_yhmc)
    Spinner spinner_dzht_yhmc;
    @Bind(R.id.tv_useraddress)
    TextView mTvUseraddress;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.tv_jiliangfangshi)
    TextView mTvJiliangfangshi;
    @Bind(R.id.spinner_dzht_sfz)
    Spinner spinner_dzht_sfz;
    /**
     * Filled only from the intent in handlerIntent. initUiAndListener and both success callbacks
     * dereference it, so the activity needs the PARAM_DaiqianListBean extra.
     */
    private DzhtdqBean dzhtdqBean;
    private String truecode="";
    @Bind(R.id.tv_tuifeifs)
    TextView tv_tuifeifs;
    @Bind(R.id.rg_chuli)
    RadioGroup rg_chuli;
    @Bind(R.id.et_phone)
    TextView mEtPhone;
    @Bind(R.id.ck_gxlxfs)
    CheckBox mCkGxlxfs;
    @Bind(R.id.et_email)
    EditText mEtEmail;
    @Bind(R.id.tv_detail)
    TextView mTvDetail;




    @Override
    public int initContentView() {
        return R.layout.acitivity_dzhtqd1;
    }

    @Override
    public void initUiAndListener() {
        // Adds this instance to the static list AppManager.dzhtqdContextlist, which is shared
        // beyond this activity.
        AppManager.dzhtqdContextlist.add(this);

        getTitleBar().setSimpleMode("电子合同签署");
        // The cached user's phone is written first, but the phoneno extra is written into the same
        // view further down, so the extra's value is what the form ends up showing.
        if(StringUtil.isNotEmpty(UserInfoCache.getMyUserInfo().getPhoneno())){
            mEtPhone.setText(UserInfoCache.getMyUserInfo().getPhoneno());
        }

        // The bean holds the names as one comma-separated string, and each piece becomes a spinner
        // entry: "A,B" gives two entries. An empty string still yields one empty entry, so
        // getSelectedItem later has an item to return.
        String[] _yhmc_arr = dzhtdqBean.getUsername().split(",");
        ArrayAdapter<String> adapter_yhmc = new ArrayAdapter<>(this, R.layout.item_spinner_view, _yhmc_arr);
        adapter_yhmc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_dzht_yhmc.setAdapter(adapter_yhmc);

        // Id cards are split the same way into their own spinner. The two spinners are chosen
        // independently, so nothing ties a name to the id card at the same position.
        String[] _sfz_arr =dzhtdqBean.getUseridcard().split(",");
        ArrayAdapter<String> adapter_sfz = new ArrayAdapter<>(this, R.layout.item_spinner_view, _sfz_arr);
        adapter_sfz.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_dzht_sfz.setAdapter(adapter_sfz);

        //初始化
        mTvUseraddress.setText(dzhtdqBean.getUseraddress());
        mEtPhone.setText(phoneno);
        mTvArea.setText(dzhtdqBean.getArea());
        mTvJiliangfangshi.setText(dzhtdqBean.getMetrology());
        // This case-insensitive match on the literal switches the refund-method branch. The same
        // comparison appears again in confirm and in both success callbacks, so a change to the
        // name must be made in all four places.
        if("居民热计量合同".equalsIgnoreCase(dzhtdqBean.getContractname())){

            tv_tuifeifs.setVisibility(View.VISIBLE);
            rg_chuli.setVisibility(View.VISIBLE);

            AlertDialog alertDialog1 = new AlertDialog.Builder(Dzhtqd1Activity.this)
                    .setTitle("提醒")//标题
                    .setMessage("本合同签署成功后按照供热计量价格收费。请于11月15日前一次性缴纳按面积计算全额热费，采暖期结束后进行费用结算（按用热量收费额超过面积收费额的，超过部分收费上限不超过10%）。本合同签署成功后，有效期为一个采暖季。执行文件：济发改物价[2017]463号文件")//内容
                    .create();
            alertDialog1.show();

        }else{
            tv_tuifeifs.setVisibility(View.GONE);
            rg_chuli.setVisibility(View.GONE);
        }



        // bindToLifecycle ends this subscription along with the activity. Any HetongFinishEvent
        // posted on the bus, from any screen, closes this one.
        bindSubscription(RxBusUtil.getInstance().toObserverable()
                .compose(this.bindToLifecycle())
                .subscribe(o -> {
                    if (o instanceof HetongFinishEvent) {
                        finish();
                    }
                }));


        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap cannot send step1 twice.
        bindSubscription(RxView.clicks(mTvDetail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // confirm returns true when a check fails, so the request goes out only when
                    // it returns false.
                    if(!confirm()){
                        showProgressDialog();
                        // Sends the currently selected spinner texts, not the full comma-separated
                        // strings held in the bean.
                        String _yhmc= spinner_dzht_yhmc.getSelectedItem().toString();
                        String _sfz = spinner_dzht_sfz.getSelectedItem().toString();
                        getPresenter().step1(UserInfoCache.getMyUserInfo().getUserid(),_sfz,_yhmc,contractprocessno);
                    }
                }));
    }

    private boolean confirmLogin(String phoneNum){
        boolean flag = true;
        if(StringUtil.isEmpty(phoneNum)){
            mEtPhone.requestFocus();
            ToastUtils.showShort(this,"手机号不能为空",Toast.LENGTH_LONG);
        }else if(!FormatTextUtil.format(phoneNum,"^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")){
            ToastUtils.showShort(this,"请输入正确的手机号码",Toast.LENGTH_LONG);
        }else{
            flag = false;
        }
        return flag;
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast: empty phone, a
     * non-empty but malformed email, a phone that fails the pattern, then a missing refund choice
     * for the specific contract. An empty email passes. The pattern needs eleven digits: a
     * two-digit prefix from the listed set, then eight digits. So eleven digits starting with 13
     * pass, while eleven starting with 12 fail.
     */
    private boolean confirm(){
        boolean flag = true;
        if(StringUtil.isEmpty(mEtPhone.getText().toString())){
            ToastUtils.showShort(this,"签约手机号不能为空",Toast.LENGTH_LONG);
        }else if(StringUtil.isNotEmpty(mEtEmail.getText().toString()) && !FormatTextUtil.isEmail(mEtEmail.getText().toString())){
            ToastUtils.showShort(this,"请输入正确邮箱",Toast.LENGTH_LONG);
        }else if(!FormatTextUtil.format(mEtPhone.getText().toString(),"^(13[0-9]|14[579]|15[0-3,5-9]|16[0-9]|17[0135678]|18[0-9]|19[0-9])\\d{8}$")){
            ToastUtils.showShort(this,"请输入正确签约手机号",Toast.LENGTH_LONG);
        }
        else if("居民热计量合同".equalsIgnoreCase(dzhtdqBean.getContractname()) && !(rg_chuli.getCheckedRadioButtonId()==R.id.rb1 || rg_chuli.getCheckedRadioButtonId()==R.id.rb2 )){
            ToastUtils.showShort(this,"请选择退费方式",Toast.LENGTH_LONG);
        }else{
            flag = false;
        }

        return flag;
    }
    @Override
    public void handlerIntent(Bundle bundle) {
        // Each extra is read only when its key is present, so a missing key leaves its field null.
        if (bundle.containsKey(PARAM_phoneno)) {
            phoneno = bundle.getString(PARAM_phoneno);
        }
        if (bundle.containsKey(PARAM_contractprocessno)) {
            contractprocessno = bundle.getString(PARAM_contractprocessno);
        }
        if(bundle.containsKey(PARAM_DaiqianListBean)){
            dzhtdqBean = bundle.getParcelable(PARAM_DaiqianListBean);
        }

    }

    @Nullable
    @Override
    protected StepPresenter createPresenter() {
        return new StepPresenter(this);
    }

    /**
     * Builds an explicit intent carrying the three extras that handlerIntent reads. The bean is
     * put as a Parcelable, matching getParcelable on the receiving side.
     */
    public static void start(Context context, String phoneno, String contractprocessno, DzhtdqBean dzhtdqBean) {
        Intent intent = new Intent();
        intent.setClass(context, Dzhtqd1Activity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(PARAM_phoneno, phoneno);
        intent.putExtra(PARAM_contractprocessno, contractprocessno);
        intent.putExtra(PARAM_DaiqianListBean, dzhtdqBean);
        context.startActivity(intent);
    }


    /**
     * Replaces the bean's comma-separated name and id-card strings with the single selected
     * entries before passing the bean on, so the next screen sees only the chosen pair. The refund
     * flag is "1" for rb1 and "2" otherwise; confirm has already limited the choice to rb1 or rb2.
     */
    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();
        String _yhmc= spinner_dzht_yhmc.getSelectedItem().toString();
        String _sfz = spinner_dzht_sfz.getSelectedItem().toString();
        dzhtdqBean.setUsername(_yhmc);
        dzhtdqBean.setUseridcard(_sfz);
        if("居民热计量合同".equalsIgnoreCase(dzhtdqBean.getContractname())){
            Dzhtqd4Activity.start(this,contractprocessno,mEtPhone.getText().toString(),mEtEmail.getText().toString(),rg_chuli.getCheckedRadioButtonId()==R.id.rb1?"1":"2",dzhtdqBean);

        }else{
            Dzhtqd2Activity.start(this,contractprocessno,mEtPhone.getText().toString(),mEtEmail.getText().toString(),"",dzhtdqBean);

        }
    }

    /**
     * Hides the progress dialog opened before step1, then shows the returned text with the given
     * duration type.
     */
    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
    ToastUtils.showShort(this,code,_type);
    }

    /**
     * Follows the same steps as Showsuccess, so a phone-update result leads to the same next
     * screen with the same arguments.
     */
    @Override
    public void updatePhonenoShowsuccess(String response) {
        hideProgressDialog();
        String _yhmc= spinner_dzht_yhmc.getSelectedItem().toString();
        String _sfz = spinner_dzht_sfz.getSelectedItem().toString();
        dzhtdqBean.setUsername(_yhmc);
        dzhtdqBean.setUseridcard(_sfz);
        if("居民热计量合同".equalsIgnoreCase(dzhtdqBean.getContractname())){
            Dzhtqd4Activity.start(this,contractprocessno,mEtPhone.getText().toString(),mEtEmail.getText().toString(),rg_chuli.getCheckedRadioButtonId()==R.id.rb1?"1":"2",dzhtdqBean);

        }else{
            Dzhtqd2Activity.start(this,contractprocessno,mEtPhone.getText().toString(),mEtEmail.getText().toString(),"",dzhtdqBean);
        }

    }

    /**
     * Handles a phone-update error the same way Showerror handles a step1 error.
     */
    @Override
    public void updatePhonenoShowerror(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(Dzhtqd1Activity.this,code,_type);
    }
}
