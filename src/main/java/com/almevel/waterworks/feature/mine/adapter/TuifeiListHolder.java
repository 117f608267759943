/*
 * Shows one refund record in a list row. The constructor keeps the record list and context, then
 * lets ButterKnife fill the annotated view fields from the row view. onBindViewHolder reads the
 * BaoxiuBLBean at the given position and writes fixed labels and that bean's fields into the
 * views. A tap on tv_ts goes to the listener given to setOnItemListener, if one is set, along with
 * the bound position.
 */
package com.almevel.waterworks.feature.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.baoting.data.BaoxiuBLBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

/**
 退费记录列表的item
 */
public class TuifeiListHolder extends BaseViewHolder {
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname;
    @Bind(R.id.tv_fuwuyuan)
    TextView tv_fuwuyuan;
    @Bind(R.id.tv_currenthuanjie)
    TextView tv_currenthuanjie;
    @Bind(R.id.tv_currenthuanjiedes)
    TextView tv_currenthuanjiedes;
    @Bind(R.id.tv_currentby)
    TextView tv_currentby;
    @Bind(R.id.tv_ts)
    TextView tv_ts;
    @Bind(R.id.ybt_ll_cz)
    LinearLayout ybt_ll_cz;

    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * Only the reference is stored, so changes made to that list later appear on the next bind. A
     * position at or past its size throws on get.
     */
    private ArrayList<BaoxiuBLBean> mData;

    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onPingjiaClick(int position);
    }

    public TuifeiListHolder(View itemView, ArrayList<BaoxiuBLBean> dataList, Context context) {
        super(itemView);
        mContext = context;
        mData = dataList;
        // All nine fields are required views, so a row layout missing one fails here rather than
        // at bind time.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        tv_fuwuyuan.setText("退费时间");
        tv_currenthuanjiedes.setText("退费状态");
        // The name goes through StringUtil.hideString before it is joined with the card number.
        // For example, card 123 gives hideString(name) + "(用热号123)".
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname()) + "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        // A date is written only when it is non-empty. Otherwise the view keeps the text it
        // already had, from the layout or from an earlier bind.
        if (StringUtil.isNotEmpty(mData.get(position).getRefunddate())) {
            tv_fuwuyuanname.setText(mData.get(position).getRefunddate());
        }
        tv_currenthuanjie.setText(mData.get(position).getRefundstatus());
        // The score text is the same for every record, and the action row is hidden each time.
        tv_currentby.setText("0分");
        ybt_ll_cz.setVisibility(View.GONE);
        // The lambda captures this bind's position. It reads mListener at click time, so a
        // listener set after binding still gets the tap.
        tv_ts.setOnClickListener((v) -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPingjiaClick(position);
            }
        });
    }

    /**
     * Row taps do nothing; only tv_ts reports clicks.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
