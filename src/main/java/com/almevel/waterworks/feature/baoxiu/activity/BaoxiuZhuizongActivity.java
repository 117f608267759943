/*
 * Shows the tracking details of one work order. One of the two start overloads packs the order id
 * and optional display values into Intent extras, and handlerIntent copies them into fields.
 * initUiAndListener asks the presenter for the order data. When the data arrives, Showsuccess
 * parses the JSON response and fills the header, the list of processing steps, and the
 * current-stage contact rows. The values from the intent take priority, and the server's fields
 * are used only where those values are empty.
 */
package com.almevel.waterworks.feature.baoxiu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.baoxiu.BaoxiuContract;
import com.almevel.waterworks.feature.baoxiu.data.BaoxiuZhuizongBean;
import com.almevel.waterworks.feature.baoxiu.presenter.BaoxiuZhuizongPresenter;
import com.almevel.waterworks.util.PublicTool;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * @info 工单追踪
 */
public class BaoxiuZhuizongActivity extends BaseActivity<BaoxiuZhuizongPresenter> implements BaoxiuContract.IBaoxiuZhuizongView {
    /**
     * Parses the server response in Showsuccess; it is created in initUiAndListener.
     */
    private Gson mGson;


    @Bind(R.id.tv_workorderid)
    TextView mTvWorkorderid;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;

    @Bind(R.id.tv_useraddress)
    TextView mTvUseraddress;

    @Bind(R.id.tv_shichang)
    TextView mTvShichang;
    @Bind(R.id.ll_banlidetail)
    LinearLayout mLlBanlidetail;


    @Bind(R.id.cv_gdzz)
    CardView cv_gdzz;

    /**
     * Extra keys shared by both start overloads and handlerIntent; a key written by start must
     * match the key read back here.
     */
    public static final String PARAM_workorderid = "PARAM_workorderid";
    public static final String PARAM_LIANXIREN = "PARAM_LIANXIREN";
    public static final String PARAM_DIZHI = "PARAM_DIZHI";
    public static final String PARAM_ZZLX = "PARAM_ZZLX";
    public static final String PARAM_DQHJ = "PARAM_DQHJ";
    public static final String PARAM_DQHJLXR = "PARAM_DQHJLXR";
    public static final String PARAM_DQHJLXDH = "PARAM_DQHJLXDH";


    /**
     * Filled from the intent; a field stays null when its extra was not supplied, for example when
     * the two-argument start was used.
     */
    private String workorderid;
    private String mLianxiren;
    private String mdizhi;
    private String zzlx;

    @Bind(R.id.v_dqhj)
    View v_dqhj;

    @Bind(R.id.rl_dqhj)
    RelativeLayout rl_dqhj;

    @Bind(R.id.tv_dqhj)
    TextView tv_dqhj;


    @Bind(R.id.v_dqhjlxr)
    View v_dqhjlxr;

    @Bind(R.id.rl_dqhjlxr)
    RelativeLayout rl_dqhjlxr;

    @Bind(R.id.tv_dqhjlxr)
    TextView tv_dqhjlxr;

    @Bind(R.id.v_dqhjlxdh)
    View v_dqhjlxdh;

    @Bind(R.id.rl_dqhjlxdh)
    RelativeLayout rl_dqhjlxdh;

    @Bind(R.id.tv_dqhjlxdh)
    TextView tv_dqhjlxdh;


    /**
     * Current-stage values. When all three are null or empty, Showsuccess hides the stage rows.
     */
    private String dqhj;
    private String dqhjlxr;
    private String dqhjlxdh;

    /**
     * Launches the screen with every display value supplied; null or empty values later fall back
     * to server data or hide rows.
     */
    public static void start(Context context, String workorderid, String lianxiren, String dizhi, String zzlx, String dqhj, String dqhjlxr, String dqhjlxdh) {
        Intent intent = new Intent();
        intent.setClass(context, BaoxiuZhuizongActivity.class);
        intent.putExtra(PARAM_workorderid, workorderid);
        intent.putExtra(PARAM_LIANXIREN, lianxiren);
        intent.putExtra(PARAM_DIZHI, dizhi);
        intent.putExtra(PARAM_ZZLX, zzlx);
        intent.putExtra(PARAM_DQHJ, dqhj);
        intent.putExtra(PARAM_DQHJLXR, dqhjlxr);
        intent.putExtra(PARAM_DQHJLXDH, dqhjlxdh);
        context.startActivity(intent);
    }

    /**
     * Launches with only the order id and type, so the contact, address and stage fields stay null
     * and Showsuccess uses the server fields or hides rows.
     */
    public static void start(Context context, String workorderid, String zzlx) {
        Intent intent = new Intent();
        intent.setClass(context, BaoxiuZhuizongActivity.class);
        intent.putExtra(PARAM_workorderid, workorderid);
        intent.putExtra(PARAM_ZZLX, zzlx);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_baoxiuzhuizong;
    }

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("工单追踪");
        // The request is keyed by the cached user id and the work order id taken from the intent,
        // so handlerIntent must already have run.
        getPresenter().getdata(UserInfoCache.getMyUserInfo().getUserid(), workorderid);

        mGson = new Gson();
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        if (bundle.containsKey(PARAM_workorderid)) {
            workorderid = bundle.getString(PARAM_workorderid);
        }
        if (bundle.containsKey(PARAM_LIANXIREN)) {
            mLianxiren = bundle.getString(PARAM_LIANXIREN);
        }
        if (bundle.containsKey(PARAM_DIZHI)) {
            mdizhi = bundle.getString(PARAM_DIZHI);
        }
        if (bundle.containsKey(PARAM_ZZLX)) {
            zzlx = bundle.getString(PARAM_ZZLX);
        }
        if (bundle.containsKey(PARAM_DQHJ)) {
            dqhj = bundle.getString(PARAM_DQHJ);
        }
        if (bundle.containsKey(PARAM_DQHJLXR)) {
            dqhjlxr = bundle.getString(PARAM_DQHJLXR);
        }
        if (bundle.containsKey(PARAM_DQHJLXDH)) {
            dqhjlxdh = bundle.getString(PARAM_DQHJLXDH);
        }
    }

    @Nullable
    @Override
    protected BaoxiuZhuizongPresenter createPresenter() {
        return new BaoxiuZhuizongPresenter(this);
    }

    /**
     * Called with the raw JSON of the work order; it fills the whole screen from that response and
     * the intent values.
     */
    @Override
    public void Showsuccess(String response) {
        Logger.e("response" + response);
        cv_gdzz.setVisibility(View.GONE);

        BaoxiuZhuizongBean baoxiuZhuizongBean = mGson.fromJson(response, BaoxiuZhuizongBean.class);

        mTvWorkorderid.setText("工单号" + baoxiuZhuizongBean.getWorkorderid());

        // processtime must parse as a long; a non-numeric or null value throws here before any of
        // the later fields are filled.
        long _bjsc = Long.valueOf(baoxiuZhuizongBean.getProcesstime());
        mTvShichang.setText(PublicTool.timeStampToTime(_bjsc));

        // The intent contact name wins when it is non-empty; otherwise probdesc from the response
        // is shown. Either value goes through hideString first.
        if (StringUtil.isNotEmpty(mLianxiren)) {
            mTvNickname.setText(StringUtil.hideString(mLianxiren));
        } else {
            mTvNickname.setText(StringUtil.hideString(baoxiuZhuizongBean.getProbdesc()));
        }
        if (StringUtil.isNotEmpty(mdizhi)) {
            mTvUseraddress.setText(mdizhi);
        } else {
            mTvUseraddress.setText(baoxiuZhuizongBean.getGdlx());
        }
        // Inflates one item_zhuizong TextView for each entry in processcontent and appends it to
        // the detail list, keeping the order of the list.
        for (int i = 0; i < baoxiuZhuizongBean.getProcesscontent().size(); i++) {
            TextView textView = (TextView) View.inflate(this, R.layout.item_zhuizong, null);
            textView.setText(baoxiuZhuizongBean.getProcesscontent().get(i));
            mLlBanlidetail.addView(textView);
        }

        // Rows are hidden only when all three stage values are null or empty. For example, dqhj
        // "", dqhjlxr null and dqhjlxdh "123" make the rows visible and hide the order-id line.
        if ((dqhj == null || dqhj.equals("")) && (dqhjlxr == null || dqhjlxr.equals("")) && (dqhjlxdh == null || dqhjlxdh.equals(""))) {
            mTvWorkorderid.setVisibility(View.VISIBLE);
            v_dqhj.setVisibility(View.GONE);
            rl_dqhj.setVisibility(View.GONE);
            v_dqhjlxr.setVisibility(View.GONE);
            rl_dqhjlxr.setVisibility(View.GONE);
            v_dqhjlxdh.setVisibility(View.GONE);
            rl_dqhjlxdh.setVisibility(View.GONE);
        } else {
            mTvWorkorderid.setVisibility(View.GONE);
            v_dqhj.setVisibility(View.VISIBLE);
            rl_dqhj.setVisibility(View.VISIBLE);
            v_dqhjlxr.setVisibility(View.VISIBLE);
            rl_dqhjlxr.setVisibility(View.VISIBLE);
            v_dqhjlxdh.setVisibility(View.VISIBLE);
            rl_dqhjlxdh.setVisibility(View.VISIBLE);
        }

        tv_dqhj.setText(dqhj);
        tv_dqhjlxr.setText(dqhjlxr);
        tv_dqhjlxdh.setText(dqhjlxdh);

        // throttleFirst passes only the first tap in each one-second window, so a double tap
        // starts just one call to the dqhjlxdh number.
        bindSubscription(RxView.clicks(tv_dqhjlxdh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ResourceUtil.callPhone(BaoxiuZhuizongActivity.this, dqhjlxdh);
                    }
                }));

    }

    @Override
    public void Showerror(String code, int _type) {
        ToastUtils.showShort(this, "网络请求错误，请检查网络", _type);
    }
}
