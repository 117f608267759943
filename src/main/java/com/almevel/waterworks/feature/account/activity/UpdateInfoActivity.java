/*
 * Lists the records that the current user may change and refreshes them when asked. onRefresh
 * requests the getcantransferlist endpoint with the cached user id and device id. Showsuccess then
 * rebuilds mDataList from the JSON array and updates the adapter. The list is loaded once at start
 * and again whenever a RefreshNewEvent arrives on the bus. Each row opens UpdateInfodetailActivity
 * with that record's details or places a call to its phone number.
 */
package com.almevel.waterworks.feature.account.activity;

import android.annotation.SuppressLint;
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
import com.almevel.waterworks.data.RefreshNewEvent;
import com.almevel.waterworks.feature.account.adapter.UpdateInfoListHolder;
import com.almevel.waterworks.feature.module.BdkhContract;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.feature.module.presenter.BdkhPresenter;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息修改
 */
public class UpdateInfoActivity extends BaseListActivity<BdkhListBean, BdkhPresenter> implements BdkhContract.IView {


    /**
     * Created in initUiAndListener before the first refresh, since Showsuccess uses it to map each
     * array element.
     */
    private Gson mGson;

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        mGson = new Gson();
        getTitleBar().setSimpleMode("信息修改");
        showProgressDialog();
        // Triggers onRefresh, which sends the request; the progress dialog is hidden in
        // Showsuccess or Showerror.
        recycler.onRefresh();


        // bindToLifecycle ends this bus subscription with the screen; every object that is not a
        // RefreshNewEvent is ignored.
        bindSubscription(RxBusUtil.getInstance().toObserverable()
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    if (o instanceof RefreshNewEvent) {
                        showProgressDialog();
                        recycler.onRefresh();
                    }
                }));
    }


    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bdkh_list,
                parent, false);
        UpdateInfoListHolder bdkhListHolder =
                new UpdateInfoListHolder(view, mDataList, this);
        bdkhListHolder.setOnItemListener(new UpdateInfoListHolder.OnItemClickListener() {
            @Override
            public void onUpdateInfo(int position) {
                // The first argument joins the masked name from StringUtil.hideString with the
                // card number in brackets; the remaining ones are address, id card, phone and user
                // code of the tapped row.
                UpdateInfodetailActivity.start(UpdateInfoActivity.this,
                        StringUtil.hideString(mDataList.get(position).getUsernname()) + "(用热号" + mDataList.get(position).getUsercardno() + ")",
                        mDataList.get(position).getUseraddress(),
                        mDataList.get(position).getUseridcard(),
                        mDataList.get(position).getPhoneno(),
                        mDataList.get(position).getUsercode());
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onPhoneClick(String phone) {
                ResourceUtil.callPhone(UpdateInfoActivity.this,phone);
            }
        });
        return bdkhListHolder;
    }

    @Nullable
    @Override
    protected BdkhPresenter createPresenter() {
        return new BdkhPresenter(this);
    }

    @Override
    public void onRefresh(int action) {

        // Creates the list on first use so Showsuccess and Showerror can call clear and size on
        // it.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        getPresenter().getData(ConstansUrl.getcantransferlist, UserInfoCache.getMyUserInfo().getUserid()
                , ObjUtil.getDeviceId(this));
    }


    @Override
    public void Showsuccess(String _str) {
        Logger.e("Showsuccess"+_str);
        hideProgressDialog();
        // The list is cleared before parsing, so each response replaces the rows rather than
        // appending to them.
        mDataList.clear();
        recycler.onRefreshCompleted();
        // The empty view is hidden here; Showerror shows it again only when the list ends up with
        // no rows.
        isShowEmptyView(false);
        try {
            JSONArray jsonArray = new JSONArray(_str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each element is serialised back to a string and mapped by Gson; a key that does
                // not match a bean field is ignored.
                BdkhListBean bean = mGson.fromJson(jsonObject.toString(), BdkhListBean.class);
                mDataList.add(bean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // Elements parsed before the failure stay in the list, and the adapter is told so
            // before the error path runs.
            adapter.notifyDataSetChanged();
            Showerror("解析错误", 1);
            e.printStackTrace();
        }
    }

    @Override
    public void Showerror(String _str, int _type) {
        hideProgressDialog();
        recycler.onRefreshCompleted();
        ToastUtils.showShort(this, _str, _type);

        // With rows still present, a failed refresh keeps showing them and only the toast appears.
        if (mDataList.size() == 0)
            isShowEmptyView(true);
    }


    @Override
    public void ShowJiebangsuccess(String _str) {

    }

    @Override
    public void ShowJiebangerror(String _str, int _type) {
        ToastUtils.showShort(this, _str, _type);
    }
}
