/*
 * Shows a list of rows fetched from ConstansUrl.queryrefunduser through BdkhPresenter, with each
 * row drawn by TuifeiListHolder. initUiAndListener opens a progress dialog and starts a refresh.
 * onRefresh sends the current user's id and this device's id. The presenter answers through
 * Showsuccess or Showerror, and both close the dialog. Showsuccess replaces mDataList with rows
 * parsed from a JSON array through Gson. Showerror shows a toast and shows the empty view only
 * when no rows are held.
 */
package com.almevel.waterworks.feature.tuifei.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.module.BdkhContract;
import com.almevel.waterworks.feature.module.presenter.BdkhPresenter;
import com.almevel.waterworks.feature.tuifei.adapter.TuifeiListHolder;
import com.almevel.waterworks.feature.tuifei.data.TuifeiListBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退费
 */
public class Tuifei1Activity extends BaseListActivity<TuifeiListBean, BdkhPresenter> implements BdkhContract.IView {

    /**
     * Converts each JSON element into a TuifeiListBean. It is created in initUiAndListener and
     * stays null before that call.
     */
    private Gson mGson;

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        mGson = new Gson();
        getTitleBar().setSimpleMode("退费");
        // This dialog is closed in Showsuccess or Showerror, whichever the presenter calls.
        showProgressDialog();
        // Asks the list to refresh straight away, so data loads as soon as the screen opens.
        recycler.onRefresh();


    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuifei_list, parent, false);
        // The holder gets the same mDataList that Showsuccess fills, so the positions passed to
        // the click callbacks index into that list.
        TuifeiListHolder viewHolder = new TuifeiListHolder(view,mDataList,this);
        viewHolder.setOnItemListener(new TuifeiListHolder.OnItemClickListener() {
            @Override
            public void onJiaofeiClick(int position) {
                String userName,userCardNo,userAddress,refundTotal;
                // A null getter result becomes an empty string here rather than a null.
                userName=mDataList.get(position).getUsername()==null?"":mDataList.get(position).getUsername();
                userCardNo=mDataList.get(position).getUsercardno()==null?"":mDataList.get(position).getUsercardno();
                userAddress=mDataList.get(position).getUseraddress()==null?"":mDataList.get(position).getUseraddress();
                refundTotal=mDataList.get(position).getRefundtotal()==null?"":mDataList.get(position).getRefundtotal();
            }

            @Override
            public void onXiangqingClick(int position) {
                String userName,userCardNo,userAddress,refundTotal,refundStatus;
                userName=mDataList.get(position).getUsername()==null?"":mDataList.get(position).getUsername();
                userCardNo=mDataList.get(position).getUsercardno()==null?"":mDataList.get(position).getUsercardno();
                userAddress=mDataList.get(position).getUseraddress()==null?"":mDataList.get(position).getUseraddress();
                refundTotal=mDataList.get(position).getRefundtotal()==null?"":mDataList.get(position).getRefundtotal();
                refundStatus=mDataList.get(position).getRefundstatus()==null?"":mDataList.get(position).getRefundstatus();
            }

            @Override
            public void onPhoneClick(String phone) {
                // Passes the row's phone number to ResourceUtil.callPhone, with this activity as
                // the Context.
                ResourceUtil.callPhone(Tuifei1Activity.this,phone);
            }
        });

        return viewHolder;
    }

    @Override
    @Nullable
    protected BdkhPresenter createPresenter() {
        return new BdkhPresenter(this);
    }

    @Override
    public void onRefresh(int action) {
        // Created on first refresh so that Showsuccess can call clear and Showerror can call size
        // on it.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        // The action argument is not used. Every refresh sends the same request, and Showsuccess
        // clears the list first, so each answer is a full reload rather than a further page.
        getPresenter().getData(ConstansUrl.queryrefunduser, UserInfoCache.getMyUserInfo().getUserid(), ObjUtil.getDeviceId(this));

    }


    @Override
    public void Showsuccess(String response) {
        Logger.e("Showsuccess"+response);
        hideProgressDialog();
        // Clearing before parsing makes each response replace the rows instead of adding to them.
        // If parsing fails partway, the elements parsed before the bad one stay in the list.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        //解析数据
        try {
            // The response must be a top-level JSON array. For example, "[{...},{...}]" yields two
            // beans. Any other shape throws a JSONException, which is caught below.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each element is turned back into text and parsed by Gson, which by default
                // ignores JSON fields the bean does not declare.
                TuifeiListBean bean = mGson.fromJson(jsonObject.toString(), TuifeiListBean.class);
                mDataList.add(bean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // The adapter is notified even on failure, so the screen shows the cleared or partly
            // filled list.
            adapter.notifyDataSetChanged();
            // The parse failure goes through Showerror with type 1. That shows the empty view when
            // no element was parsed.
            Showerror("解析错误",1);
            e.printStackTrace();
        }
    }

    @Override
    public void Showerror(String message, int error_code) {
        hideProgressDialog();
        ToastUtils.showShort(this,message,error_code);
        // An error received after an earlier successful load keeps the old rows on screen, because
        // only Showsuccess clears the list.
        if(mDataList.size()==0){
            isShowEmptyView(true);
        }
    }

    @Override
    public void ShowJiebangsuccess(String response) {

    }

    @Override
    public void ShowJiebangerror(String message, int error_code) {

    }
}
