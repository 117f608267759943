/*
 * Row holder for one invoice in DzfpDetailActivity. It shows the invoice date and fee from a
 * shared list and forwards clicks on its two buttons to one OnItemClickListener. Both buttons call
 * onDetailClick with the row position. The tv_xz button first sets the activity's iSfxz to 1,
 * which makes the activity save the fetched image instead of opening it, so the Context passed in
 * must be a DzfpDetailActivity.
 */
package com.almevel.waterworks.feature.dianzifapiao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.dianzifapiao.activity.DzfpDetailActivity;
import com.almevel.waterworks.feature.dianzifapiao.data.DzfpDetailBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class DzfpDetailListHolder extends BaseViewHolder {

    @Bind(R.id.tv_riqi)
    TextView tv_riqi;
    @Bind(R.id.tv_jine)
    TextView tv_jine;
    @Bind(R.id.tv_detail)
    TextView tv_detail;
    @Bind(R.id.tv_xz)
    TextView tv_xz;

    private Context mContext;

    private ArrayList<DzfpDetailBean.InvoiceList> mData;

    private OnItemClickListener mListener;
    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }


    /**
     * data is held by reference, so the holder sees every later change the activity makes to its
     * list.
     */
    public DzfpDetailListHolder(View itemView, ArrayList<DzfpDetailBean.InvoiceList > data,Context _context) {
        super(itemView);
        this.mContext = _context;
        this.mData = data;

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onBindViewHolder(final int position) {

        // When the date is empty, tv_riqi keeps whatever text it already had.
        if (StringUtil.isNotEmpty(mData.get(position).getInvoicedate()))
        {
            tv_riqi.setText(mData.get(position).getInvoicedate());
        }

        // The fee is shown after a currency sign exactly as returned, with no formatting.
        tv_jine.setText("￥"+mData.get(position).getInvoicefee());
        tv_detail.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) mListener.onDetailClick(position);
        });

        // Marks the request as a download before loading the invoice
        tv_xz.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)){
                ((DzfpDetailActivity)mContext).iSfxz = 1;
                mListener.onDetailClick(position);
            }
        });
    }

    /**
     * Receives the position captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void onDetailClick(int position);
    }
}
