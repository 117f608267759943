/*
 * Row holder for a list of BdkhListBean customers. It shows each customer's name, card number and
 * address. Clicks on tv_detail are forwarded, with the row position, to an OnItemClickListener set
 * by the screen that owns the list.
 */
package com.almevel.waterworks.feature.dianzifapiao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class DzfpListHolder extends BaseViewHolder {
    
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.tv_detail)
    TextView tv_detail;


    private Context mContext;

    private ArrayList<BdkhListBean> mData;

    private OnItemClickListener mListener;
    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }


    /**
     * The list is held by reference and indexed by position in onBindViewHolder, so it must
     * contain every position that gets bound.
     */
    public DzfpListHolder(View itemView, ArrayList<BdkhListBean > data,Context _context) {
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

        // The name goes through StringUtil.hideString before the card number is appended in
        // parentheses.
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname())+"(用热号"+mData.get(position).getUsercardno()+")");
        tv_useraddress.setText(mData.get(position).getUseraddress());

        // The listener is checked with ObjUtil.isNotEmpty first, so clicks that come before
        // setOnItemListener reach nothing.
        tv_detail.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) mListener.onDetailClick(position);
        });
    }

    public interface OnItemClickListener {
        void onDetailClick(int position);

    }
}
