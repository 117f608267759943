/*
 * Shows a refreshable list of WnttgdBean items and opens a web page for a tapped item.
 * initUIAndListener shows a progress dialog and starts a refresh, and onRefresh asks the presenter
 * for data. Showsuccess takes a JSON array string, rebuilds mDataList from it and notifies the
 * adapter. Showerror hides the dialog and shows a toast. Every holder shares mDataList, so a
 * tapped position indexes the same list that Showsuccess fills.
 */
package com.almevel.waterworks.feature.module.fragment;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListFragment;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewActivity;
import com.almevel.waterworks.feature.module.WnttgdContract;
import com.almevel.waterworks.feature.module.adapter.WnttgdHolder;
import com.almevel.waterworks.feature.module.data.WnttgdBean;
import com.almevel.waterworks.feature.module.presenter.WnttgdPresenter;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WnttgdFragment extends BaseListFragment<WnttgdBean, WnttgdPresenter> implements WnttgdContract.IView {
    public JSONObject findParamsJO;
    private Gson mGson;
    @Override
    public void initUIAndListener(View view) {
        super.initUIAndListener(view);
        // Created before the refresh below, since Showsuccess parses with it.
        mGson = new Gson();
        showProgressDialog();
        recycler.onRefresh();
    }
    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the list attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wnttgd_list, parent, false);
        WnttgdHolder wnttgdHolder = new WnttgdHolder(view, mDataList, getActivity());
        wnttgdHolder.setOnItemListener(new WnttgdHolder.OnItemClickListener() {
            @Override
            public void onDetailClick(int position) {
                if(ObjUtil.isNotEmpty(mDataList.get(position))) {
                    WebviewActivity.start(getActivity(), mDataList.get(position).getPageurl(), mDataList.get(position).getTitle());
                }
            }
        });
        return wnttgdHolder;
    }

    @Nullable
    @Override
    protected WnttgdPresenter createPresenter() {
        return new WnttgdPresenter(getActivity());
    }

    @Override
    public void onRefresh(int action) {
        // Creates the list if it is still null so the later clear and add calls have a target.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        getPresenter().findNews();
    }

    @Override
    public void Showsuccess(String response) {
        Logger.e("Showsuccess"+response);
        hideProgressDialog();
        // Clearing first makes a refresh replace the rows. If element 3 of 5 is not a JSON object,
        // getJSONObject throws and the list keeps only the first two items.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each element is turned back into a string and handed to Gson to build a
                    // WnttgdBean.
                    WnttgdBean wnttgsBean = mGson.fromJson(jsonObject.toString(), WnttgdBean.class);
                    mDataList.add(wnttgsBean);
                }
                // The adapter is notified after all entries parsed, or in the catch below once the
                // list was cleared and a parse error stopped it.
                adapter.notifyDataSetChanged();
            }catch (JSONException e){
                adapter.notifyDataSetChanged();
                Showerror("解析错误",1);
                e.printStackTrace();
            }
    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        ToastUtils.showShort(getActivity(),code,_type);
        // The empty view appears only if nothing was parsed; items kept from a partial parse stay
        // visible.
        if(mDataList.size()==0){
            isShowEmptyView(true);
        }
    }
}
