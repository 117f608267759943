/*
 * Lists the user's accounts for payment, loaded through BdkhPresenter.getData with the
 * queryheatingfeepay URL and parsed from a JSON array into RefSearchBean rows. A row's pay button
 * calls the presenter's jiaofei only when userstate equals "正常" and getHeatingap parses to more
 * than 1; otherwise a toast is shown. The payment result arrives in Showjiaofeisuccess, which
 * reads payurl and opens it in WebviewActivity, first showing a dialog when a message is present.
 * The jiebang callbacks that BdkhContract.IView requires are left empty.
 */
package com.almevel.waterworks.feature.module.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewActivity;
import com.almevel.waterworks.feature.module.BdkhContract;
import com.almevel.waterworks.feature.module.adapter.RefSearchListHolder;
import com.almevel.waterworks.feature.module.data.RefSearchBean;
import com.almevel.waterworks.feature.module.presenter.BdkhPresenter;
import com.almevel.waterworks.feature.refeisearch.activity.RefSearchDetailActivity;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiaofeiActivity extends BaseListActivity<RefSearchBean, BdkhPresenter> implements BdkhContract.IView {
    private Gson mGson;

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        mGson = new Gson();
        getTitleBar().setSimpleMode("缴费");
        // The dialog is hidden again in Showsuccess or Showerror.
        showProgressDialog();
        recycler.onRefresh();
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refsearch_list, parent, false);
        // The holder shares mDataList, so the positions passed to the listeners below index into
        // the rows that Showsuccess fills.
        RefSearchListHolder measureViewHolder = new RefSearchListHolder(view, mDataList, this, "缴费");
        measureViewHolder.setOnItemListener(new RefSearchListHolder.OnItemClickListener() {


            @Override
            public void onJiaofeiClick(final int position) {
                // A null userstate simply fails this comparison and falls through to the else
                // toast.
                if ("正常".equalsIgnoreCase(mDataList.get(position).getUserstate())) {
                    // The test is strictly greater than 1, so "1.5" starts a payment while "1" or
                    // "0.8" only shows the toast.
                    if (StringUtil.isNotEmpty(mDataList.get(position).getHeatingap()) && Double.parseDouble(mDataList.get(position).getHeatingap()) > 1) {
                        showProgressDialog();
                        // Sends the cached user id, the row's usercode and the cached phone
                        // number; Showjiaofeisuccess or Showjiaofeierror hides the dialog shown
                        // just before.
                        getPresenter().jiaofei(UserInfoCache.getMyUserInfo().getUserid(), mDataList.get(position).getUsercode(), UserInfoCache.getMyUserInfo().getPhoneno());
                    } else
                        ToastUtils.showShort(JiaofeiActivity.this, "欠费额小于1元，不必再次缴费，系统自动将其作为尾数累计到下个采暖期。", 1);
                } else
                    ToastUtils.showShort(JiaofeiActivity.this, "如需恢复供热请在首页点击“开通”", 1);
            }

            @Override
            public void onXiangqingClick(int position) {
                RefSearchDetailActivity.start(JiaofeiActivity.this, mDataList.get(position).getUsercode());
            }


            @Override
            public void onPhoneClick(String s) {
                ResourceUtil.callPhone(JiaofeiActivity.this, s);
            }
        });
        return measureViewHolder;
    }

    @Nullable
    @Override
    protected BdkhPresenter createPresenter() {
        return new BdkhPresenter(this);
    }

    @Override
    public void onRefresh(int action) {
        if (mDataList == null)
            mDataList = new ArrayList<>();
        // Same getData call as BdkhActivity but with a different endpoint, so each row is parsed
        // as RefSearchBean.
        getPresenter().getData(ConstansUrl.queryheatingfeepay,
                UserInfoCache.getMyUserInfo().getUserid(), ObjUtil.getDeviceId(this));
    }

    @Override
    public void Showsuccess(String response) {
        Logger.e("Showsuccess" + response);
        hideProgressDialog();
        // Clearing before parsing means a parse failure leaves no rows behind.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                RefSearchBean bean = mGson.fromJson(jsonObject.toString(), RefSearchBean.class);
                mDataList.add(bean);
            }
            if (mDataList.size() == 0)
                isShowEmptyView(true);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Showerror("解析错误", 1);
            e.printStackTrace();
        }

    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        // Unlike BdkhActivity, errors here always clear the rows, so any load error, or a parse
        // failure in Showjiaofeisuccess, ends with the empty view.
        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        ToastUtils.showShort(this, code, _type);
        if (mDataList.size() == 0)
            isShowEmptyView(true);
    }

    public void Showjiaofeisuccess(String response, final String message) {
        Logger.e("Showjiaofeisuccess" + response);
        hideProgressDialog();
        try {
            // optString returns an empty string instead of throwing when payurl is missing; only a
            // response that is not a JSON object reaches the catch.
            final String payurl = new JSONObject(response).optString("payurl");
            // With a null or empty message the page opens at once; otherwise it opens only when
            // the positive button is tapped.
            if (message != null && !message.equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WebviewActivity.start(JiaofeiActivity.this, payurl, "缴费");
                    }
                });
                builder.show();
            } else
                WebviewActivity.start(JiaofeiActivity.this, payurl, "缴费");

        } catch (JSONException e) {
            // Goes through Showerror, so a bad payment response also clears the list.
            Showerror("解析错误", 1);
            e.printStackTrace();
        }


    }

    public void Showjiaofeierror(String response, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, response, _type);
    }

    /**
     * No-op because nothing in this activity calls jiebang; the interface still requires the
     * callback.
     */
    @Override
    public void ShowJiebangsuccess(String response) {

    }

    @Override
    public void ShowJiebangerror(String code, int _type) {

    }
}
