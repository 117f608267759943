/*
 * Fills one row of a list of BaoxiuBLBean records and picks its labels and visible parts from a
 * type string fixed at construction. The constructor stores the adapter's list, the type and the
 * context, then binds the view fields through ButterKnife. onBindViewHolder reads the record at
 * the position for the masked name and card number, address, apply time and problem description.
 * It also wires tv_ts to OnItemClickListener.onPingjiaClick with that position.
 */
package com.almevel.waterworks.feature.baoting.adapter;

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

public class YibaojingListHolder extends BaseViewHolder {
    private ArrayList<BaoxiuBLBean> mData;
    private Context mContext;

    @Bind(R.id.tv_nickname)
    TextView tv_nickname;

    @Bind(R.id.tv_fuwuyuan)
    TextView tv_fuwuyuan;

    @Bind(R.id.tv_currenthuanjiedes)
    TextView tv_currenthuanjiedes;

    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;

    @Bind(R.id.ybt_ll_cz)
    LinearLayout ybt_ll_cz;

    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname;

    @Bind(R.id.tv_currenthuanjie)
    TextView tv_currenthuanjie;

    @Bind(R.id.iv_fuwuyuan)
    View iv_fuwuyuan;

    @Bind(R.id.tv_currentby)
    TextView tv_currentby;

    @Bind(R.id.tv_ts)
    TextView tv_ts;

    public interface OnItemClickListener{
        void onPingjiaClick(int post);
    }

    private OnItemClickListener mListener;

    public void setOnItemListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * The type string is compared with "报修", "报停", "测温" and "投诉", ignoring case; any other value
     * skips all label changes.
     */
    private String mtype;

    public YibaojingListHolder(View itemView, ArrayList<BaoxiuBLBean> dataList, Context context, String type) {
        super(itemView);
        this.mContext = context;
        this.mData = dataList;
        this.mtype = type;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        // Each branch sets the time label and fills tv_fuwuyuanname with applytime. Only the "报停"
        // branch also hides iv_fuwuyuan, tv_currenthuanjiedes and tv_currenthuanjie. Every matched
        // branch hides ybt_ll_cz.
        if ("报修".equalsIgnoreCase(mtype)){
            tv_fuwuyuan.setText("报修时间");
            tv_currenthuanjiedes.setText("问题描述");
            tv_fuwuyuanname.setText(mData.get(position).getApplytime());
            ybt_ll_cz.setVisibility(View.GONE);
        }else if ("报停".equalsIgnoreCase(mtype)){
            tv_fuwuyuan.setText("申请时间");
            tv_fuwuyuanname.setText(mData.get(position).getApplytime());
            tv_currenthuanjiedes.setText("问题描述");
            iv_fuwuyuan.setVisibility(View.GONE);
            tv_currenthuanjiedes.setVisibility(View.GONE);
            tv_currenthuanjie.setVisibility(View.GONE);
            ybt_ll_cz.setVisibility(View.GONE);
        }else if ("测温".equalsIgnoreCase(mtype)){
            tv_fuwuyuan.setText("申请时间");
            tv_currenthuanjiedes.setText("问题描述");
            tv_fuwuyuanname.setText(mData.get(position).getApplytime());
            ybt_ll_cz.setVisibility(View.GONE);
        }else if ("投诉".equalsIgnoreCase(mtype)){
            tv_fuwuyuan.setText("投诉时间");
            tv_currenthuanjiedes.setText("问题描述");
            tv_fuwuyuanname.setText(mData.get(position).getApplytime());
            ybt_ll_cz.setVisibility(View.GONE);
        }
        // These fields are written for every row whatever the type, so an unmatched type still
        // shows the name, address and problem description.
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname())+"(用热号"+mData.get(position).getUsercardno()+")");
        tv_useraddress.setText(mData.get(position).getUseraddress());

        tv_currenthuanjie.setText(mData.get(position).getProbdesc());

        // The listener is read when tv_ts is tapped, not at bind, so calling setOnItemListener
        // after binding still takes effect; with no listener set the tap is ignored.
        tv_ts.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPingjiaClick(position);
            }
        });
    }




    @Override
    public void onItemClick(View v, int position) {

    }

}
