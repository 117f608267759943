package com.almevel.waterworks.widget.pullrecycle;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.almevel.waterworks.widget.pullrecycle.layoutmanager.ILayoutManager;

/**
 * A RecyclerView inside a SwipeRefreshLayout. A pull, onRefresh() or setRefreshing() asks the
 * listener to load; the screen calls onRefreshCompleted() when its data has arrived.
 */
public class PullRecycler extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface OnRecyclerRefreshListener {
        void onRefresh(int action);
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private OnRecyclerRefreshListener listener;

    public PullRecycler(Context context) {
        super(context);
        setUpView(context);
    }

    public PullRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpView(context);
    }

    private void setUpView(Context context) {
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(OnRecyclerRefreshListener listener) {
        this.listener = listener;
    }

    public void setLayoutManager(ILayoutManager manager) {
        mRecyclerView.setLayoutManager(manager.getLayoutManager());
    }

    public void setAdapter(BaseListAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Starts a load through the listener (also called by a pull).
     */
    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onRefresh(0);
        }
    }

    /**
     * Shows the refresh spinner and starts a load.
     */
    public void setRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void onRefreshCompleted() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
