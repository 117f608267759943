/*
 * Shows a user's measurement records as a pull-to-refresh list. Each refresh asks
 * BaoxiuRecordPresenter for the records of the cached user id and the user code passed in by
 * start. Showsuccess parses the reply as a JSON array of BaoxiuBLBean with Gson and replaces the
 * list. Showerror shows a toast and shows the empty view only when no rows are left. Tapping a row
 * opens PingjiaActivity with that row's bean.
 */
package com.almevel.waterworks.feature.cewen.activity;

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
import com.almevel.waterworks.feature.cewen.BaoxiuContract;
import com.almevel.waterworks.feature.cewen.presenter.BaoxiuRecordPresenter;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测温记录
 */
public class CewenRecordActivity extends BaseListActivity<BaoxiuBLBean, BaoxiuRecordPresenter> implements BaoxiuContract.IBaoxiuRecordView {
    /**
     * Created in initUiAndListener before the first refresh starts, so it exists by the time
     * Showsuccess parses a reply.
     */
    private Gson mGson;
    public static final String PARAM_USERCODE = "PARAM_USERCODE";
    /**
     * Stays null when the intent lacks PARAM_USERCODE; it is then passed to the presenter as null.
     */
    private String userCode;

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        getTitleBar().setSimpleMode("测温记录");

        mGson = new Gson();
        // The dialog is hidden by Showsuccess or Showerror, whichever answers the refresh started
        // on the next line.
        showProgressDialog();
        recycler.onRefresh();
    }


    @Override
    public void handlerIntent(Bundle bundle) {
        super.handlerIntent(bundle);
        // The key check keeps any earlier value when the extra is absent; the bundle itself is
        // used without a null check.
        if (bundle.containsKey(PARAM_USERCODE)) {
            userCode = bundle.getString(PARAM_USERCODE);
        }
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ybt_list, parent, false);
        // The holder and its layout are shared with another record list; "测温" is the label this
        // screen passes to it.
        YibaojingListHolder yibaojingListHolder = new YibaojingListHolder(view, mDataList, this, "测温");
        yibaojingListHolder.setOnItemListener(position -> {
            // The position indexes mDataList directly, so the adapter must be drawing from this
            // same list.
            PingjiaActivity.start(this, mDataList.get(position));
        });
        return yibaojingListHolder;
    }


    @Nullable
    @Override
    protected BaoxiuRecordPresenter createPresenter() {
        return new BaoxiuRecordPresenter(this);
    }

    @Override
    public void onRefresh(int action) {
        // The list is created lazily here, so Showsuccess and Showerror can clear it or read its
        // size.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // action is not used: every refresh reloads the whole list from the server.
        getPresenter().commit(UserInfoCache.getMyUserInfo().getUserid(), userCode);
    }


    @Override
    public void Showsuccess(String str) {
        hideProgressDialog();
        // Clearing first makes each reply replace the rows instead of adding to them.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try {
            JSONArray jsonArray = new JSONArray(str);
            // Items are added one at a time, so a failure keeps the rows parsed so far. For
            // example, in a three-element array whose third element is not an object, two rows are
            // shown and then the parse error is reported.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BaoxiuBLBean bean = mGson.fromJson(jsonObject.toString(), BaoxiuBLBean.class);
                mDataList.add(bean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // The adapter is still notified so the partly filled list is drawn; Showerror then
            // shows the empty view only if nothing was parsed.
            adapter.notifyDataSetChanged();
            Showerror("解析错误", 1);
            e.printStackTrace();
        }

    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code,_type);
        // On a network error the list is not cleared, so rows from the last good load stay visible
        // and the empty view appears only when there were none.
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }
    }

    /**
     * The user code travels as the PARAM_USERCODE extra, which handlerIntent reads back.
     */
    public static void start(Context context, String userCode) {
        Intent intent = new Intent();
        intent.setClass(context, CewenRecordActivity.class);
        intent.putExtra(PARAM_USERCODE, userCode);
        context.startActivity(intent);
    }
}
