/*
 * Fills one list row from the record at a given position in a shared list and sends taps on four
 * of its views to a single callback. The constructor keeps the caller's list reference and
 * context, then ButterKnife.bind runs the generated binder that sets the nine view fields.
 * onBindViewHolder reads mData at the position. Its click handlers read mListener only when
 * tapped, so a listener set through setOnItemListener after binding still gets events.
 */
package com.almevel.waterworks.feature.baoting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.baoting.data.BaoxiuBLBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class baoxiublListHolder extends BaseViewHolder {
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname;
    @Bind(R.id.tv_currenthuanjie)
    TextView tv_currenthuanjie;
    @Bind(R.id.tv_currentby)
    TextView tv_currentby;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_zz)
    TextView tv_zz;
    @Bind(R.id.tv_cb)
    TextView tv_cb;
    @Bind(R.id.tv_ts)
    TextView tv_ts;

    private ArrayList<BaoxiuBLBean> mData;
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * ButterKnife.bind must run after super(itemView) and before onBindViewHolder, because the
     * text views stay null until it does.
     */
    public baoxiublListHolder(View itemView, ArrayList<BaoxiuBLBean> dataList, Context context) {
        super(itemView);
        this.mContext = context;
        this.mData=dataList;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        // Example: with usercardno "1001" the text is hideString's result for the name followed by
        // "(用热号1001)"; a null card number appears as the word null through string concatenation.
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname())+"(用热号"+mData.get(position).getUsercardno()+")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        tv_fuwuyuanname.setText(mData.get(position).getProbdesc());
        tv_currentby.setText(mData.get(position).getCurnodemanager());
        tv_currenthuanjie.setText(mData.get(position).getCurnode());
        tv_phone.setText(mData.get(position).getCurnodemanagertel());

        // Each lambda captures position at bind time, so a tap reports the index this row was
        // bound at, and the phone handler rereads mData only when tapped.
        tv_phone.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPhoneClick(mData.get(position).getCurnodemanagertel());
            }
        });
        tv_zz.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onZhuizongClick(position);
            }
        });
        tv_cb.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onCuibanClick(position);
            }
        });
        tv_ts.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onTousuClick(position);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }


    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onPhoneClick(String phone);


        void onZhuizongClick(int pos);


        void onCuibanClick(int pos);


        void onTousuClick(int pos);
    }
}
