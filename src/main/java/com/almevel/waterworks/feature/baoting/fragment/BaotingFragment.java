/*
 * Lists BdkhListBean customer rows fetched through BaoxiuPresenter from ConstansUrl.btList, with a
 * button on each row to file a stop request. The start-up handshake is the same as in the sibling
 * list fragments: initUIAndListener builds the parser and raises _isLoad, and loadData waits for
 * it before asking the recycler to refresh. onRefresh then queries the presenter. Showsuccess or
 * Showerror replace the rows and switch the empty view.
 */
package com.almevel.waterworks.feature.baoting.fragment;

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
import com.almevel.waterworks.feature.baoting.BaoxiuContract;
import com.almevel.waterworks.feature.baoting.adapter.BaotingListHolder;
import com.almevel.waterworks.feature.baoting.presenter.BaoxiuPresenter;
import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuShenqingActivity;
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

public class BaotingFragment extends BaseListFragment<BdkhListBean, BaoxiuPresenter> implements BaoxiuContract.IView {
    /**
     * Only valid after initUIAndListener, which Showsuccess relies on.
     */
    private Gson mGson;
    /**
     * Volatile flag, written on the UI thread and polled by the loadData worker; 1 means the view
     * setup is done.
     */
    public volatile int _isLoad=0;
    @Override
    public void initUIAndListener(View view) {
        super.initUIAndListener(view);
        mGson = new Gson();
        _isLoad=1;
    }
    /**
     * Safe to call early: the worker loops until _isLoad is 1, posts a single refresh, and exits.
     * If the fragment has no activity at that moment, the thread ends without posting.
     */
    public void loadData() {
        new Thread( new Runnable() {
            @Override
            public void run(){
                boolean _bool=true;
                while (_bool){
                    if (_isLoad==1){
                        _bool=false;
                        try {
                            Activity _activity = getActivity();
                            if (_activity != null) _activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showProgressDialog();
                                    // Runs on the UI thread because it touches the dialog and
                                    // recycler; the refresh is expected to lead to onRefresh
                                    // below.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bdkh_list, parent, false);
        // The holder is given the live mDataList, so positions reported by its callbacks index the
        // current rows.
        BaotingListHolder mBaotingListHolder=new BaotingListHolder(view, mDataList,getActivity());
        mBaotingListHolder.setOnItemListener(new BaotingListHolder.OnItemClickListener() {
            @Override
            public void onBaotingClick(int position) {
                // Opens the application screen in stop mode, with the label 报停 and the save URL
                // ConstansUrl.savestop. The display text is the hidden-form name plus the card
                // number in parentheses.
                BaoxiuShenqingActivity.start(getActivity(),mDataList.get(position).getUsercode(),StringUtil.hideString(mDataList.get(position).getUsernname())+"(用热号"+mDataList.get(position).getUsercardno()+")",mDataList.get(position).getUseraddress(),"报停",ConstansUrl.savestop);

            }

            @Override
            public void onPhoneClick(String phone) {
                ResourceUtil.callPhone(getActivity(),phone);
            }
        });
        return  mBaotingListHolder;
    }
    @Nullable
    @Override
    protected BaoxiuPresenter createPresenter() {
        return new BaoxiuPresenter(getActivity());
    }

    @Override
    public void onRefresh(int action) {
        // Makes sure a list exists before any reply tries to clear or fill it.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The request carries the cached user id and this device's id.
        getPresenter().getData(ConstansUrl.btList,UserInfoCache.getMyUserInfo().getUserid(), ObjUtil.getDeviceId(getActivity()));

    }

    @Override
    public void Showsuccess(String response) {
        Logger.e("Showsuccess"+response);
        hideProgressDialog();
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try {
            // A non-array response, or a non-object element, raises JSONException and goes to
            // Showerror, which discards any rows parsed before the failure.
            JSONArray jsonArray=new JSONArray(response);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject= jsonArray.getJSONObject(i);
                BdkhListBean bean=mGson.fromJson(jsonObject.toString(),BdkhListBean.class);
                mDataList.add(bean);
            }
            // Unlike the two BaoxiuBLBean lists in this package, a successful but empty reply
            // switches the empty view on here.
            if (mDataList.size()==0){
                isShowEmptyView(true);
            }
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            Showerror("解析错误",1);
            e.printStackTrace();
        }

    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        // Clearing first means the size check always passes, so every error ends with the empty
        // view shown.
        mDataList.clear();
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        ToastUtils.showShort(getActivity(),code,_type);
        if (mDataList.size()==0){
            isShowEmptyView(true);
        }
    }

}
