/*
 * Shows the same kind of refreshable list for signed contracts, loaded through BaoxiuPresenter.
 * Tapping a row opens its view URL in WebviewActivity titled 电子合同. onRefresh posts findParamsJO,
 * and the presenter answers with Showsuccess, carrying a JSON array of DzhtyqBean rows, or with
 * Showerror. findParamsJO must be set before the first refresh.
 */
package com.almevel.waterworks.feature.dianzihetong.fragment;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListFragment;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewActivity;
import com.almevel.waterworks.feature.dianzihetong.adapter.DzhtyqHolder;
import com.almevel.waterworks.feature.dianzihetong.data.DzhtyqBean;
import com.almevel.waterworks.feature.dianzihetong.presenter.BaoxiuPresenter;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 已签Fragment
 */
public class DzhtyqFragment  extends BaseListFragment<DzhtyqBean, BaoxiuPresenter> implements BaoxiuContract.IView{


    /**
     * Query posted to the presenter on every refresh.
     */
    public JSONObject findParamsJO;

    private Gson mGson;

    @Override
    public void initUIAndListener(View view) {
        super.initUIAndListener(view);
        // Created before the refresh starts, because Showsuccess parses with it.
        mGson = new Gson();
        showProgressDialog();
        recycler.onRefresh();
    }


    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dzhtlb_list, parent, false);

        DzhtyqHolder dzhtdqHolder=new DzhtyqHolder(view, mDataList,getActivity());
        dzhtdqHolder.setOnItemListener(new DzhtyqHolder.OnItemClickListener(){
            @Override
            public void onDzhtyqClick(int position) {

                // The URL is read from the row at the tapped position in the shared mDataList.
                WebviewActivity.start(getActivity(), mDataList.get(position).getViewurl(), "电子合同");

            }
        });

        return   dzhtdqHolder;
    }

    @Nullable
    @Override
    protected BaoxiuPresenter createPresenter() {
        return new BaoxiuPresenter(getActivity());
    }


    @Override
    public void onRefresh(int action) {
        // Creates the list on first use so the callbacks can clear and fill it.
        if (null == mDataList){
            mDataList = new ArrayList<>();
        }
        getPresenter().getData(findParamsJO);
    }

    @Override
    public void Showsuccess(String Data) {

        Logger.e("Showsuccess"+Data);

        hideProgressDialog();

        // Old rows are cleared before parsing, so a reply replaces the list rather than adding to
        // it.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);

        try {
            JSONArray  jsonArray = new JSONArray(Data);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject     jsonObject = jsonArray.getJSONObject(i);
                DzhtyqBean bean = mGson.fromJson(jsonObject.toString(), DzhtyqBean.class);
                mDataList.add(bean);
            }


             // The adapter is refreshed here only on success. On a parse failure, Showerror
             // refreshes it after clearing the partly filled list.
             adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            Showerror("解析错误",1);
            e.printStackTrace();

        }

    }

    @Override
    public void Showerror(String errorMsg, int _type) {
        hideProgressDialog();

        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);

        ToastUtils.showShort(getActivity(), errorMsg, _type);

        // The list was just cleared, so this check always shows the empty view after an error.
        if (mDataList.size() == 0){
            isShowEmptyView(true);
        }

    }
}
