/*
 * Shows the user's bound accounts in a pull-to-refresh list, loaded through BdkhPresenter.getData
 * and parsed from a JSON array into BdkhListBean rows. A refresh can start at screen creation,
 * from an RxBus RefreshNewEvent, or after a successful jiebang, and the presenter answers through
 * Showsuccess or Showerror. Row buttons in BdkhListHolder open a confirm dialog for jiebang, start
 * BaoxiuShenqingActivity, or dial a number. The title bar action opens BdxkActivity, which posts
 * RefreshNewEvent on success so this list reloads.
 */
package com.almevel.waterworks.feature.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuShenqingActivity;
import com.almevel.waterworks.feature.module.BdkhContract;
import com.almevel.waterworks.feature.module.adapter.BdkhListHolder;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.feature.module.presenter.BdkhPresenter;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.util.rxbusutils.RxBusUtil;
import com.almevel.waterworks.widget.customdialog.EasyAlertDialogHelper;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.widget.titlebar.ActionItem;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class BdkhActivity extends BaseListActivity<BdkhListBean, BdkhPresenter> implements BdkhContract.IView {
    private Gson mGson;

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        // Created before the first refresh so that Showsuccess has a parser when the response
        // arrives.
        mGson = new Gson();
        getTitleBar().setSimpleMode("绑定用热号", new ActionItem("绑定新卡",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(BdkhActivity.this, BdxkActivity.class));
                    }
                }));
        // Showsuccess and Showerror both hide this dialog, so each load started here ends with one
        // hide.
        showProgressDialog();
        recycler.onRefresh();
        // The subscription is tied to this activity's lifecycle through bindToLifecycle; only
        // RefreshNewEvent triggers a reload and any other bus event is ignored. BdxkActivity sends
        // this event after a successful bangding.
        bindSubscription(RxBusUtil.getInstance().toObserverable().compose(this.<Object>bindToLifecycle()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof RefreshNewEvent) {
                    showProgressDialog();
                    recycler.onRefresh();
                }
            }
        }));
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bdkh_list, parent, false);
        // The holder gets the same mDataList that Showsuccess refills, so the positions passed to
        // the listeners below index into the current rows.
        BdkhListHolder measureViewHolder = new BdkhListHolder(view, mDataList, this);
        measureViewHolder.setOnItemListener(new BdkhListHolder.OnItemClickListener() {
            @Override
            public void onJiebangClick(final int position) {
                // Only doOkAction calls jiebang; cancelling does nothing. The presenter answers
                // through ShowJiebangsuccess or ShowJiebangerror.
                EasyAlertDialogHelper.createOkCancelDiolag(BdkhActivity.this, "解绑", "是否确定解绑？", "确定", "取消", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        getPresenter().jiebang(UserInfoCache.getMyUserInfo().getUserid(), mDataList.get(position).getUsercode());
                    }
                }).show();
            }

            @Override
            public void onBaoxiuClick(int position) {
                // The label is the name masked by StringUtil.hideString followed by the card
                // number in parentheses, passed along with the row's usercode and address.
                BaoxiuShenqingActivity.start(BdkhActivity.this,
                        mDataList.get(position).getUsercode(),
                        StringUtil.hideString(mDataList.get(position).getUsernname()) + "(用热号" + mDataList.get(position).getUsercardno() + ")",
                        mDataList.get(position).getUseraddress());
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onPhoneClick(String s) {
                ResourceUtil.callPhone(BdkhActivity.this, s);
            }
        });
        return measureViewHolder;
    }

    @Nullable
    @Override
    protected BdkhPresenter createPresenter() {
        return new BdkhPresenter(this);
    }

    @Override
    public void onRefresh(int action) {
        // Creates the backing list on first use, then requests the bdkhList URL with the cached
        // user id and this device's id.
        if (mDataList == null)
            mDataList = new ArrayList<>();
        getPresenter().getData(ConstansUrl.bdkhList,
                UserInfoCache.getMyUserInfo().getUserid(), ObjUtil.getDeviceId(this));
    }

    @Override
    public void Showsuccess(String response) {
        Logger.e("Showsuccess" + response);
        hideProgressDialog();
        // Old rows are cleared before parsing, so a parse failure leaves the list empty and
        // Showerror then shows the empty view.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try {
            // The response must be a top-level JSON array. Each element is turned back into a
            // string and mapped by Gson onto BdkhListBean, so an empty array gives zero rows and
            // the empty view.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BdkhListBean bean = mGson.fromJson(jsonObject.toString(), BdkhListBean.class);
                mDataList.add(bean);
            }
            if (mDataList.size() == 0)
                isShowEmptyView(true);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // Notifies first so the cleared list is redrawn before the error toast.
            adapter.notifyDataSetChanged();
            Showerror("解析错误", 1);
            e.printStackTrace();
        }

    }

    @Override
    public void Showerror(String code, int _type) {
        hideProgressDialog();
        recycler.onRefreshCompleted();
        ToastUtils.showShort(this, code, _type);
        // An error from the presenter does not clear rows, so a failed reload keeps the previous
        // list; the empty view appears only when no rows are left.
        if (mDataList.size() == 0)
            isShowEmptyView(true);
    }

    @Override
    public void ShowJiebangsuccess(String response) {
        // Reloads the whole list from the server instead of removing the row locally.
        ToastUtils.showShort(this, "解绑成功!!!", 1);
        showProgressDialog();
        recycler.onRefresh();
    }

    @Override
    public void ShowJiebangerror(String code, int _type) {
        ToastUtils.showShort(this, code, _type);
    }
}
