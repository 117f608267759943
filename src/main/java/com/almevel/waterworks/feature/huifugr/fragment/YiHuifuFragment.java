/*
 * Shows a list of BaoxiuBLBean records fetched through BaoxiuPresenter. onRefresh asks the
 * presenter for data from ConstansUrl.yhfList, passing the cached user id and the device id, and
 * the presenter answers through Showsuccess or Showerror. Showsuccess parses the reply as a JSON
 * array, maps each element to a bean with Gson and redraws the adapter. loadData may be called
 * before the view exists, so it polls the _isLoad flag set at the end of initUIAndListener and
 * only then starts the first refresh on the UI thread. Tapping a row opens PingjiaActivity with
 * that row's bean.
 */
package com.almevel.waterworks.feature.huifugr.fragment;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListFragment;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.baoting.data.BaoxiuBLBean;
import com.almevel.waterworks.feature.baoxiu.activity.PingjiaActivity;
import com.almevel.waterworks.feature.huifugr.BaoxiuContract;
import com.almevel.waterworks.feature.huifugr.adapter.YibaojingListHolder;
import com.almevel.waterworks.feature.huifugr.presenter.BaoxiuPresenter;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YiHuifuFragment extends BaseListFragment<BaoxiuBLBean, BaoxiuPresenter> implements BaoxiuContract.IView {
    private Gson mGson;
    /**
     * Stays 0 until initUIAndListener finishes and becomes 1 afterwards; volatile so that the
     * polling thread in loadData sees the write made on the UI thread.
     */
    public volatile int _isLoad = 0;

    @Override
    public void initUIAndListener(View rootView) {
        super.initUIAndListener(rootView);
        // mGson is created only here, so Showsuccess depends on initUIAndListener having run
        // before any reply arrives.
        mGson = new Gson();
        // Set last, after super and mGson, so loadData cannot start a refresh before the view and
        // the parser are ready.
        _isLoad = 1;
    }


    // Waits until the UI has been initialised, then triggers the first refresh
    public void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean _bool = true;
                // While _isLoad is 0 the loop spins without pausing; once it sees 1 it posts a
                // single refresh and exits because _bool becomes false.
                while (_bool) {
                    if (_isLoad == 1) {
                        _bool = false;
                        try {
                            Activity _activity = getActivity();
                            // If getActivity() is null at that moment, no refresh is posted and
                            // the thread still ends.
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ybt_list, parent, false);
        YibaojingListHolder viewHolder = new YibaojingListHolder(itemView, mDataList, getActivity());
        // The listener reads mDataList at click time, so the position indexes whatever list the
        // latest reply built.
        viewHolder.setOnItemListener(position -> PingjiaActivity.start(getActivity(),mDataList.get(position)));
        return viewHolder;
    }


    @Nullable
    @Override
    protected BaoxiuPresenter createPresenter() {
        return new BaoxiuPresenter(getActivity());
    }


    @Override
    public void onRefresh(int action) {
        // Created lazily so that Showsuccess and Showerror can clear it when the presenter
        // answers.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // UserInfoCache.getMyUserInfo() must return a user here, or the call throws; the result
        // arrives later through Showsuccess or Showerror.
        getPresenter().getData(ConstansUrl.yhfList, UserInfoCache.getMyUserInfo().getUserid(), ObjUtil.getDeviceId(getActivity()));
    }

    @Override
    public void Showsuccess(String msg) {
        Logger.e("Showsuccess" + msg);
        hideProgressDialog();
        // Old rows are dropped before parsing, so a failed parse leaves no stale rows behind.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try {
            JSONArray jsonArray = new JSONArray(msg);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BaoxiuBLBean bean = mGson.fromJson(jsonObject.toString(), BaoxiuBLBean.class);
                mDataList.add(bean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // On malformed JSON, Showerror clears any beans parsed before the bad element, shows
            // the message with type 1 and switches to the empty view.
            Showerror("解析错误",1);
            e.printStackTrace();
        }
    }

    @Override
    public void Showerror(String msg,int _type) {
        hideProgressDialog();
        // The list is cleared and the adapter notified first, so after an error the size check
        // below holds and the empty view ends up shown.
        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        ToastUtils.showShort(getActivity(), msg,_type);
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }
    }
}
