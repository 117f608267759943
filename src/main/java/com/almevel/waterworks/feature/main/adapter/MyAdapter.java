/*
 * Binds a list of drawable ids to item_home_grid cells and passes each tap to one optional
 * listener. The listener can be set after the adapter is built, because every click looks it up at
 * the moment it happens.
 */
package com.almevel.waterworks.feature.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.almevel.waterworks.R;
import com.almevel.waterworks.util.ObjUtil;

import java.util.List;

/**
 * 图标宫格的adapter: one icon per drawable id; a tap reports the item's position to the listener.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    private List<Integer> mData;
    private Context mContext;
    private OnItemListener mListener;

    public interface OnItemListener {
        /**
         * Item的点击事件
         */
        void onItemClick(View view, int position);
    }

    public MyAdapter(List<Integer> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setOnItemListener(OnItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_grid, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.iv_icon.setImageResource(mData.get(position));
        // A new click listener is set on every bind. It asks the holder for its current position
        // at click time instead of keeping the position it was bound with.
        holder.itemView.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return mData == null ? 0 : mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;

        MyViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_item_icon);
        }
    }
}
