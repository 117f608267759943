/*
 * Shows a pull-to-refresh list of TFYbjBean rows from TFYbjPresenter. loadData waits on a
 * background thread until initUIAndListener has set _isLoad, then shows the progress dialog and
 * refreshes on the UI thread. onRefresh sends findParamsJO to the presenter. Showsuccess rebuilds
 * mDataList from a JSON array reply, and Showerror empties it and shows the empty view. The
 * holders receive mDataList, but no click listener is attached to them here.
 */
package com.almevel.waterworks.feature.tuifei.fragment;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListFragment;
import com.almevel.waterworks.feature.tuifei.TFContract;
import com.almevel.waterworks.feature.tuifei.adapter.TFYbjHolder;
import com.almevel.waterworks.feature.tuifei.data.TFYbjBean;
import com.almevel.waterworks.feature.tuifei.presenter.TFYbjPresenter;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFYbjFragment extends BaseListFragment<TFYbjBean, TFYbjPresenter> implements TFContract.TFYbjView {

    private Gson mGson;

    private TFYbjBean tfybjBean;

    /**
     * Query the presenter receives on every refresh; null unless the caller assigns it before
     * loading.
     */
    public JSONObject findParamsJO;

    /**
     * Flips from 0 to 1 at the end of initUIAndListener; volatile so the waiting thread in
     * loadData sees the change.
     */
    public volatile int _isLoad = 0;

    @Override
    public void initUIAndListener(View view) {
        super.initUIAndListener(view);
        mGson = new Gson();
        _isLoad = 1;
    }

    /**
     * A background thread spins until _isLoad reads 1, posts one refresh to the UI thread if an
     * activity is attached, and then stops.
     */
    public void loadData() {
        // 等待界面初始化完成后再刷新列表
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean _bool = true;
                while (_bool) {
                    if (_isLoad == 1) {
                        _bool = false;
                        try {
                            Activity _activity = getActivity();
                            if (_activity != null) _activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showProgressDialog();
                                    recycler.onRefresh();
                                }
                            });
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tf_ybj_list, parent, false);
        // The holder is given mDataList itself, the same list Showsuccess clears and refills.
        return new TFYbjHolder(view, mDataList, getActivity());
    }

    @Nullable
    @Override
    protected TFYbjPresenter createPresenter() {
        return new TFYbjPresenter(getActivity());
    }

    @Override
    public void onRefresh(int action) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The list is created here if absent, since both reply handlers clear it directly; the
        // action value is not used.
        getPresenter().findTFYbj(findParamsJO);
    }

    @Override
    public void Showsuccess(String response) {
        Logger.e("Showsuccess" + response);
        hideProgressDialog();
        mDataList.clear();
        recycler.onRefreshCompleted();
        // The empty view is turned off before parsing, so even an empty reply array leaves it
        // hidden.
        isShowEmptyView(false);

        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TFYbjBean bean = mGson.fromJson(jsonObject.toString(), TFYbjBean.class);
//                把bean添加进集合
                mDataList.add(bean);
            }
        } catch (JSONException e) {
            // Items parsed before the failing element are lost because Showerror clears the list;
            // the finally block then refreshes the adapter again.
            Showerror("解析错误", 1);
            e.printStackTrace();
        } finally {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        ToastUtils.showShort(getActivity(), code, _type);
        // The list was cleared just above, so this branch always runs and every error shows the
        // empty view.
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }
    }
}
