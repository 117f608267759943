/*
 * Runs the face-recognition step of the contract-signing flow and then starts signing. A click
 * asks the presenter for a recognition session; Showsuccess keeps the returned order number and
 * opens the auth web page. When a RenlianshibieEvent arrives on the bus, the stored order number
 * is used to query the result, and Showauthsuccess then calls the signing endpoint.
 * ShowQianyueSuccess opens the signing web page. handlerIntent must run before initUiAndListener,
 * because the view setup reads the bean it stores.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.data.RenlianshibieEvent;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.feature.dianzihetong.presenter.StepPresenter;
import com.almevel.waterworks.util.AppManager;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Dzhtqd4Activity extends BaseActivity<StepPresenter> implements BaoxiuContract.IStepView{

    /**
     * Extra keys written by start and read back by handlerIntent. The bean key is also reused when
     * the signing page is started.
     */
    public static final String PARAM_contractprocessno="PARAM_contractprocessno";
    public static final String PARAM_DaiqianListBean="PARAM_DaiqianListBean";
    public static final String PARAM_phoneno="PARAM_phoneno";
    public static final String PARAM_email="PARAM_email";
    public static final String PARAM_refundmode="PARAM_refundmode";
    private String contractprocessno;
    private DzhtdqBean dzhtdqBean;
    private String mPhoneno;
    private String mEmail;
    private String mRefundmode;
    /**
     * Empty until Showsuccess parses a recognition response. The bus handler refuses to query a
     * result until it is set.
     */
    private String orderno;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_useraddress)
    TextView mTvUseraddress;//联系地址
    @Bind(R.id.tv_sfz)
    TextView mTvSfz;//身份证号
    @Bind(R.id.tv_renlianshibie)
    TextView tv_renlianshibie;

    @Override
    public int initContentView() {
        return R.layout.acitivity_dzhtqd4;
    }

    @Override
    public void initUiAndListener() {
        // Registered in a shared list, so the whole signing flow can later be closed together.
        AppManager.dzhtqdContextlist.add(this);//将当前acitivity放入AppManager
        getTitleBar().setSimpleMode("电子合同签署");
        // Depends on dzhtdqBean having been set from the intent. A null bean or a null metrology
        // value would throw here. Only an exact match of the literal shows the fourth-step label;
        // any other value shows the second step.
        if (dzhtdqBean.getMetrology().equals("面积")){
            tv_number.setText("第四步: 人脸识别");
        } else {
            tv_number.setText("第二步: 人脸识别");
        }
        mTvNickname.setText(StringUtil.hideString(dzhtdqBean.getUsername())+"(用热号"+dzhtdqBean.getUsercardno()+")");
        mTvUseraddress.setText(dzhtdqBean.getUseraddress());
        mTvSfz.setText(dzhtdqBean.getUseridcard());

        //人脸识别
        bindSubscription(RxView.clicks(tv_renlianshibie)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid ->{
                    showProgressDialog();
                    getPresenter().step3(UserInfoCache.getMyUserInfo().getUserid(),dzhtdqBean.getUseridcard(),dzhtdqBean.getUsername(),contractprocessno);
            }));

        //收到人脸识别事件后查询识别结果
        bindSubscription(RxBusUtil.getInstance().toObserverable().
               compose(this.bindToLifecycle()).subscribe(o -> {
                   if (o instanceof RenlianshibieEvent){
                       if (StringUtil.isNotEmpty(orderno)){
                           getPresenter().queryfaceauthres(UserInfoCache.getMyUserInfo().getUserid(),orderno,0);
                       } else {
                           ToastUtils.showShort(Dzhtqd4Activity.this,"请您进行人脸识别",1);
                       }

                   }
        }));

    }

    @Override
    public void handlerIntent(Bundle bundle) {
        // Each value is overwritten only when its key is present; a missing key leaves that field
        // null.
        if (bundle.containsKey(PARAM_contractprocessno)){
            contractprocessno=bundle.getString(PARAM_contractprocessno);
        }
        if (bundle.containsKey(PARAM_DaiqianListBean)){
            dzhtdqBean=bundle.getParcelable(PARAM_DaiqianListBean);
        }
        if (bundle.containsKey(PARAM_phoneno)){
            mPhoneno=bundle.getString(PARAM_phoneno);
        }
        if (bundle.containsKey(PARAM_email)){
            mEmail=bundle.getString(PARAM_email);
        }
        if (bundle.containsKey(PARAM_refundmode)){
            mRefundmode=bundle.getString(PARAM_refundmode);
        }
    }

    @Nullable
    @Override
    protected StepPresenter createPresenter() {
        return new StepPresenter(this);
    }

    /**
     * Puts every argument into the intent as an extra. The bean travels as a Parcelable, and
     * handlerIntent reads it back with getParcelable.
     */
    public static void start(Context context,String contractprocessno,String phoneno,String mailadress,String refundmode,DzhtdqBean mDzhtdqBean) {
        Intent starter = new Intent();
        starter.setClass(context, Dzhtqd4Activity.class);
        starter.putExtra(PARAM_contractprocessno,contractprocessno);
        starter.putExtra(PARAM_DaiqianListBean,mDzhtdqBean);
        starter.putExtra(PARAM_phoneno,phoneno);
        starter.putExtra(PARAM_email,mailadress);
        starter.putExtra(PARAM_refundmode,refundmode);
        context.startActivity(starter);
    }
    //人脸识别接口调用成功
    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();
        try {
            // The response is parsed once per key. If either authurl or orderno is missing, the
            // JSONException skips opening the page, and orderno keeps its earlier value.
            String authurl = new JSONObject(response).getString("authurl");
            orderno = new JSONObject(response).getString("orderno");
                WebviewStep3Activity.start(this,authurl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void Showerror(String code, int _type) {
        // Shared failure path for the recognition request: the dialog is closed before the message
        // is toasted.
        hideProgressDialog();
        ToastUtils.showShort(this,code,_type);
    }

    @Override
    public void updatePhonenoShowsuccess(String response) {
    }

    @Override
    public void updatePhonenoShowerror(String code, int _type) {
    }


    /**
     *
     * 查询人脸识别结果
     */
    public void Showauthsuccess(String response) {
        //关闭网络认证页面
        AppManager.webviewStep3Activity.finish();
        hideProgressDialog();
        //居民热计量合同与其他合同使用不同的签约接口
        if ("居民热计量合同".equalsIgnoreCase(dzhtdqBean.getContractname())){
            showProgressDialog();
            getPresenter().signrhmc(ConstansUrl.signrhmc,
                    UserInfoCache.getMyUserInfo().getUserid(),
                    dzhtdqBean.getUsercode(), mRefundmode,
                    mPhoneno, mEmail,
                    contractprocessno);
        } else {
            showProgressDialog();
            getPresenter().signrhmc(ConstansUrl.signracc,
                    UserInfoCache.getMyUserInfo().getUserid(),
                    dzhtdqBean.getUsercode(), mRefundmode,
                    mPhoneno, mEmail,
                    contractprocessno);
        }
    }

    /**
     * Failure of the result query leaves the progress dialog closed and the web page open.
     */
    public void Showautherror(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this,code,_type);
    }

    /**
     * 电子签名完毕 跳转到第四步
     * @param response
     */
    public void ShowQianyueSuccess(String response){
        //关闭网络认证页面
        AppManager.webviewStep3Activity.finish();
        hideProgressDialog();
        Logger.e("我得到签约返回结果"+response);
        try {
            //得到签名url
            String signurl = new JSONObject(response).getString("signurl");
            //要求返回结果中包含合同号
            new JSONObject(response).getString("contractcode");
            //得到交易号
            String transactionno = new JSONObject(response).getString("transactionno");
            // Hands on the signing URL, the transaction number and the same bean, so the next page
            // has the contract data without another request.
            Intent intent = new Intent(this, WebviewStep4NewActivity.class);
            intent.putExtra("param_url",signurl);
            intent.putExtra("param_title","电子合同签署");
            intent.putExtra("PARAM_transactionno",transactionno);
            intent.putExtra(Dzhtqd4Activity.PARAM_DaiqianListBean,dzhtdqBean);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog opened before the signing request and shows the server's message.
     */
    public void ShowQianyueError(String code, int _type){
        hideProgressDialog();
        ToastUtils.showShort(this,code,_type);
    }

}
