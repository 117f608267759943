package com.almevel.waterworks.widget.pullrecycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of BaseListAdapter: it renders its row by position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindViewHolder(int position);

    public abstract void onItemClick(View view, int position);
}
