/*
 * A row holder that stores the context, the contract list and the listener it is given, but whose
 * bind and click callbacks do nothing. A row using it shows only what its item layout already
 * contains.
 */
package com.almevel.waterworks.feature.refeisearch.adapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.almevel.waterworks.feature.dianzihetong.data.DzhtdqBean;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class RefSearchDetailHolder extends BaseViewHolder {
    private Context mContext;

    private ArrayList<DzhtdqBean> mData;

    private OnItemClickListener mListener;

    public void setOnItemListener(OnItemClickListener l) {
        this.mListener = l;
    }

    public RefSearchDetailHolder(View itemView, ArrayList<DzhtdqBean> data , Context context) {
        super(itemView);
        mContext = context;
        mData = data;
        // The class declares no @Bind fields, so this call has no views to assign.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(int position) {
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    public interface OnItemClickListener{
        void onDzhtdqClick(int mPosition);
    }
}
