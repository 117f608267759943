/*
 * Shows one user's fee detail. The screen opens through start, which puts the user code in the
 * intent under PARAM_USERCODE, and handlerIntent reads it back from the Bundle it is given.
 * initUiAndListener shows a progress dialog and asks the presenter for data using that code and
 * the cached user id. The presenter answers through Showsuccess or Showerror, and both hide the
 * dialog. Showsuccess parses the JSON, fills the header text views, and hands the fee rows to a
 * single fragment shown in the pager.
 */
package com.almevel.waterworks.feature.refeisearch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.refeisearch.RefSearchContract;
import com.almevel.waterworks.feature.refeisearch.data.RefsearchDetailBean;
import com.almevel.waterworks.feature.refeisearch.fragment.RefSearchDetailFragment;
import com.almevel.waterworks.feature.refeisearch.presenter.RefSearchDeatailPresenter;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.VPFragmentAdapter;
import com.almevel.waterworks.widget.XViewPager;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RefSearchDetailActivity extends BaseActivity<RefSearchDeatailPresenter> implements RefSearchContract.IRefSearchDetailView {

    @Bind(R.id.tv_rfxq_yhmc)
    TextView mTvYhmc;
    @Bind(R.id.tv_rfxq_yhdz)
    TextView mTvYhdz;
    @Bind(R.id.tv_rfxq_pqfwy)
    TextView mTvPqfwy;
    @Bind(R.id.tv_rfxq_lxdh)
    TextView mTvLxdh;
    @Bind(R.id.ll_rfxq_fymx)
    XViewPager ll_rfxq_fymx;


    /**
     * Read in handlerIntent and sent with the request, so it stays null if the Bundle has no
     * PARAM_USERCODE entry.
     */
    private String userCode;

    public static final String PARAM_USERCODE = "PARAM_USERCODE";

    @Override
    public int initContentView() {
        return R.layout.activity_refsearchdetail_new;
    }

    private Gson mGson;

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("热费详情");

        mGson = new Gson();
        showProgressDialog();
        // The request is sent before any click listener is set up, and it relies on userCode
        // having already been read by handlerIntent.
        getPresenter().getdata(ConstansUrl.queryfeedetailbyusercode, UserInfoCache.getMyUserInfo().getUserid(), userCode);

        // throttleFirst keeps the first tap in each one-second window and drops the rest, so a
        // double tap dials once. A tap while the phone text is still empty does nothing.
        bindSubscription(RxView.clicks(mTvLxdh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if(StringUtil.isNotEmpty(mTvLxdh.getText().toString()))
                        ResourceUtil.callPhone(RefSearchDetailActivity.this, mTvLxdh.getText().toString());
                }));

    }

    @Override
    public void handlerIntent(Bundle savedInstanceState) {
        // Only overwrites userCode when the key is present, so a Bundle without it leaves the
        // field unchanged.
        if (savedInstanceState.containsKey(PARAM_USERCODE)) {
            userCode = savedInstanceState.getString(PARAM_USERCODE);
        }
    }

    @Nullable
    @Override
    protected RefSearchDeatailPresenter createPresenter() {
        return new RefSearchDeatailPresenter(this);
    }

    /**
     * 启动Activity
     *
     * @param context
     */
    public static void start(Context context, String userCode) {
        Intent intent = new Intent();
        intent.setClass(context, RefSearchDetailActivity.class);
        intent.putExtra(PARAM_USERCODE, userCode);
        context.startActivity(intent);
    }

    private RefSearchDetailFragment fragment;

    @Override
    public void Showsuccess(String s) {
        hideProgressDialog();
        try {
            RefsearchDetailBean refsearchDetailBean = mGson.fromJson(s, RefsearchDetailBean.class);
            // Builds the name line, for example a hidden name followed by "(用热号" + card number +
            // ")". The name passes through StringUtil.hideString before it is shown.
            mTvYhmc.setText(StringUtil.hideString(refsearchDetailBean.getUsername()) + "(用热号" + refsearchDetailBean.getUsercardno() + ")");
            mTvYhdz.setText(refsearchDetailBean.getUseraddress());

            mTvPqfwy.setText(refsearchDetailBean.getAreamanager());
            mTvLxdh.setText(refsearchDetailBean.getAreamanagertel());
            List<Fragment> fragment_list = new ArrayList<Fragment>();
            // The fragment's list field is set directly, before the adapter attaches the fragment.
            fragment = new RefSearchDetailFragment();
            fragment._fymx_list = refsearchDetailBean.getFeedetail();
            fragment_list.add(fragment);
            // The pager holds exactly one page, so swiping is turned off and the offscreen limit
            // equals the list size of 1.
            ll_rfxq_fymx.setEnableScroll(false);
            ll_rfxq_fymx.setOffscreenPageLimit(fragment_list.size());
            ll_rfxq_fymx.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragment_list));
            ll_rfxq_fymx.setCurrentItem(0);
        } catch (Exception e) {

        }
    }

    @Override
    public void Showerror(String s, int _type) {
        hideProgressDialog();
        // The message is always the same; only _type is passed on to the toast.
        ToastUtils.showShort(this, "网络请求错误,请检查网络", _type);

    }

}
