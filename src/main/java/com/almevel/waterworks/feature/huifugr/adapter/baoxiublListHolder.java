/*
 * Fills one list row from the BaoxiuBLBean at the bound position and reports taps on its phone and
 * three action views. The views are attached in the constructor. The listener is optional and is
 * set by the owning screen after construction. mData is the caller's list reference, so a row
 * reads whatever that list holds at bind time and again at click time.
 */
package com.almevel.waterworks.feature.huifugr.adapter;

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
    private Context mContext;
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
    @Bind(R.id.tv_currentbydes)
    TextView tv_currentbydes;
    @Bind(R.id.tv_fuwuyuan)
    TextView tv_fuwuyuan;
    @Bind(R.id.tv_zz)
    TextView tv_zz;
    @Bind(R.id.tv_cb)
    TextView tv_cb;
    @Bind(R.id.tv_ts)
    TextView tv_ts;

    //暴露数据集合
    private ArrayList<BaoxiuBLBean> mData;
    //定义接口对象
    private OnItemClickListener mListener;

    /**
     * Callbacks the host implements. A phone tap passes the number itself, while the three action
     * taps pass only the row position and leave the host to read the bean.
     */
    public interface OnItemClickListener {
        void onPhoneClick(String phone);

        void onZhuizongClick(int position);

        void onCuibanClick(int position);

        void onTousuClick(int position);
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    /**
     * ButterKnife.bind has to run here, before any onBindViewHolder call, because every setText
     * there goes through the bound fields.
     */
    public baoxiublListHolder(View itemView, ArrayList<BaoxiuBLBean> dataList,
                        Context context) {
        super(itemView);
        this.mContext = context;
        this.mData = dataList;
        ButterKnife.bind(this, itemView);
    }


    /**
     * Each call replaces the four click listeners, so a recycled holder reports the position it
     * was last bound to. position must be a valid index into mData.
     */
    @Override
    public void onBindViewHolder(final int position) {
        // A fixed label replaces whatever text the layout gives this view.
        tv_fuwuyuan.setText("恢复原因");
        tv_currentby.setText( mData.get(position).getCurnodemanager());
        // The name line joins the masked user name and the card number in parentheses. A null card
        // number prints as "null" because of string concatenation.
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname())+ "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        tv_fuwuyuanname.setText(mData.get(position).getProbdesc());
        tv_phone.setText(mData.get(position).getCurnodemanagertel());
        tv_currenthuanjie.setText(mData.get(position).getCurnode());
        // mListener is read when the tap happens, not when the row binds. A listener set after
        // binding still gets the tap, and with none set the tap does nothing.
        tv_phone.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPhoneClick(mData.get(position).getCurnodemanagertel());
            }
        });
        tv_zz.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onZhuizongClick(position);
            }
        });
        tv_cb.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onCuibanClick(position);
            }
        });
        tv_ts.setOnClickListener(view -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onTousuClick(position);
            }
        });
    }

    /**
     * Empty, so the row as a whole does nothing on a click; only the per-view listeners above act.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
