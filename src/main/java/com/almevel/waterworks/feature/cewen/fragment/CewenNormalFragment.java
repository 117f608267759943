/*
 * Shows a pull-to-refresh list of BdkhListBean rows from the findcantemperaturelist URL for the
 * current user and device. It works like CewenBanliFragment. loadData waits on a background thread
 * for initUIAndListener to set _isLoad before posting a refresh, and Showsuccess or Showerror
 * clear and refill the mDataList that the item holder indexes by position. The item callbacks open
 * CewenRecordActivity for the row's user code, open BaoxiuShenqingActivity with the 测温申请 text and
 * the savetemperature URL, or place a phone call.
 */
package com.almevel.waterworks.feature.cewen.fragment;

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
import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuShenqingActivity;
import com.almevel.waterworks.feature.cewen.BaoxiuContract;
import com.almevel.waterworks.feature.cewen.activity.CewenRecordActivity;
import com.almevel.waterworks.feature.cewen.adapter.ZcgnListHolder;
import com.almevel.waterworks.feature.cewen.presenter.BaoxiuPresenter;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：测温工单
 */
public class CewenNormalFragment extends BaseListFragment<BdkhListBean, BaoxiuPresenter> implements BaoxiuContract.IView {

    /**
     * Created in initUIAndListener; Showsuccess needs it before it can parse anything.
     */
    private Gson mGson;
    /**
     * Declared volatile so loadData's worker thread sees the change to 1 made in
     * initUIAndListener.
     */
    public volatile int _isLoad = 0;
    @Override
    public void initUIAndListener(View view) {
        super.initUIAndListener(view);
        mGson = new Gson();
        // Set after the base setup and mGson, so a waiting loadData fires only once both exist.
        _isLoad = 1;
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cewennormal_list, parent, false);
        // The holder shares the mDataList reference that the result handlers clear and refill in
        // place, so callback positions index the current rows.
        ZcgnListHolder holder = new ZcgnListHolder(view, mDataList, getActivity());
        holder.setOnItemListener(new ZcgnListHolder.OnItemClickListener() {
            @Override
            public void onBaoxiuJiluClick(int position) {
                // Only the row's usercode is passed, so the record screen relies on that field
                // being filled from the response.
                CewenRecordActivity.start(getActivity(),mDataList.get(position).getUsercode());
            }

            @Override
            public void onBaoxiuClick(int position) {
                // Builds the same hidden-name label as the complaint flow; for example, card
                // number 1001 ends it with (用热号1001). Unlike that flow in CewenBanliFragment, this
                // call has no work order id argument.
                BaoxiuShenqingActivity.start(getActivity(),mDataList.get(position).getUsercode(),
                        StringUtil.hideString(mDataList.get(position).getUsernname()) +
                                "(用热号" + mDataList.get(position).getUsercardno() + ")",
                        mDataList.get(position).getUseraddress(),"测温申请",ConstansUrl.savetemperature);

            }

            @Override
            public void onPhoneClick(String phone) {
                ResourceUtil.callPhone(getActivity(),phone);
            }
        });
        return holder;
    }


    @Override
    @Nullable
    protected BaoxiuPresenter createPresenter() {
        return new BaoxiuPresenter(getActivity());
    }

    // Waits until the view is initialised, then triggers a refresh on the UI thread
    public void loadData(){
        new Thread(new Runnable() {
            public void run() {
                boolean _bool = true;
                // Loops without sleeping until _isLoad becomes 1, then finishes after that one
                // pass.
                while (_bool){
                    if (_isLoad == 1){
                        _bool = false;
                        try {
                            Activity _activity = getActivity();
                            // A detached fragment has no activity, so the refresh is skipped and
                            // not retried.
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
    public void onRefresh(int action) {
        // Creates the list on first use so the result handlers can clear and add to it.
        if(mDataList == null){
            mDataList = new ArrayList<>();
        }
        // Sends the findcantemperaturelist URL, the cached user id and this device's id to the
        // presenter.
        getPresenter().getData(ConstansUrl.findcantemperaturelist,
                UserInfoCache.getMyUserInfo().getUserid(), ObjUtil.getDeviceId(getActivity()));
    }

    @Override
    public void Showsuccess(String response) {
        Logger.e("Showsuccess" + response);
        hideProgressDialog();
        // Old rows are dropped before parsing, so a parse failure leaves an empty list rather than
        // stale rows.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try {
            // The response must be a top-level JSON array, or JSONException sends control to the
            // catch. Each element is turned back into a string so Gson can map its keys onto
            // BdkhListBean fields.
            JSONArray jsonArray = new JSONArray(response);
            for(int i = 0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BdkhListBean bean = mGson.fromJson(jsonObject.toString(),BdkhListBean.class);
                mDataList.add(bean);
            }
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // Falls back to the error path with type 1, which also clears any rows parsed before
            // the failing element.
            Showerror("解析错误",1);
            e.printStackTrace();
        }
    }

    @Override
    public void Showerror(String code,int _type) {
        hideProgressDialog();
        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        ToastUtils.showShort(getActivity(),code,_type);
        if(mDataList.size() == 0){
            isShowEmptyView(true);
        }
    }

}
