/*
 * Shows the final step of signing an electronic contract. The step displays the contract number,
 * signer, address, card number and today's date, plus a card image built from the card number and
 * address. start packs these values into an Intent, handlerIntent copies them into fields, and
 * initUiAndListener writes them to the views. The activity registers itself in the shared list
 * AppManager.dzhtqdContextlist. backActivity uses that list to finish every signing screen except
 * the first entry, which must be a DzhtlbActivity. It then switches that screen to its second tab
 * and reloads that tab's data.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.data.HetongFinishEvent;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.feature.dianzihetong.presenter.StepPresenter;
import com.almevel.waterworks.util.AppManager;
import com.almevel.waterworks.util.PictureUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Dzhtqd5Activity extends BaseActivity<StepPresenter> implements BaoxiuContract.IStepView {

    /**
     * These values are filled only by handlerIntent. A key missing from the extras leaves its
     * field null.
     */
    private String hetongNum;
    private String qiandingby;
    private String address;
    private String cardnum;
    private String data;
    private String url;
    private String htsm;
    private String contractname;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tv_qiandingren)
    TextView mTvQiandingren;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_cardnum)
    TextView mTvCardnum;
    @Bind(R.id.tv_riqi)
    TextView mTvRiqi;
    @Bind(R.id.tv_jiezhiqi)
    TextView mTvJiezhiqi;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.iv_dzhtqd5_yhkp)
    ImageView iv_dzhtqd5_yhkp;

    public static final String PARAM_hetongnum = "PARAM_hetongnum";
    public static final String PARAM_qiandingby = "PARAM_qiandingby";
    public static final String PARAM_address = "PARAM_address";
    public static final String PARAM_cardnum = "PARAM_cardnum";
    public static final String PARAM_data = "PARAM_data";
    public static final String PARAM_url = "PARAM_url";
    public static final String PARAM_htsm = "PARAM_htsm";
    public static final String PARAM_contractname = "PARAM_contractname";

    @Override
    public int initContentView() {
        return R.layout.acitivity_dzhtqd5;
    }

    @Override
    public void initUiAndListener() {
        // Adds this screen to the shared list that backActivity later trims back down to its first
        // entry.
        AppManager.dzhtqdContextlist.add(this);
        getTitleBar().setSimpleMode("电子合同签署");
        mTvNumber.setText(hetongNum);
        mTvQiandingren.setText(qiandingby);
        mTvAddress.setText(address);
        mTvCardnum.setText(cardnum);
        if ("居民热计量合同".equalsIgnoreCase(contractname)){
            tv_tip.setText(htsm);
        } else {
            tv_tip.setText(htsm);
        }
        iv_dzhtqd5_yhkp.setImageBitmap(PictureUtil.createCardImage(cardnum,address,this));
        // The date shown is the device's current day, formatted like 2024-03-05, not the value
        // passed in as PARAM_data.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mTvRiqi.setText(simpleDateFormat.format(new Date()));
        mTvQiandingren.setText(qiandingby);
        // throttleFirst passes only the first click in each one-second window. A double tap
        // therefore opens the web page and posts HetongFinishEvent once.
        bindSubscription(RxView.clicks(mTvSearch).
                throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            WebviewActivity.start(this,url,"电子合同签署");
            RxBusUtil.getInstance().send(new HetongFinishEvent());
        }));
        // bindSubscription ties the subscription to this activity through BaseActivity.
        bindSubscription(RxView.clicks(mTvBack).
                throttleFirst(1, TimeUnit.SECONDS).subscribe(obj ->
                backActivity()
        ));
    }

    @Override
    public void handlerIntent(Bundle extras) {
        // Each extra is copied only when its key is present. This keeps the field's earlier value,
        // null on a fresh instance, when the caller omits a key.
        if (extras.containsKey(PARAM_hetongnum)) {
            hetongNum = extras.getString(PARAM_hetongnum);
        }
        if (extras.containsKey(PARAM_qiandingby)) {
            qiandingby = extras.getString(PARAM_qiandingby);
        }
        if (extras.containsKey(PARAM_address)) {
            address = extras.getString(PARAM_address);
        }
        if (extras.containsKey(PARAM_cardnum)) {
            cardnum = extras.getString(PARAM_cardnum);
        }
        if (extras.containsKey(PARAM_data)) {
            data = extras.getString(PARAM_data);
        }
        if (extras.containsKey(PARAM_url)) {
            url = extras.getString(PARAM_url);
        }
        if (extras.containsKey(PARAM_htsm)) {
            htsm = extras.getString(PARAM_htsm);
        }
        if (extras.containsKey(PARAM_contractname)){
            contractname = extras.getString(PARAM_contractname);
        }

    }

    /**
     * A released Back key runs backActivity and returns true, so the default back handling does
     * not run. Other keys return false without calling the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backActivity();
            return true;
        }  else
        return false;
    }

    @Nullable
    @Override
    protected StepPresenter createPresenter() {
        return new StepPresenter(this);
    }

    /**
     * 启动器
     */
    public static void start(Context mContext, String hetongnum, DzhtdqBean dzhtdqBean, String data, String url, String htsm) {
        Intent intent = new Intent();
        intent.setClass(mContext, Dzhtqd5Activity.class);
        intent.putExtra(PARAM_hetongnum, hetongnum);
        intent.putExtra(PARAM_qiandingby, dzhtdqBean.getUsername());
        intent.putExtra(PARAM_address, dzhtdqBean.getUseraddress());
        intent.putExtra(PARAM_cardnum, dzhtdqBean.getUsercardno());
        intent.putExtra(PARAM_contractname, dzhtdqBean.getContractname());
        intent.putExtra(PARAM_data, data);
        intent.putExtra(PARAM_url, url);
        intent.putExtra(PARAM_htsm, htsm);
        mContext.startActivity(intent);
    }

    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();
    }

    @Override
    public void Showerror(String code, int flags) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, flags);
    }

    @Override
    public void updatePhonenoShowsuccess(String response) {

    }

    @Override
    public void updatePhonenoShowerror(String code, int start) {

    }

    /**
     * Does nothing when the shared list is empty.
     */
    public void backActivity() {
        if (AppManager.dzhtqdContextlist.size() > 0) {
            int size = AppManager.dzhtqdContextlist.size();
            // Removing index 1 on each pass shifts the next screen into index 1. Example: with
            // size 4 the loop runs for i = 1, 2, 3, finishing and removing three screens and
            // leaving only index 0. size is read before the loop, so the shrinking list does not
            // change the count.
            for (int i = 1; i < size; i++) {
                Activity dzhtqd = AppManager.dzhtqdContextlist.get(1);
                dzhtqd.finish();
                AppManager.dzhtqdContextlist.remove(1);
            }
            // The cast needs the first registered screen to be a DzhtlbActivity; any other type
            // throws ClassCastException.
            DzhtlbActivity dzhtlbActivity = (DzhtlbActivity) AppManager.dzhtqdContextlist.get(0);
            // Recolors the two tab labels so the second one looks selected. This matches the
            // ViewPager being moved to page 1 and iNowFragment being set to 1.
            dzhtlbActivity.tv_dzhtlb_dq.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
            dzhtlbActivity.tv_dzhtlb_yq.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
            dzhtlbActivity.tv_dzhtlb_dq.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            dzhtlbActivity.tv_dzhtlb_yq.setTextColor(getResources().getColor(R.color.white));
            dzhtlbActivity.xvp_dzhtlb_lb.setCurrentItem(1);
            dzhtlbActivity.iNowFragment =1;
            // Reloads the second tab's list through its fragment's presenter, using the list
            // screen's own query parameters.
            dzhtlbActivity.dzhtyqFragment.getPresenter().getData(dzhtlbActivity.findParamsJO);
        }
    }
}
