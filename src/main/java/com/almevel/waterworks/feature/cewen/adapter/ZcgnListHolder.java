/*
 * Renders one customer row from a shared list of BdkhListBean and reports taps to a listener. The
 * constructor keeps the list and context and binds the annotated views. onBindViewHolder then
 * fills those views from the element at the given position and attaches click handlers. Each
 * handler reads mData when the tap happens, not at bind time, and forwards either a phone number
 * or the position to the listener set through setOnItemListener. Until that setter is called, taps
 * do nothing.
 */
package com.almevel.waterworks.feature.cewen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.module.data.BdkhListBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

public class ZcgnListHolder extends BaseViewHolder {
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * This can be called before or after binding, because the click handlers read mListener only
     * when a tap happens.
     */
    public void setOnItemListener(ZcgnListHolder.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onPhoneClick(String phone);
        void onBaoxiuClick(int position);
        void onBaoxiuJiluClick(int position);
    }


    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.iv_status)
    ImageView iv_status;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.tv_fgs_text)
    TextView tv_fgs_text;
    @Bind(R.id.tv_fgsdh_text)
    TextView tv_fgsdh_text;
    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_jb)
    TextView tv_jb;
    @Bind(R.id.tv_bx)
    TextView tv_bx;
    private Context mContext;
    /**
     * The caller's list is held by reference, not copied, so positions passed to onBindViewHolder
     * must be valid indexes in it.
     */
    private ArrayList<BdkhListBean> mData;
    private ZcgnListHolder.OnItemClickListener mListener;

    public ZcgnListHolder(View itemView, ArrayList<BdkhListBean> data, Context context) {
        super(itemView);
        mContext = context;
        mData = data;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        iv_status.setVisibility(View.VISIBLE);
        // The literal sits on the left, so a null user state goes to the else branch instead of
        // throwing.
        if ("正常".equalsIgnoreCase(mData.get(position).getUserstate())) {
            iv_status.setImageResource(R.drawable.icon_zc);
        } else {
            iv_status.setImageResource(R.drawable.icon_tg);
        }
        // The name passes through StringUtil.hideString and is followed by the card number inside
        // a fixed prefix and a closing parenthesis.
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname())
                +"(用热号"+mData.get(position).getUsercardno()+")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        tv_fgs_text.setText(mData.get(position).getFgs());
        tv_fgsdh_text.setText(mData.get(position).getFgsdh());
        tv_fuwuyuanname.setText(mData.get(position).getAreamanager());
        tv_phone.setText(mData.get(position).getAreamanagertel());
        tv_phone.setOnClickListener( v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPhoneClick(mData.get(position).getAreamanagertel());
            }
        });
        tv_jb.setOnClickListener( v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onBaoxiuClick(position);
            }
        });
        tv_bx.setOnClickListener( v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onBaoxiuJiluClick(position);
            }
        });
        // the branch phone is only clickable when a number is present
        if (!(mData.get(position).getFgsdh() ==null || mData.get(position).getFgsdh().equals(""))){
            tv_fgsdh_text.setOnClickListener( v -> {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onPhoneClick(mData.get(position).getFgsdh());
                }
            });
        } else {
            // Removing the listener matters because this holder is reused across rows. Without it,
            // a handler attached for an earlier row that had a branch number would stay on this
            // view.
            tv_fgsdh_text.setOnClickListener(null);
        }
    }

}
