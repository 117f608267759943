/*
 * Shows one refund record per list row. The constructor binds the row's views and keeps the
 * caller's data list, and onBindViewHolder fills the views from the bean at a position. It masks
 * the user name, picks a supply-status icon and builds one line for each amount listed in a JSON
 * array. Clicks go to an OnItemClickListener set through setOnItemListener, and every handler
 * first checks that it is not empty, so a row without a listener simply ignores taps. The list is
 * kept by reference, so the positions passed to the listener index the same list the caller holds.
 */
package com.almevel.waterworks.feature.tuifei.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almevel.waterworks.R;
import com.almevel.waterworks.feature.tuifei.data.TFDblBean;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;
import com.almevel.waterworks.widget.pullrecycle.BaseViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class TFDblHolder extends BaseViewHolder {


    @Bind(R.id.tv_tf_yhkh)
    TextView tv_tf_yhkh;
    @Bind(R.id.iv_tf_gnzt)
    ImageView iv_tf_gnzt;
    @Bind(R.id.tv_tf_yhdz)
    TextView tv_tf_yhdz;
    @Bind(R.id.tv_tf_kftf)
    TextView tv_tf_kftf;
    @Bind(R.id.ll_tf_ktje)
    LinearLayout ll_tf_ktje;
    @Bind(R.id.tv_tf_pqfwy)
    TextView tv_tf_pqfwy;
    @Bind(R.id.tv_tf_pqfwydh)
    TextView tv_tf_pqfwydh;
    @Bind(R.id.tv_tf_fgs_text)
    TextView tv_tf_fgs_text;
    @Bind(R.id.tv_tf_fgsdh_text)
    TextView tv_tf_fgsdh_text;
    @Bind(R.id.tv_tf_tf)
    TextView tv_tf_tf;
    @Bind(R.id.tv_tf_xq)
    TextView tv_tf_xq;

    /**
     * Used to create the per-entry views built during bind and to read their colours.
     */
    private Context mContext;

    /**
     * The shared list behind the whole adapter, and the only way a position is turned into a
     * record.
     */
    private ArrayList<TFDblBean> mData;
    /**
     * Stays unset until setOnItemListener is called, and each click handler tests it before use.
     */
    private OnItemClickListener mListener;

    /**
     * 设置item点击监听
     */
    public void setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    /**
     * item点击事件处理接口
     */
    public interface OnItemClickListener {
        /**
         * Fired when the area attendant's phone text is tapped, with the row position.
         */
        void onBHClick(int position);

        void onXQClick(int position);

        /**
         * Receives the amount and category strings of the tapped entry exactly as read from the
         * JSON, with an empty string where a key was missing or null.
         */
        void onTFClick(int position,String tfje,String tflb);

        /**
         * Receives the branch phone string itself rather than a position.
         */
        void onPhoneClick(String fhsdh);
    }


    /**
     * ButterKnife.bind must run here, before any bind call, because onBindViewHolder writes to the
     * annotated fields straight away.
     */
    public TFDblHolder(View itemView, ArrayList<TFDblBean> dataList, Context context) {
        super(itemView);
        this.mContext = context;
        this.mData = dataList;
        ButterKnife.bind(this, itemView);
    }

    /**
     * position is final so that every click listener created here reports the position of this
     * bind. A later rebind replaces the listeners on the bound views.
     */
    @Override
    public void onBindViewHolder(final int position) {

        //用户名（用户热号）
        tv_tf_yhkh.setText(StringUtil.hideString(mData.get(position).getUsername()) + "(用热号" + mData.get(position).getUsercardno() + ")");

        //是否停止供水
        if ("正常".equalsIgnoreCase(mData.get(position).getUserstate())) {
            // Only a state equal to "正常" gets this icon, and every other value, null included,
            // falls to the else branch.
            iv_tf_gnzt.setImageResource(R.drawable.icon_zc);
        } else {
            iv_tf_gnzt.setImageResource(R.drawable.icon_tg);
        }

        //用户地址
        tv_tf_yhdz.setText(mData.get(position).getUseraddress());
        //分公司
        tv_tf_fgs_text.setText(mData.get(position).getFgs());
        //分公司电话
        tv_tf_fgsdh_text.setText(mData.get(position).getFgsdh());

        // The label text is chosen from the record's refund status; any value other than "可退",
        // null included, shows "不可退".
        if ("可退".equalsIgnoreCase(mData.get(position).getRefundstatus())) {
            tv_tf_kftf.setText("可退");
            tv_tf_tf.setVisibility(View.GONE);
        } else {
            tv_tf_kftf.setText("不可退");
            tv_tf_tf.setVisibility(View.GONE);
        }

        //可退金额
        // Cleared on every bind, so a rebind neither stacks entries on the previous ones nor
        // keeps them for a row without any.
        ll_tf_ktje.removeAllViews();
        // A null or empty list string skips the block, so the container stays empty after the
        // clearing above.
        if (mData.get(position).getKtjl() != null && !mData.get(position).getKtjl().equals("")) {
            try {
                // Text that is not a JSON array throws here and lands in the catch below before
                // any line is added, so the container stays empty.
                JSONArray _ktjlJA = new JSONArray(mData.get(position).getKtjl());
                for (int i = 0; i < _ktjlJA.length(); i++) {
                    String _tflb = "";
                    // Each of the four keys is read only when it is present and not JSON null,
                    // otherwise it stays "". For
                    // {"tfmc":"A","tfje":"12.5","tfzt":"可退","tflb":null} this gives name A, amount
                    // 12.5, status 可退 and an empty category.
                    if (!_ktjlJA.optJSONObject(i).isNull("tflb")) {
                        _tflb = _ktjlJA.optJSONObject(i).optString("tflb");
                    }
                    String _tfzt = "";
                    if (!_ktjlJA.optJSONObject(i).isNull("tfzt")) {
                        _tfzt = _ktjlJA.optJSONObject(i).optString("tfzt");
                    }
                    String _tfje = "";
                    if (!_ktjlJA.optJSONObject(i).isNull("tfje")) {
                        _tfje = _ktjlJA.optJSONObject(i).optString("tfje");
                    }
                    String _tfmc = "";
                    if (!_ktjlJA.optJSONObject(i).isNull("tfmc")) {
                        _tfmc = _ktjlJA.optJSONObject(i).optString("tfmc");
                    }
                    // Final copies let the click listener below capture this entry's category and
                    // amount, rather than values from a later pass of the loop.
                    final String tflbValue = _tflb;
                    final String tfjeValue = _tfje;

                    // One horizontal line per entry: the name on the left, a stretching spacer,
                    // and the amount on the right.
                    LinearLayout _ll_ktjl = new LinearLayout(mContext);
                    LinearLayout.LayoutParams _ll_lp_ktjl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    _ll_lp_ktjl.gravity = Gravity.CENTER;
                    _ll_lp_ktjl.setMargins(0, 5, 0, 5);
                    _ll_ktjl.setLayoutParams(_ll_lp_ktjl);
                    _ll_ktjl.setOrientation(LinearLayout.HORIZONTAL);

                    TextView _tv_ktjl_tfmc = new TextView(mContext);
                    LinearLayout.LayoutParams _tv_lp_tfmc = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    _tv_ktjl_tfmc.setPadding(0, 5, 0, 5);
                    _tv_ktjl_tfmc.setText(_tfmc);
                    _tv_ktjl_tfmc.setTextColor(mContext.getResources().getColor(R.color.black));
                    _tv_ktjl_tfmc.setTextSize(12);
                    _tv_ktjl_tfmc.setLayoutParams(_tv_lp_tfmc);

                    // The spacer has no text; with weight 1 it takes up all leftover width and
                    // pushes the amount view to the right edge.
                    TextView _tv_ktjl_jg = new TextView(mContext);
                    LinearLayout.LayoutParams _tv_lp_jg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    _tv_lp_jg.weight = 1;
                    _tv_ktjl_jg.setLayoutParams(_tv_lp_jg);

                    TextView _tv_ktjl_tfje = new TextView(mContext);
                    LinearLayout.LayoutParams _tv_lp_ktje = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    _tv_lp_ktje.gravity = Gravity.RIGHT;
                    _tv_ktjl_tfje.setPadding(12, 12, 12, 12);
                    _tv_ktjl_tfje.setTextColor(mContext.getResources().getColor(R.color.black));
                    _tv_ktjl_tfje.setTextSize(12);
                    _tv_ktjl_tfje.setLayoutParams(_tv_lp_ktje);
                    // Only the exact status "可退" turns the amount into a tappable button with
                    // white text on a rounded background. Using the earlier example, it shows
                    // "￥12.5（点击退费）".
                    if (_tfzt.equals("可退")) {
                        _tv_ktjl_tfje.setText("￥" + _tfje + "（点击退费）");
                        _tv_ktjl_tfje.setTextColor(mContext.getResources().getColor(R.color.white));
                        _tv_ktjl_tfje.setBackgroundResource(R.drawable.bdkh_bx_round);
                        _tv_ktjl_tfje.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ObjUtil.isNotEmpty(mListener)) {
                                    // The category is stored on the bean before the listener runs,
                                    // so code reading mData at this position sees the category of
                                    // the entry that was tapped.
                                    mData.get(position).setTflb(tflbValue);
                                    mListener.onTFClick(position,tfjeValue,tflbValue);
                                }
                            }
                        });
                    } else {
                        // Non-refundable amounts get no click listener. These views are created
                        // fresh on every bind, so no listener from an earlier bind can stay
                        // attached.
                        _tv_ktjl_tfje.setText("￥" + _tfje);
                    }

                    _ll_ktjl.addView(_tv_ktjl_tfmc);
                    _ll_ktjl.addView(_tv_ktjl_jg);
                    _ll_ktjl.addView(_tv_ktjl_tfje);
                    ll_tf_ktje.addView(_ll_ktjl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        //片区服务员
        tv_tf_pqfwy.setText(mData.get(position).getAreamanager());
        //片区服务员电话
        tv_tf_pqfwydh.setText(mData.get(position).getAreamanagertel());
        //拨打片区服务员电话
        tv_tf_pqfwydh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onBHClick(position);
                }
            }
        });
        // Without a branch phone the old click listener is removed, so a recycled row never
        // reacts with the number of an earlier position.
        if (mData.get(position).getFgsdh() != null && !mData.get(position).getFgsdh().equals("")) {

            //拨打分公司电话
            tv_tf_fgsdh_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ObjUtil.isNotEmpty(mListener)) {
                        mListener.onPhoneClick(mData.get(position).getFgsdh());
                    }
                }
            });
        } else {
            tv_tf_fgsdh_text.setOnClickListener(null);
        }
        //查看详情
        tv_tf_xq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjUtil.isNotEmpty(mListener)) {
                    mListener.onXQClick(position);
                }
            }
        });
    }

    /**
     * Left empty; taps are handled by the listeners on the individual views set in
     * onBindViewHolder.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

}
