/*
 * A list row that shows the probdesc text of one CankaoBean and reports taps on it by position.
 * The caller's list is kept as given and is indexed by the position passed to onBindViewHolder. An
 * optional OnItemClickListener receives the tapped position.
 */
package com.almevel.waterworks.feature.baoxiu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.baoxiu.data.CankaoBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class CankaoListHolder extends BaseViewHolder {

    private OnItemClickListener mListener;
    private ArrayList<CankaoBean> mData;
    private Context mContext;


    /**
     * Can be called at any time, because the listener is looked up when a tap happens, not when
     * the row is bound.
     */
    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public CankaoListHolder(View itemView, ArrayList<CankaoBean> _data, Context _context) {
        super(itemView);
        mContext =_context;
        mData = _data;
        Logger.e("得到的结果"+mData.toString());
        // tv_ses stays null until this bind runs.
        ButterKnife.bind(this, itemView);
    }

    @Bind(R.id.tv_ses)
    TextView tv_ses;

    /**
     * Taps are handled instead by the listener that onBindViewHolder puts on tv_ses.
     */
    @Override
    public void onItemClick(View view, int position) {
        // do nothing
    }

    @Override
    public void onBindViewHolder(int i) {
        // i must be a valid index into mData. The lambda captures this i, so binding the row again
        // replaces the listener with one for the new position.
        tv_ses.setText(mData.get(i).getProbdesc());
        tv_ses.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onCankaoItemClick(i);
            }
        });




    }


    /**
     * 适配器对外点击接口
     */
    public interface OnItemClickListener {
        void onCankaoItemClick(int position);
    }

}
