/*
 * Turns BaseFragment into a list screen with a single row type. Each new view gets fresh lookups
 * of the recycler and the empty views, plus a fresh ListAdapter with this fragment as its refresh
 * listener. The adapter asks the fragment for holders through getViewHolder and reads mDataList
 * every time it counts. A subclass can therefore replace or fill the list and then refresh the
 * adapter.
 */
package com.almevel.waterworks.base.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseFragment;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.widget.pullrecycle.BaseListAdapter;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;
import com.almevel.waterworks.widget.pullrecycle.PullRecycler;
import com.almevel.waterworks.widget.pullrecycle.layoutmanager.MyLinearLayoutManager;

import java.util.ArrayList;

/**
 * Fragment twin of BaseListActivity: a pull-to-refresh list on activity_base_list. Subclasses
 * supply view holders and fill mDataList in onRefresh.
 */
public abstract class BaseListFragment<T, P extends BasePresenter> extends BaseFragment<P> implements PullRecycler.OnRecyclerRefreshListener {

    protected PullRecycler recycler;
    protected BaseListAdapter adapter;
    protected TextView tv_empty;
    protected ImageView iv_empty;

    protected ArrayList<T> mDataList;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_base_list, container, false);
    }

    @Override
    public void initUIAndListener(View view) {
        recycler = (PullRecycler) view.findViewById(R.id.pullRecycler);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        // A new adapter is made for each view, since onCreateView can run again after the old view
        // is destroyed.
        adapter = new ListAdapter();
        recycler.setOnRefreshListener(this);
        recycler.setLayoutManager(new MyLinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    /**
     * ListAdapter calls this for every holder it needs.
     */
    protected abstract BaseViewHolder getViewHolder(ViewGroup parent, int viewType);

    /**
     * 是否显示空白View
     */
    protected void isShowEmptyView(boolean isShow) {
        // Only the image follows isShow; the text stays hidden and the list stays visible either
        // way.
        iv_empty.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tv_empty.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
    }

    /**
     * 填充列表的通用adapter
     */
    public class ListAdapter extends BaseListAdapter {

        @Override
        protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            return BaseListFragment.this.getViewHolder(parent, viewType);
        }

        @Override
        protected int getDataCount() {
            // A null list counts as empty, so the adapter works before onRefresh has filled it.
            return mDataList != null ? mDataList.size() : 0;
        }

        @Override
        protected int getDataViewType(int position) {
            // Every row reports type 0.
            return 0;
        }
    }
}
