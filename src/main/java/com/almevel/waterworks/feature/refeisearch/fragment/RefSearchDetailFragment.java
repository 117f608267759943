/*
 * Shows a refreshable list of RefsearchDetailBean entries through the shared list-fragment base.
 * Opening the view starts a refresh, and onRefresh asks the presenter for data. The view callback
 * Showsuccess then copies _fymx_list into mDataList, which the adapter and every holder share.
 */
package com.almevel.waterworks.feature.refeisearch.fragment;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.waterworks.R;
import com.almevel.waterworks.base.list.BaseListFragment;
import com.almevel.waterworks.feature.refeisearch.RefSearchContract;
import com.almevel.waterworks.feature.refeisearch.adapter.RefSearchFymxHolder;
import com.almevel.waterworks.feature.refeisearch.data.RefsearchDetailBean;
import com.almevel.waterworks.feature.refeisearch.presenter.RefSearchFymxPresenter;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细
 */

public class RefSearchDetailFragment extends BaseListFragment<RefsearchDetailBean.RefsearchFeedetailBean, RefSearchFymxPresenter> implements RefSearchContract.IRefSearchDetailView {

    /**
     * Not assigned in this class. Showsuccess reads it instead of its response argument, so it
     * must be set before that callback runs.
     */
    public List<RefsearchDetailBean.RefsearchFeedetailBean> _fymx_list;

    @Override
    public void initUIAndListener(View view) {
        super.initUIAndListener(view);
        // Starts loading as soon as the base class has prepared the views, so the list fills
        // without user action.
        recycler.onRefresh();
    }


    @Override
    @Nullable
    protected RefSearchFymxPresenter createPresenter() {
        return new RefSearchFymxPresenter(getActivity());
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refsearchdetail_list_new, parent, false);
        // Each holder gets the same mDataList reference, so it sees the entries Showsuccess places
        // there.
        return new RefSearchFymxHolder(view, mDataList, getActivity());
    }

    @Override
    public void Showsuccess(String response) {
        // Clearing first replaces the old rows rather than appending to them. The empty view is
        // hidden even when _fymx_list has no entries. For example, three entries in _fymx_list
        // leave mDataList holding those three, in the same order.
        mDataList.clear();
        recycler.onRefreshCompleted();
        isShowEmptyView(false);
        for (int i = 0; i < _fymx_list.size(); i++) {
            RefsearchDetailBean.RefsearchFeedetailBean bean = _fymx_list.get(i);
            mDataList.add(bean);
        }

        adapter.notifyDataSetChanged();


    }

    @Override
    public void Showerror(String code, int _type) {

    }

    @Override
    public void onRefresh(int action) {
        // Creates the list lazily so Showsuccess and the holders have one to use. The action
        // argument is not consulted, and the request always sends three empty strings.
        if (mDataList == null) {
            mDataList = new ArrayList<RefsearchDetailBean.RefsearchFeedetailBean>();
        }
        getPresenter().getdata("", "", "");
    }

}
