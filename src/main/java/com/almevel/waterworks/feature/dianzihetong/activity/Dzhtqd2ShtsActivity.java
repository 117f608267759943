/*
 * Final page of the signing flow: it shows a prompt with one confirm button that returns to the
 * contract list. It reads the same extras as Dzhtqd2Activity and registers itself in
 * AppManager.dzhtqdContextlist. The confirm button and the back key both call backActivity.
 * backActivity finishes every registered page after the first entry, which it treats as the
 * DzhtlbActivity list page, then resets that page to its first tab and reloads its pending list.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.lzy.imagepicker.bean.ImageItem;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.feature.dianzihetong.presenter.StepPresenter;
import com.almevel.waterworks.util.AppManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Dzhtqd2ShtsActivity extends BaseActivity<StepPresenter> implements BaoxiuContract.IStepView {
    private static final int REQUEST_IMAGE = 1;        //相册选择请求码
    @Bind(R.id.tv_dzhtqd2_shts_qd)     TextView tv_dzhtqd2_shts_qd;
    private ArrayList<ImageItem> mSelectPath = null;
    /**
     * 接收传递进来的参数
     */
    public String contractprocessno;  //  电子合同流水号
    public DzhtdqBean dzhtdqBean;    //  待签电子合同信息
    private String mPhoneno;           //  签署方联系方式
    private String mEmail;             //   签署方邮箱
    private String mRefundmode;        //   退款方式
    public final static String PARAM_contractprocessno ="PARAM_contractprocessno";
    public final static String PARAM_DaiqianListBean ="PARAM_DaiqianListBean";
    public final static String PARAM_phoneno ="PARAM_phoneno";
    public final static String PARAM_email ="PARAM_email";
    public final static String PARAM_refundmode ="PARAM_refundmode";
    @Override
    public int initContentView() {
        return R.layout.acitivity_dzhtqd2_shts;
    }
    @Override
    public void initUiAndListener() {
        // Because this page adds itself to the list, backActivity finishes it along with the
        // earlier signing pages.
        AppManager.dzhtqdContextlist.add(this);
        getTitleBar().setSimpleMode("电子合同签署");
        // throttleFirst drops further taps within one second of the first, so backActivity runs
        // once per burst.
        bindSubscription(RxView.clicks(tv_dzhtqd2_shts_qd).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((aVoid) -> {
                    backActivity();
                }));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化intent参数
     */
    @Override
    public void handlerIntent(Bundle bundle) {
        // Reads the keys written by start(); a missing key leaves its field null.
        if(bundle.containsKey(PARAM_contractprocessno)) {
            contractprocessno = bundle.getString(PARAM_contractprocessno);
        }
        if(bundle.containsKey(PARAM_DaiqianListBean)) {
            dzhtdqBean = bundle.getParcelable(PARAM_DaiqianListBean);
        }
        if(bundle.containsKey(PARAM_phoneno)) {
            mPhoneno = bundle.getString(PARAM_phoneno);
        }
        if(bundle.containsKey(PARAM_email)) {
            mEmail = bundle.getString(PARAM_email);
        }
        if(bundle.containsKey(PARAM_refundmode)) {
            mRefundmode = bundle.getString((PARAM_refundmode));
        }
    }

    @Nullable
    @Override
    protected StepPresenter createPresenter() {
        return new StepPresenter(this);
    }
    /**
     * 启动该页面
     * @param context           上下文
     * @param contractprocessno                 合同流水号
     * @param phoneno           签署方号码
     * @param email             签署方邮箱
     * @param refundmode        退款方式
     * @param daiqianListBean 要签署的文件
     */
    public static void start(Context context,String contractprocessno, String phoneno,String email,String refundmode , DzhtdqBean daiqianListBean) {
        Intent intent = new Intent();
        intent.setClass(context, Dzhtqd2ShtsActivity.class);
        intent.putExtra(PARAM_contractprocessno,contractprocessno);
        intent.putExtra(PARAM_DaiqianListBean,daiqianListBean);
        intent.putExtra(PARAM_phoneno,phoneno);
        intent.putExtra(PARAM_email,email);
        intent.putExtra(PARAM_refundmode,refundmode);
        context.startActivity(intent);
    }


    @Override
    public void Showsuccess(String response) {
    }

    @Override
    public void Showerror(String code, int _type) {

    }

    @Override
    public void updatePhonenoShowsuccess(String response) {

    }

    @Override
    public void updatePhonenoShowerror(String code, int _type) {

    }


    /**
     * 拦截返回键，回到合同列表页
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true and handled by backActivity instead. Other
        // keys return false without reaching the base class.
        boolean isreturn = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                isreturn = true;
                backActivity();
                break;
        }
        return isreturn;
    }



    public void backActivity(){
        // Entry 0 must be a DzhtlbActivity, because it is cast to that type below. An empty list
        // skips all of this.
        if (AppManager.dzhtqdContextlist.size() > 0) {
            int _iSize = AppManager.dzhtqdContextlist.size();
            // Index 1 is used on every pass because each removal shifts the later entries down.
            // With 4 entries the loop runs 3 times, finishing the entries that started at
            // positions 1, 2 and 3 and leaving only entry 0.
            for (int i=1; i< _iSize ; i++){
                AppManager.dzhtqdContextlist.get(1).finish();
                AppManager.dzhtqdContextlist.remove(1);
            }
            DzhtlbActivity _dzhtlbActivity = (DzhtlbActivity) AppManager.dzhtqdContextlist.get(0);
            // Colours the pending tab as selected and the signed tab as unselected, matching the
            // pager page set below.
            _dzhtlbActivity.tv_dzhtlb_dq.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
            _dzhtlbActivity.tv_dzhtlb_yq.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
            _dzhtlbActivity.tv_dzhtlb_dq.setTextColor(getResources().getColor(R.color.white));
            _dzhtlbActivity.tv_dzhtlb_yq.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            // Moves the pager to page 0 and records that in iNowFragment. The pending fragment's
            // presenter then fetches again with the list page's stored filter, so that list is
            // reloaded.
            _dzhtlbActivity.xvp_dzhtlb_lb.setCurrentItem(0);
            _dzhtlbActivity.iNowFragment = 0;
            _dzhtlbActivity.dzhtdqFragment.getPresenter().getData(_dzhtlbActivity.findParamsJO);
        }
    }
}
