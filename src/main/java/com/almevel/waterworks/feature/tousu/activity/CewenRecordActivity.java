/*
 * Lists complaint records for a user code handed over in the launching intent. start stores the
 * code under PARAM_USERCODE, handlerIntent reads it back, and each refresh sends the cached user
 * id and that code through the record presenter. The presenter answers either with Showsuccess,
 * whose JSON array Gson parses into BaoxiuBLBean rows, or with Showerror. Both callbacks hide the
 * progress dialog and finish the refresh. Tapping a row opens PingjiaActivity for that record.
 */
package com.almevel.waterworks.feature.tousu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.baoting.adapter.YibaojingListHolder;
import com.almevel.waterworks.feature.baoting.data.BaoxiuBLBean;
import com.almevel.waterworks.feature.baoxiu.activity.PingjiaActivity;
import com.almevel.waterworks.feature.tousu.BaoxiuContract;
import com.almevel.waterworks.feature.tousu.presenter.BaoxiuRecordPresenter;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CewenRecordActivity extends BaseListActivity<BaoxiuBLBean, BaoxiuRecordPresenter> implements BaoxiuContract.IBaoxiuRecordView {
    private Gson mGson;
    public static final String PARAM_USERCODE = "PARAM_USERCODE";
    /**
     * Stays null when the intent carries no user code, and that null is then sent with the
     * request.
     */
    private String userCode;

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        getTitleBar().setSimpleMode("投诉记录");
        mGson = new Gson();
        showProgressDialog();
        // Starts the first load; whichever callback answers hides the progress dialog shown above.
        recycler.onRefresh();
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        super.handlerIntent(bundle);
        if (bundle.containsKey(PARAM_USERCODE)) {
            userCode = bundle.getString(PARAM_USERCODE);
        }
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ybt_list, viewGroup, false);
        YibaojingListHolder holder = new YibaojingListHolder(v, mDataList, this, "投诉");
        holder.setOnItemListener(position -> PingjiaActivity.start(CewenRecordActivity.this, mDataList.get(position)));
        return holder;
    }

    @Nullable
    @Override
    protected BaoxiuRecordPresenter createPresenter() {
        return new BaoxiuRecordPresenter(this);
    }

    @Override
    public void onRefresh(int action) {
        // The list may not exist yet on the first refresh, so it is created here before any
        // callback adds rows.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        getPresenter().commit(UserInfoCache.getMyUserInfo().getUserid(), userCode);
    }

    @Override
    public void Showsuccess(String object) {
        hideProgressDialog();
        // Cleared before parsing, so each reply replaces the rows instead of appending, whatever
        // the refresh action.
        mDataList.clear();
        recycler.onRefreshCompleted();
        // The empty view stays hidden even when the array has no elements.
        isShowEmptyView(false);
        try {
            JSONArray jsonArray = new JSONArray(object);
            JSONObject jsonObject;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                BaoxiuBLBean bean = mGson.fromJson(jsonObject.toString(), BaoxiuBLBean.class);
                mDataList.add(bean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Showerror("解析错误",1);
            e.printStackTrace();
        }
    }

    @Override
    public void Showerror(String object, int _type) {
        hideProgressDialog();
        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        ToastUtils.showShort(this, object, _type);
        // The list was cleared above, so this test always passes and every error ends with the
        // empty view shown.
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }
    }

    public static void start(Context context, String userCode) {
        Intent intent = new Intent();
        intent.setClass(context, CewenRecordActivity.class);
        intent.putExtra(PARAM_USERCODE, userCode);
        context.startActivity(intent);
    }
}
