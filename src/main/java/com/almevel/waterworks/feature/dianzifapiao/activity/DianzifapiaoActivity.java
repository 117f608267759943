/*
 * Shows a pull-to-refresh list of the current user's entries. A refresh calls the presenter with
 * the list URL and the cached user id. The presenter answers through Showsuccess with a JSON array
 * string, which Gson turns into BdkhListBean rows held in mDataList. The row holder receives that
 * same list, so a tapped position indexes the current rows and opens DzfpDetailActivity with the
 * row's usercode. Showerror ends the refresh, shows a toast, and shows the empty view only when no
 * rows are held.
 */
package com.almevel.waterworks.feature.dianzifapiao.activity;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.dianzifapiao.DianzifapiaoContract;
import com.almevel.waterworks.feature.dianzifapiao.adapter.DzfpListHolder;
import com.almevel.waterworks.feature.dianzifapiao.presenter.DzfpPresenter;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.util.ToastUtils;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.commen.ConstansUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DianzifapiaoActivity extends BaseListActivity<BdkhListBean, DzfpPresenter> implements DianzifapiaoContract.IDzfpView
{
    /**
     * gson
     */
    private Gson mGson;

    @Override
    public void initUiAndListener() {
        super.initUiAndListener();
        getTitleBar().setSimpleMode("电子发票");
        // Showsuccess uses mGson to parse every row, so it has to exist before the first refresh
        // is started on the next lines.
        mGson = new Gson();
        showProgressDialog();
        // Starts the first load; the progress dialog shown above is hidden again in Showsuccess or
        // Showerror.
        recycler.onRefresh();
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dzfp_list, parent, false);
        // 创建一个ViewHolder
        DzfpListHolder bdkhListHolder = new DzfpListHolder(itemView, mDataList, this);
        // The holder shares mDataList by reference, so clearing or refilling the list in
        // Showsuccess changes what the click positions point to.
        bdkhListHolder.setOnItemListener(new DzfpListHolder.OnItemClickListener() {
            @Override
            public void onDetailClick(int position) {
                DzfpDetailActivity.start(DianzifapiaoActivity.this,mDataList.get(position).getUsercode());
            }
        });
        return bdkhListHolder;
    }

    @Nullable
    @Override
    protected DzfpPresenter createPresenter() {
        return new DzfpPresenter(this);
    }

    @Override
    public void onRefresh(int action) {
        // mDataList can still be null on the first refresh; Showsuccess and Showerror both need a
        // list here.
        if (mDataList==null)
            mDataList=new ArrayList<BdkhListBean>();
        getPresenter().getData(ConstansUrl.finduserlist, UserInfoCache.getMyUserInfo().getUserid());
    }
    @Override
    public void Showsuccess(String message) {
        Logger.e("Showsuccess"+message);
        hideProgressDialog();
        // Clearing first makes each response replace the rows instead of adding to them.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        try {
            JSONArray jsonArray = new JSONArray(message);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject_1 = jsonArray.getJSONObject(i);
                // Each array element is turned back into a string and parsed on its own, so a
                // three-element array gives three beans in array order.
                BdkhListBean bean = mGson.fromJson(jsonObject_1.toString(), BdkhListBean.class);
                mDataList.add(bean);
            }
        // The adapter is notified once every entry has parsed; on a JSON error the entries
        // parsed so far are dropped and the adapter is told the list is empty.
        adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            mDataList.clear();
            adapter.notifyDataSetChanged();
            // Because the list was just cleared, Showerror finds size 0 here and turns the empty
            // view back on.
            Showerror("解析错误", 1);
            e.printStackTrace();
        }
    }

    @Override
    public void Showerror(String error, int _type) {
        hideProgressDialog();
        recycler.onRefreshCompleted();
        ToastUtils.showShort(this, error, _type);
        // A failed refresh that follows a successful one keeps the old rows on screen and shows no
        // empty view.
        if (mDataList.size()==0) {
            isShowEmptyView(true);
        }
    }

}
