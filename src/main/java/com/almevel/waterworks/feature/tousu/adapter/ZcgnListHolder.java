/*
 * Fills one list row from a shared list of BdkhListBean and forwards taps on its texts to an
 * OnItemClickListener. The constructor keeps the list and context and binds the views.
 * onBindViewHolder then reads the item at a position, sets the status icon and the texts, and
 * attaches click handlers that capture that position. Each handler checks mListener when the click
 * fires, so the listener may be set before or after binding; while it is unset, taps do nothing.
 */
package com.almevel.waterworks.feature.tousu.adapter;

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

    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_fuwuyuanname)
    TextView tv_fuwuyuanname;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_jb)
    TextView tv_jb;
    @Bind(R.id.tv_bx)
    TextView tv_bx;
    @Bind(R.id.tv_useraddress)
    TextView tv_useraddress;
    @Bind(R.id.iv_status)
    ImageView iv_status;
    @Bind(R.id.tv_fgs_text)
    TextView tv_fgs_text;
    @Bind(R.id.tv_fgsdh_text)
    TextView tv_fgsdh_text;
    /**
     * Holds the caller's list itself, not a copy. Positions given to onBindViewHolder index into
     * it, both at bind time and later inside the click handlers.
     */
    private ArrayList<BdkhListBean> mData;
    private Context mContext;
    private OnItemClickListener mListener;


    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public void onItemClick(final View view, final int position) {

    }

    /**
     * 默认初始化
     *
     * @param itemView
     */
    public ZcgnListHolder(View itemView, ArrayList<BdkhListBean> array, Context context) {
        super(itemView);
        this.mContext = context;
        this.mData = array;
        // Fills the @Bind fields, which onBindViewHolder dereferences; binding before this line
        // would throw.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(final int position) {
        iv_status.setVisibility(View.VISIBLE);
        // Putting the literal first means a null userstate compares false instead of throwing. Any
        // state other than that word, null included, shows icon_tg.
        if ("正常".equalsIgnoreCase(mData.get(position).getUserstate())) {
            iv_status.setImageResource(R.drawable.icon_zc);
        } else {
            iv_status.setImageResource(R.drawable.icon_tg);
        }
        // Builds the name line as hideString(name) followed by the card number in parentheses. For
        // example, card 123 gives "…(用热号123)". A null card number prints as "null" through string
        // concatenation.
        tv_nickname.setText(StringUtil.hideString(mData.get(position).getUsernname()) + "(用热号" + mData.get(position).getUsercardno() + ")");
        tv_useraddress.setText(mData.get(position).getUseraddress());
        tv_fgs_text.setText(mData.get(position).getFgs());
        tv_fgsdh_text.setText(mData.get(position).getFgsdh());
        tv_fuwuyuanname.setText(mData.get(position).getAreamanager());
        tv_phone.setText(mData.get(position).getAreamanagertel());
        // The number is read from mData again when the tap happens, not taken from the displayed
        // text. A list changed after binding therefore yields the current item's number at that
        // position.
        tv_phone.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onPhoneClick(mData.get(position).getAreamanagertel());
            }
        });
        tv_jb.setText("供热投诉");
        tv_bx.setText("投诉记录");
        // tv_jb, labelled as the complaint action, calls onBaoxiuClick. tv_bx, the record list,
        // calls onBaoxiuJiluClick. Both pass the position captured at this bind.
        tv_jb.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onBaoxiuClick(position);
            }
        });
        tv_bx.setOnClickListener(v -> {
            if (ObjUtil.isNotEmpty(mListener)) {
                mListener.onBaoxiuJiluClick(position);
            }
        });
        // The listener is set only for a non-empty number and cleared otherwise, so a recycled
        // row with an empty number never keeps the previous row's listener.
        if (mData.get(position).getFgsdh() != null && !mData.get(position).getFgsdh().equals("")) {
            tv_fgsdh_text.setOnClickListener(v -> {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onPhoneClick(mData.get(position).getFgsdh());
                }
            });
        } else {
            tv_fgsdh_text.setOnClickListener(null);
        }
    }


    /**
     * Callbacks for a row's actions. The phone callback gets a number string, and the other two
     * get the row position to look up in the host's own list.
     */
    public interface OnItemClickListener {

        void onPhoneClick(String phone);

        void onBaoxiuClick(int position);

        void onBaoxiuJiluClick(int position);

    }

}
