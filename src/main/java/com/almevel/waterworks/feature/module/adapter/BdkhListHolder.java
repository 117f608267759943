/*
 * Binds one row of a list of BdkhListBean records. The constructor keeps the shared data list and
 * binds the row's views; onBindViewHolder fills the texts for a given position and attaches click
 * handlers. Taps go to an optional OnItemClickListener set through setOnItemListener: the two
 * phone fields pass a phone number, and the two action fields pass the row position. The listener
 * is checked at tap time, so it can be set after rows are bound.
 */
package com.almevel.waterworks.feature.module.adapter;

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

public class BdkhListHolder extends BaseViewHolder {

    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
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
    private OnItemClickListener mListener;
    private ArrayList<BdkhListBean> mData;
    private Context mContext;

    public void setOnItemListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    public BdkhListHolder(View itemView, ArrayList<BdkhListBean> dataList, Context context) {
        super(itemView);
        mContext = context;
        // The list is stored by reference, not copied, so each bind reads the current contents at
        // the given position.
        mData = dataList;
        // This must run before onBindViewHolder, because the TextView fields stay null until they
        // are bound.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
            // The shown name is the holder name passed through StringUtil.hideString, followed by
            // the card number in parentheses; for example, card number 1001 gives the hidden name
            // and then "(用热号1001)".
            tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname())+
                    "(用热号"+mData.get(position).getUsercardno()+")");
            tv_useraddress.setText(mData.get(position).getUseraddress());
            tv_fuwuyuanname.setText(mData.get(position).getAreamanager());
            tv_fgs_text.setText(mData.get(position).getFgs());
            tv_fgsdh_text.setText(mData.get(position).getFgsdh());
            tv_phone.setText(mData.get(position).getAreamanagertel());
            // Listeners are replaced on every bind because holders are reused. Each one captures
            // the position of this bind, not any later position of the row.
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ObjUtil.isNotEmpty(mListener)){
                        mListener.onPhoneClick(mData.get(position).getAreamanagertel());
                    }
                }
            });

            tv_jb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ObjUtil.isNotEmpty(mListener)){
                        mListener.onJiebangClick(position);
                    }
                }
            });

            tv_bx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ObjUtil.isNotEmpty(mListener)){
                        mListener.onBaoxiuClick(position);
                    }
                }
            });

            // The branch phone is tappable only when present and non-empty; otherwise the old
            // listener of a recycled row is cleared.
            if(mData.get(position).getFgsdh()!=null&&!mData.get(position).getFgsdh().equals("")){
                tv_fgsdh_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ObjUtil.isNotEmpty(mListener)){
                            mListener.onPhoneClick(mData.get(position).getFgsdh());
                        }
                    }
                });
            } else {
                tv_fgsdh_text.setOnClickListener(null);
            }
    }

    @Override
    public void onItemClick(View view, int position) {


    }

    /**
     * The two action fields get the bound position and the phone fields get the raw phone string.
     * The interface has no default methods, so a listener must implement all three.
     */
    public interface OnItemClickListener{
        void onJiebangClick(int position);
        void onBaoxiuClick(int position);
        void onPhoneClick(String phone);
    }
}
