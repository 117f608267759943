/*
 * Lists the current user's repair records and opens the evaluation screen for a tapped one. start
 * passes a user code in the intent; initUiAndListener shows a progress dialog and triggers a
 * refresh; onRefresh asks BaoxiuRecordPresenter to commit the cached user id and that code; the
 * presenter answers through Showsuccess or Showerror. Showsuccess parses the reply as a JSON array
 * of BaoxiuBLBean items with Gson and replaces the list, while Showerror toasts the message and
 * shows the empty view only when nothing is listed.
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
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.baoting.adapter.YibaojingListHolder;
import com.almevel.waterworks.feature.baoting.data.BaoxiuBLBean;
import com.almevel.waterworks.feature.baoxiu.BaoxiuContract;
import com.almevel.waterworks.feature.baoxiu.presenter.BaoxiuRecordPresenter;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaoxiuRecordActivity extends BaseListActivity<BaoxiuBLBean, BaoxiuRecordPresenter> implements BaoxiuContract.IBaoxiuRecordView {
    /**
     * Intent extra key written by start and read in handlerIntent.
     */
    public static final String PARAM_USERCODE = "PARAM_USERCODE";
    private String userCode;
    private Gson mGson;

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        getTitleBar().setSimpleMode("报修记录");
        mGson = new Gson();
        showProgressDialog();
        recycler.onRefresh();
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        super.handlerIntent(bundle);
        // Without this extra userCode stays null and onRefresh still sends it.
        if (bundle.containsKey(PARAM_USERCODE)) {
            userCode = bundle.getString(PARAM_USERCODE);
        }


    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ybt_list, parent,
                false);

        // Each holder gets the shared mDataList, so a tapped position maps directly to a bean.
        YibaojingListHolder yibaojingListHolder = new YibaojingListHolder(view, mDataList, BaoxiuRecordActivity.this, "报修");
        yibaojingListHolder.setOnItemListener(position -> {
            // Opens the evaluation screen with the bean at the tapped position.
            PingjiaActivity.start(BaoxiuRecordActivity.this, mDataList.get(position));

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


        // Created here if absent so Showsuccess and Showerror, which use it without checks, always
        // have a list.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The action argument is not used: every refresh reloads the whole list instead of paging.
        getPresenter().commit(UserInfoCache.getMyUserInfo().getUserid(), userCode);
    }

    @Override
    public void Showsuccess(String str) {
        hideProgressDialog();
        // Old rows are cleared first, so a reply that is not a JSON array leaves the list empty
        // and Showerror then shows the empty view.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        //解析json
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // fromJson
                BaoxiuBLBean bean = mGson.fromJson(jsonObject.toString(), BaoxiuBLBean.class);
                // 数据添加
                mDataList.add(bean);

            }
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // Rows added before a failing element are still displayed; for example, if element 2
            // is malformed, elements 0 and 1 stay visible.
            adapter.notifyDataSetChanged();
            Showerror("解析错误", 1);
            e.printStackTrace();
        }
    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(this, code, _type);
        // A failed refresh keeps earlier rows; for example, a network error after a successful
        // load leaves the old list and only shows the toast.
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }

    }

    public static void start(Context context, String usercode) {
        Intent intent = new Intent();
        intent.setClass(context, BaoxiuRecordActivity.class);
        intent.putExtra(PARAM_USERCODE, usercode);
        context.startActivity(intent);
    }
}
