/*
 * Lists reference descriptions of one type for the user to pick from. onRefresh asks the presenter
 * for the list, and Showsuccess parses the JSON array into mDataList and redraws the adapter.
 * Tapping an item posts its probdesc on the Rx bus as a CankaoEvent and closes the screen, so the
 * screen that opened this list receives the choice through that event.
 */
package com.almevel.waterworks.feature.baoxiu.activity;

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
import com.almevel.waterworks.data.CankaoEvent;
import com.almevel.waterworks.feature.baoxiu.BaoxiuContract;
import com.almevel.waterworks.feature.baoxiu.adapter.CankaoListHolder;
import com.almevel.waterworks.feature.baoxiu.data.CankaoBean;
import com.almevel.waterworks.feature.baoxiu.presenter.CankaoPresenter;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @info 参考信息
 */
public class CankaoAcitivity extends BaseListActivity<CankaoBean, CankaoPresenter> implements BaoxiuContract.ICankaoView {
    public static final String PARAM_TYPE = "PARAM_TYPE";
    private Gson mGson;
    /**
     * The default is replaced in handlerIntent by Bundle.getString, which yields null if the extra
     * was not passed.
     */
    private String mType = "报修";

    public static void start(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, CankaoAcitivity.class);
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        showProgressDialog();
        // Starts the first load at once by triggering a refresh, which reaches onRefresh and the
        // presenter request.
        recycler.onRefresh();
        getTitleBar().setSimpleMode("参考描述");
        mGson = new Gson();

    }

    @Override
    public void handlerIntent(Bundle bundle) {
        super.handlerIntent(bundle);
        mType = bundle.getString(PARAM_TYPE);

    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cankao, parent, false);
        CankaoListHolder baoxiublListHolder = new CankaoListHolder(view, mDataList, this);
        // The position indexes mDataList directly, so it must match the list the adapter currently
        // shows.
        baoxiublListHolder.setOnItemListener(new CankaoListHolder.OnItemClickListener() {
            @Override
            public void onCankaoItemClick(int position) {
                RxBusUtil.getInstance().send(new CankaoEvent(mDataList.get(position).getProbdesc()));
                finish();
            }
        });
        return baoxiublListHolder;
    }

    @Nullable
    @Override
    protected CankaoPresenter createPresenter() {
        return new CankaoPresenter(this);
    }

    @Override
    public void onRefresh(int action) {
        // Creates the list lazily so that the Showsuccess and Showerror calls that follow a
        // refresh always have a list to work with.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        getPresenter().getCankao(mType);

    }

    @Override
    public void Showsuccess(String response) {
        hideProgressDialog();
        // The old items are cleared before parsing, so each response replaces the list rather than
        // adding to it.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each array element is turned back into a string and handed to Gson, which maps
                // its keys onto CankaoBean.
                CankaoBean bean = mGson.fromJson(jsonObject.toString(), CankaoBean.class);
                mDataList.add(bean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // Items parsed before the failing element stay in the list and are still shown, and
            // Showerror then reports the failure.
            adapter.notifyDataSetChanged();
            Showerror("解析错误", 1);
            e.printStackTrace();
        }

    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);
        // The empty view appears only when nothing was loaded, so a failure keeps any items
        // already on screen.
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }
    }


}
