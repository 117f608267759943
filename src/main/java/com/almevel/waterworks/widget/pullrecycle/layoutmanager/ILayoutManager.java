package com.almevel.waterworks.widget.pullrecycle.layoutmanager;

import android.support.v7.widget.RecyclerView;

/**
 * A layout manager that PullRecycler can install on its RecyclerView.
 */
public interface ILayoutManager {
    RecyclerView.LayoutManager getLayoutManager();
}
