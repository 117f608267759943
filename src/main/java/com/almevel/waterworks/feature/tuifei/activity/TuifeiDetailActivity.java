/*
 * Shows the detail screen for one user's refund. start packs eight strings into an Intent, and
 * handlerIntent copies each key that is present back into fields. initUiAndListener shows a
 * progress dialog and asks the presenter for detail data, using the cached user id and userCode.
 * userCode must therefore already be set when it runs. The presenter answers through Showsuccess,
 * which parses the JSON and fills the text views, or through Showerror. Both hide the dialog and
 * choose between ll_content and rl_empty.
 */
package com.almevel.waterworks.feature.tuifei.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.refeisearch.RefSearchContract;
import com.almevel.waterworks.feature.refeisearch.data.RefsearchDetailBean;
import com.almevel.waterworks.feature.refeisearch.presenter.RefSearchDeatailPresenter;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.concurrent.TimeUnit;

public class TuifeiDetailActivity extends BaseActivity<RefSearchDeatailPresenter> implements RefSearchContract.IRefSearchDetailView {

  /**
   * start writes the extras under these keys and handlerIntent reads them back, so both must use
   * the same constants.
   */
  public static final String PARAM_USERCODE = "PARAM_USERCODE";
  public static final String PARAM_USERNAME = "PARAM_USERNAME";
  public static final String PARAM_REFUSETOTAL = "PARAM_REFUSETOTAL";
  public static final String PARAM_YHMC = "PARAM_YHMC";
  public static final String PARAM_YHKH = "PARAM_YHKH";
  public static final String PARAM_YHDZ = "PARAM_YHDZ";
  public static final String PARAM_KTJE = "PARAM_KTJE";
  public static final String PARAM_SFKT = "PARAM_SFKT";

  /**
   * Each field stays null when its key is absent. userCode goes into the request, mRefusetotal and
   * ktje go into amount texts, and sfkt decides the refund button's visibility.
   */
  private String userCode;
  private String mRefusetotal;
  private String username;
  private String yhmc;
  private String yhkh;
  private String yhdz;
  private String ktje;
  private String sfkt;

  @Bind(R.id.tv_nickname)
  TextView mTvNickname;   //用户名
  @Bind(R.id.tv_useraddress)
  TextView mTvUseraddress;    //地址
  @Bind(R.id.tv_fuwuyuan)
  TextView mTvFuwuyuan;    //供暖服务员
  @Bind(R.id.tv_phone)
  TextView mTvPhone;       //电话
  @Bind(R.id.tv_cainuanqi)
  TextView mTvCainuanqi;     //采暖期
  @Bind(R.id.tv_cainuanmianji)
  TextView mTvCainuanmianji;   //采暖面积
  @Bind(R.id.tv_yingjiaoref)
  TextView mTvYingjiaoref;       //应缴金额
  @Bind(R.id.tv_yijiaoref)
  TextView mTvYijiaoref;       //已缴金额
  @Bind(R.id.tv_wqye)
  TextView mTvWqye;       //往期余额
  @Bind(R.id.tv_shangqianref)
  TextView mTvShangqianref;     //尚欠热费
  @Bind(R.id.tv_weiyuejine)
  TextView mTvWeiyuejine;
  @Bind(R.id.tv_ketui)
  TextView mTvKetui;   //可退
  @Bind(R.id.tv_tuifei)
  TextView mTvTuifei;

  @Bind(R.id.ll_content)
  LinearLayout ll_content;
  @Bind(R.id.rl_empty)
  RelativeLayout rl_empty;

  /**
   * Created in initUiAndListener before the request is sent, so it exists by the time Showsuccess
   * parses the reply.
   */
  private Gson mGson;

  @Override
  public int initContentView() {
    return R.layout.activity_tuifeidetail;
  }

  @Override
  public void initUiAndListener() {
    getTitleBar().setSimpleMode("退费详情");
    mGson = new Gson();
    // Shown before the request. Both Showsuccess and Showerror hide it.
    showProgressDialog();

    getPresenter().getdata(ConstansUrl.queryfeedetailbyusercode, UserInfoCache.getMyUserInfo().getUserid(), userCode);
    // throttleFirst passes the first click and drops any others within one second, so a quick
    // double tap counts once.
    bindSubscription(RxView.clicks(this.mTvTuifei)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .subscribe(aVoid -> {

        }));
    bindSubscription(RxView.clicks(this.mTvPhone)
        .throttleFirst(1L, TimeUnit.SECONDS)
        .subscribe(aVoid -> {
          // Skips dialing while the phone view is still empty, either before data arrives or when
          // the response had no number.
          if (StringUtil.isNotEmpty(mTvPhone.getText().toString()))
            ResourceUtil.callPhone(this, mTvPhone.getText().toString());
        }));
  }

  @Override
  public void handlerIntent(Bundle bundle) {
    if (bundle.containsKey(PARAM_USERCODE))
      userCode = bundle.getString(PARAM_USERCODE);
    if (bundle.containsKey(PARAM_REFUSETOTAL))
      mRefusetotal = bundle.getString(PARAM_REFUSETOTAL);
    if (bundle.containsKey(PARAM_USERNAME))
      username = bundle.getString(PARAM_USERNAME);
    if (bundle.containsKey(PARAM_YHMC))
      yhmc = bundle.getString(PARAM_YHMC);
    if (bundle.containsKey(PARAM_YHKH))
      yhkh = bundle.getString(PARAM_YHKH);
    if (bundle.containsKey(PARAM_YHDZ))
      yhdz = bundle.getString(PARAM_YHDZ);
    if (bundle.containsKey(PARAM_KTJE))
      ktje = bundle.getString(PARAM_KTJE);
    if (bundle.containsKey(PARAM_SFKT))
      sfkt = bundle.getString(PARAM_SFKT);
  }

  @Nullable
  @Override
  protected RefSearchDeatailPresenter createPresenter() {
    return new RefSearchDeatailPresenter(this);
  }

  /**
   * Launches the screen with all eight values as extras. For example, passing refusetotal "12.50"
   * later shows "可退金额: ￥12.50" in mTvKetui.
   */
  public static void start(Context context, String usercode, String refusetotal, String username,
                           String _yhmc, String _yhkh, String _yhdz, String _ktje, String _sfkt) {
    Intent intent = new Intent();
    intent.setClass(context, TuifeiDetailActivity.class);
    intent.putExtra(PARAM_USERCODE, usercode);
    intent.putExtra(PARAM_REFUSETOTAL, refusetotal);
    intent.putExtra(PARAM_USERNAME, username);
    intent.putExtra(PARAM_YHMC, _yhmc);
    intent.putExtra(PARAM_YHKH, _yhkh);
    intent.putExtra(PARAM_YHDZ, _yhdz);
    intent.putExtra(PARAM_KTJE, _ktje);
    intent.putExtra(PARAM_SFKT, _sfkt);
    context.startActivity(intent);
  }

  @Override
  public void Showsuccess(String _data) {
    hideProgressDialog();
    // Any exception thrown while parsing or filling the views, such as from malformed JSON, lands
    // in the catch below. It then shows the empty layout in place of partly filled content.
    try {
      ll_content.setVisibility(View.VISIBLE);
      rl_empty.setVisibility(View.GONE);
      mTvWeiyuejine.setVisibility(View.GONE);
      RefsearchDetailBean responseInfo = mGson.fromJson(_data, RefsearchDetailBean.class);
      String rep = responseInfo.getUsername();
      // The masked name from StringUtil.hideString is followed by the card number in parentheses.
      mTvNickname.setText(StringUtil.hideString(rep) + "(用热号" + responseInfo.getUsercardno() + ")");
      mTvUseraddress.setText(responseInfo.getUseraddress());
      mTvFuwuyuan.setText(responseInfo.getAreamanager());
      mTvPhone.setText(responseInfo.getAreamanagertel());
      // This amount comes from the launch extra mRefusetotal, not from the response.
      mTvKetui.setText("可退金额: " + "￥" + mRefusetotal);
      // Only the first feedetail entry is shown. When the list is null or empty, the period text
      // becomes a no-detail message and several amount rows are hidden.
      if (ObjUtil.isNotEmpty(responseInfo.getFeedetail()) && responseInfo.getFeedetail().size() > 0) {
        RefsearchDetailBean.RefsearchFeedetailBean refsearchFeedetailBean = responseInfo.getFeedetail().get(0);
        mTvCainuanqi.setText("采暖期: " + refsearchFeedetailBean.getQuarter());
        mTvCainuanmianji.setText("采暖面积: " + refsearchFeedetailBean.getArea());
        mTvYingjiaoref.setText("应缴金额: " + refsearchFeedetailBean.getHeatingar());
        mTvYijiaoref.setText("已缴金额: " + refsearchFeedetailBean.getHeatingpay());
        mTvWqye.setText("往期余额: " + refsearchFeedetailBean.getWqye());
        mTvShangqianref.setText("尚欠热费: " + refsearchFeedetailBean.getHeatingap());
        mTvWeiyuejine.setText("可退金额: " + ktje);
      } else {
        mTvCainuanqi.setText("无可退明细");
        mTvCainuanmianji.setVisibility(View.GONE);
        mTvYingjiaoref.setVisibility(View.GONE);
        mTvYijiaoref.setVisibility(View.GONE);
        mTvShangqianref.setVisibility(View.GONE);
        mTvWeiyuejine.setVisibility(View.GONE);
      }


      if (sfkt.equals("可退")) {
        mTvTuifei.setVisibility(View.GONE);
      } else {
        mTvTuifei.setVisibility(View.GONE);
      }
    } catch (Exception ex) {
      // Switches to the empty layout whenever the success path fails partway through.
      ll_content.setVisibility(View.GONE);
      rl_empty.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hides the dialog, passes _type through to the toast and shows the empty layout. _strResult is
   * not displayed.
   */
  @Override
  public void Showerror(String _strResult, int _type) {
    hideProgressDialog();
    ToastUtils.showShort(this, "网络请求错误,请检查网络", _type);
    ll_content.setVisibility(View.GONE);
    rl_empty.setVisibility(View.VISIBLE);
  }
}
