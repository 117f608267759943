/*
 * Holds one row of a WnttgdBean list. The constructor binds tv_wnttgd_bt through ButterKnife. Each
 * bind writes the title at the given position into that view and reports taps on the text to the
 * registered listener, passing the same position.
 */
package com.almevel.waterworks.feature.module.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.module.data.WnttgdBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class WnttgdHolder extends BaseViewHolder {
    @Bind(R.id.tv_wnttgd_bt)
    TextView tv_wnttgd_bt;
    private ArrayList<WnttgdBean> mData;
    private Context mContext;
    private OnItemClickListener mListener;


    public interface OnItemClickListener {
        /**
         * Item的点击事件
         * @param position
         */
        void onDetailClick(int position);
    }
    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    public WnttgdHolder(View itemView, ArrayList<WnttgdBean> dataList, Context context) {
        super(itemView);
        this.mContext = context;
        this.mData = dataList;
        // Fills tv_wnttgd_bt from itemView; onBindViewHolder dereferences it, so this must run
        // before any bind.
        ButterKnife.bind(this, itemView);
    }
    @Override
    public void onBindViewHolder(final int position) {
        // Position must index mData; an index past its end throws.
        tv_wnttgd_bt.setText(mData.get(position).getTitle());

        tv_wnttgd_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemListener is called are ignored.
                if (ObjUtil.isNotEmpty(mListener)){
                    mListener.onDetailClick(position);
                }
            }
        });
    }
    @Override
    public void onItemClick(View view, int postion) {    }
}
