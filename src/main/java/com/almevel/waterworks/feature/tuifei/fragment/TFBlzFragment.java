/*
 * Shows a pull-to-refresh list of TFBlzBean rows fetched through TFBlzPresenter. A caller sets
 * findParamsJO and calls loadData. loadData waits until initUIAndListener marks the view ready,
 * then triggers recycler.onRefresh on the UI thread, and onRefresh hands the parameters to the
 * presenter. Showsuccess rebuilds mDataList, the list also given to every row holder, from a JSON
 * array reply, and Showerror empties it and shows the empty view. Tapping a row's XG action opens
 * TuifeiUpdateActivity with that row's fields.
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
import com.almevel.waterworks.feature.tuifei.activity.TuifeiUpdateActivity;
import com.almevel.waterworks.feature.tuifei.adapter.TFBlzHolder;
import com.almevel.waterworks.feature.tuifei.data.TFBlzBean;
import com.almevel.waterworks.feature.tuifei.presenter.TFBlzPresenter;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFBlzFragment extends BaseListFragment<TFBlzBean, TFBlzPresenter> implements TFContract.TFBlzView {

    /**
     * Created in initUIAndListener, so Showsuccess depends on that having run before any reply
     * arrives.
     */
    private Gson mGson;

    private TFBlzBean tfblzBean;

    /**
     * Query object passed by onRefresh to the presenter; the caller sets it before loading,
     * otherwise null is sent.
     */
    public JSONObject findParamsJO;

    /**
     * Ready flag, 0 until initUIAndListener sets it to 1; volatile so the polling thread in
     * loadData sees the write made on the UI thread.
     */
    public volatile int _isLoad = 0;

    @Override
    public void initUIAndListener(View view) {
        super.initUIAndListener(view);
        mGson = new Gson();
        // Set only after the base setup and Gson exist, so loadData never refreshes a half-built
        // screen.
        _isLoad = 1;
    }

    /**
     * Safe to call before the view exists: a background thread polls _isLoad and, once it reads 1,
     * posts a single refresh to the UI thread and ends its loop. If the fragment has no activity
     * at that moment, nothing is posted.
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
                            // The recycler and dialog may only be touched on the UI thread.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tf_blz_list, parent, false);
        TFBlzHolder tfblzHolder = new TFBlzHolder(view, mDataList, getActivity());
        tfblzHolder.setOnItemListener(new TFBlzHolder.OnItemClickListener() {
            @Override
            public void onXGClick(int position) {
                // Null bean fields are turned into empty strings before being handed to the next
                // screen.
                String _yhkh;
                if (mDataList.get(position).getUsercardno() != null) {
                    _yhkh = mDataList.get(position).getUsercardno();
                } else {
                    _yhkh = "";
                }
                String _yhdz;
                if (mDataList.get(position).getUseraddress() != null) {
                    _yhdz = mDataList.get(position).getUseraddress();
                } else {
                    _yhdz = "";
                }
                String _ktje;
                if (mDataList.get(position).getRefundtotal() != null) {
                    _ktje = mDataList.get(position).getRefundtotal();
                } else {
                    _ktje = "";
                }
                String _tfbh;
                if (mDataList.get(position).getTfbh() != null) {
                    _tfbh = mDataList.get(position).getTfbh();
                } else {
                    _tfbh = "";
                }

                String _yhmc = "";
                String[] _yhmc_arr;
                if (mDataList.get(position).getYhmc() != null) {
                    _yhmc_arr = mDataList.get(position).getYhmc();
                } else {
                    _yhmc_arr = new String[0];
                }
                // Joins names with commas: ["A","B"] first builds "A,B," and the trailing comma is
                // cut, giving "A,B"; an empty or missing array leaves "".
                if(_yhmc_arr != null && _yhmc_arr.length > 0){
                    for(int i=0;i<_yhmc_arr.length;i++){
                        _yhmc+=_yhmc_arr[i]+",";
                    }
                    _yhmc = _yhmc.substring(0,_yhmc.length()-1);
                }

                // The second argument is the raw refund total and may be null, while the last,
                // _ktje, is the same value with null replaced by ""; the user name is also passed
                // unchanged.
                TuifeiUpdateActivity.start(getActivity(),_yhkh,mDataList.get(position).getRefundtotal(),mDataList.get(position).getUsername(),_yhmc,_tfbh,_yhdz,_ktje);
            }
        });
        return tfblzHolder;
    }

    @Nullable
    @Override
    protected TFBlzPresenter createPresenter() {
        return new TFBlzPresenter(getActivity());
    }

    @Override
    public void onRefresh(int action) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The list is created here if absent because Showsuccess and Showerror clear it without a
        // null check; the action argument is not used.
        getPresenter().findTFBlz(findParamsJO);
    }

    @Override
    public void Showsuccess(String response) {
        Logger.e("Showsuccess" + response);
        hideProgressDialog();
        // Each reply replaces the whole list rather than appending to it.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);

        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TFBlzBean bean = mGson.fromJson(jsonObject.toString(), TFBlzBean.class);
//                把bean添加进集合
                mDataList.add(bean);
            }
        } catch (JSONException e) {
            // Beans parsed before the bad element are discarded because Showerror clears the list;
            // the finally block then notifies the adapter once more.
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
        // The list was cleared a few lines above, so this check passes and every error ends with
        // the empty view shown.
        if (mDataList.size() == 0) {
            isShowEmptyView(true);
        }
    }
}
