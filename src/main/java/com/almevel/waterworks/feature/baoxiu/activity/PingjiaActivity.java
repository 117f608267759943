/*
 * Lets a user rate a finished work order and submit the rating. start puts a BaoxiuBLBean into the
 * intent extras, handlerIntent reads it back into mBdkhListBean, and initUiAndListener shows its
 * work order number, masked name, card number and address, or closes the screen if the bean is
 * empty. Pressing commit turns the checked button in each of the two radio groups into a code,
 * checks that both were chosen and passes everything to PingjiaPresenter.commit. The presenter
 * answers through Showsuccess or Showerror, and both close the progress dialog opened before the
 * call.
 */
package com.almevel.waterworks.feature.baoxiu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.baoting.data.BaoxiuBLBean;
import com.almevel.waterworks.feature.baoxiu.BaoxiuContract;
import com.almevel.waterworks.feature.baoxiu.presenter.PingjiaPresenter;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;

import java.util.concurrent.TimeUnit;

public class PingjiaActivity extends BaseActivity<PingjiaPresenter> implements BaoxiuContract.IPingjiaView {

    /**
     * Extra key shared by start, which writes the bean, and handlerIntent, which reads it.
     */
    public static final String PARAM_BdkhListBean = "PARAM_BdkhListBean";

    @Bind(R.id.tv_workorderid)
    TextView mTvWorkorderid;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_useraddress)
    TextView mTvUseraddress;
    @Bind(R.id.tb_chuli_manyi)
    RadioButton mTbChuliManyi;
    @Bind(R.id.tb_chuli_yiban)
    RadioButton mTbChuliYiban;
    @Bind(R.id.tb_chuli_bumanyi)
    RadioButton mTbChuliBumanyi;
    @Bind(R.id.rg_chuli)
    RadioGroup  mRgChuli;
    @Bind(R.id.tb_weixiu_manyi)
    RadioButton mTbWeixiuManyi;
    @Bind(R.id.tb_weixiu_yiban)
    RadioButton mTbWeixiuYiban;
    @Bind(R.id.tb_weixiu_bumanyi)
    RadioButton mTbWeixiuBumanyi;
    @Bind(R.id.rg_weixiu)
    RadioGroup  mRgWeixiu;
    @Bind(R.id.tv_question)
    EditText    mTvQuestion;
    @Bind(R.id.btn_commit)
    Button      mBtnCommit;

    /**
     * Stays null when the extra is missing, so initUiAndListener checks it before calling any
     * getter on it.
     */
    private BaoxiuBLBean mBdkhListBean;


    @Override
    public int initContentView() {
        return R.layout.activity_pingjia;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("评价");
        // Returning right after finish keeps the lines below from calling getters on an empty
        // bean.
        if (ObjUtil.isEmpty(mBdkhListBean)) {
            ToastUtils.showShort(this, "网络请求错误，请检查网络", Toast.LENGTH_LONG);
            finish();
            return;
        }

        mTvWorkorderid.setText("工单号" + mBdkhListBean.getWorkorderid());
        mTvNickname.setText(StringUtil.hideString(mBdkhListBean.getUsernname()) + "(用热号" + mBdkhListBean.getUsercardno() + ")");
        mTvUseraddress.setText(mBdkhListBean.getUseraddress());

        // throttleFirst passes the first click and drops any more clicks within the next second,
        // so a quick double tap sends only one commit.
        bindSubscription(RxView.clicks(mBtnCommit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Each group maps its checked button to "1", "2" or "3" in button order. With
                    // nothing checked, getCheckedRadioButtonId returns -1, no case matches and the
                    // code stays empty.
                    String chuli = "";String weixiu="";
                    switch (mRgChuli.getCheckedRadioButtonId()){
                        case R.id.tb_chuli_manyi:
                           chuli ="1";
                            break;
                        case R.id.tb_chuli_yiban:
                            chuli ="2";
                            break;
                        case R.id.tb_chuli_bumanyi:
                            chuli ="3";
                            break;
                    }

                    switch (mRgWeixiu.getCheckedRadioButtonId()){
                        case R.id.tb_weixiu_manyi:
                            weixiu ="1";
                            break;
                        case R.id.tb_weixiu_yiban:
                            weixiu ="2";
                            break;
                        case R.id.tb_weixiu_bumanyi:
                            weixiu ="3";
                            break;
                    }

                    // For example, mRgChuli on its second button and mRgWeixiu unchecked gives "2"
                    // and "", so the toast is shown and nothing is sent.
                    if (StringUtil.isEmpty(chuli) || StringUtil.isEmpty(weixiu)){
                        ToastUtils.showShort(this,"请选择满意程度",Toast.LENGTH_LONG);
                        return;
                    }

                    // This dialog is closed again only by Showsuccess or Showerror.
                    showProgressDialog();
                    // The question text is sent as typed and may be empty.
                    getPresenter().commit(UserInfoCache.getMyUserInfo().getUserid(),mBdkhListBean.getUsercode(),
                            mBdkhListBean.getWorkorderid(),
                            chuli,
                            weixiu,mTvQuestion.getText().toString());
                }));
    }


    @Override
    public void handlerIntent(Bundle b) {
        // Without the key, mBdkhListBean keeps whatever value it had before.
        if (b.containsKey(PARAM_BdkhListBean)) {
            mBdkhListBean = b.getParcelable(PARAM_BdkhListBean);
        }
    }

    @Nullable
    @Override
    protected PingjiaPresenter createPresenter() {
        return new PingjiaPresenter(this);
    }

    public static void start(Context context, BaoxiuBLBean _BdkhListBean) {
        Intent t = new Intent();
        t.setClass(context, PingjiaActivity.class);
        t.putExtra(PARAM_BdkhListBean, _BdkhListBean);
        context.startActivity(t);
    }

    @Override
    public void Showsuccess(String _s) {
        hideProgressDialog();
        ToastUtils.showShort(this,"评价成功",Toast.LENGTH_LONG);
        this.finish();
    }

    @Override
    public void Showerror(String _errror, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this,_errror,_type);
    }
}
