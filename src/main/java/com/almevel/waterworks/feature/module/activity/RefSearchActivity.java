/*
 * Loads a list of fee records for the current user and shows them with per-row actions. onRefresh
 * asks BdkhPresenter for the queryheatingfee URL with the cached user id and the device id. The
 * presenter answers through Showsuccess, which parses a JSON array into RefSearchBean rows in
 * mDataList, or through Showerror, which empties the list. The row holders share mDataList: the
 * details action opens RefSearchDetailActivity with the row's user code, and the payment action
 * only shows a not-yet-available toast.
 */
package com.almevel.waterworks.feature.module.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.module.BdkhContract;
import com.almevel.waterworks.feature.module.adapter.RefSearchListHolder;
import com.almevel.waterworks.feature.module.data.RefSearchBean;
import com.almevel.waterworks.feature.module.presenter.BdkhPresenter;
import com.almevel.waterworks.feature.refeisearch.activity.RefSearchDetailActivity;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefSearchActivity extends BaseListActivity<RefSearchBean, BdkhPresenter> implements BdkhContract.IView {
    private Gson mGson;

    @Override
    public void onRefresh(int action) {
        // The list is created lazily so that Showsuccess and Showerror both have one to clear.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        getPresenter().getData(ConstansUrl.queryheatingfee, UserInfoCache.getMyUserInfo().getUserid(), ObjUtil.getDeviceId(this));
    }

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        // Gson is created before the first refresh because Showsuccess parses the rows with it.
        mGson = new Gson();
        getTitleBar().setSimpleMode("热费查询");
        showProgressDialog();
        recycler.onRefresh();
    }

    @Override
    public void handlerIntent(Bundle bundle) {


    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refsearch_list, parent, false);
        // The holder gets the shared mDataList and an empty string as its last argument.
        RefSearchListHolder refSearchListHolder = new RefSearchListHolder(view, mDataList, this, "");
        refSearchListHolder.setOnItemListener(new RefSearchListHolder.OnItemClickListener() {

            @Override
            public void onJiaofeiClick(int position) {
                ToastUtils.showShort(RefSearchActivity.this, "暂未开通", Toast.LENGTH_LONG);

            }

            @Override
            public void onXiangqingClick(int position) {
                // position indexes mDataList, the same list that Showsuccess refills.
                RefSearchDetailActivity.start(RefSearchActivity.this, mDataList.get(position).getUsercode());

            }

            @Override
            public void onPhoneClick(String phone) {
                ResourceUtil.callPhone(RefSearchActivity.this, phone);
            }


        });
        return refSearchListHolder;
    }

    @Nullable
    @Override
    protected BdkhPresenter createPresenter() {
        return new BdkhPresenter(this);
    }


    @Override
    public void Showsuccess(String versionDetail) {
        Logger.e("Showsuccess" + versionDetail);
        hideProgressDialog();
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try {
            JSONArray jsonArray = new JSONArray(versionDetail);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                RefSearchBean bean = mGson.fromJson(jsonObject.toString(), RefSearchBean.class);
                mDataList.add(bean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Showerror("解析错误", Toast.LENGTH_LONG);
            e.printStackTrace();
        }


    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        ToastUtils.showShort(this, code, _type);
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }
    }

    @Override
    public void ShowJiebangsuccess(String versionDetail) {

    }

    @Override
    public void ShowJiebangerror(String code, int _type) {

    }

}
