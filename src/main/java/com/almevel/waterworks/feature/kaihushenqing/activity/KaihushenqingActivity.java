/*
 * Lets the user choose one of three account-opening kinds (single household, new community,
 * existing community) and go on to the matching application form, or open the list of earlier
 * applications. Each click stream is throttled to one event per second. The three picture buttons
 * swap their images and store the choice in type, which the confirm handler reads to decide where
 * to go. Confirm and the record tab both check the cached user info for a user id first and log
 * out when it is absent. selectItem recolours the two tabs, and onResume resets them so the form
 * tab is highlighted whenever the screen comes back.
 */
package com.almevel.waterworks.feature.kaihushenqing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.util.LogoutHelper;

import java.util.concurrent.TimeUnit;

import uk.co.senab.photoview.PhotoView;

/**
 * Description: 开户申请
 */

public class KaihushenqingActivity extends BaseActivity {
    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no presenter calls, so it needs no presenter.
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_kaihushenqing;
    }

    @Bind(R.id.tv_normal)
    TextView tv_normal;//申请标签

    @Bind(R.id.tv_bx)
    TextView tv_bx;//申请记录标签

    @Bind(R.id.iv_dhjm)
    ImageView mIvDhjm;//单户居民

    @Bind(R.id.iv_xjxq)
    ImageView mIvXjxq;//新建小区

    @Bind(R.id.iv_jyxq)
    ImageView mIvJyxq;//既有小区

    @Bind(R.id.iv_bg)
    PhotoView mIvBg;//背景

    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    public void initUiAndListener() {
        getTitleBar().setSimpleMode("开户申请");
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap cannot start the same screen twice.
        bindSubscription(RxView.clicks(tv_normal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    selectItem(0);

                }));
        bindSubscription(RxView.clicks(mTvConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Both the cached user info and its user id must be non-null; otherwise the
                    // user is logged out instead of being sent to a form.
                    if (UserInfoCache.getMyUserInfo() != null && UserInfoCache.getMyUserInfo().getUserid() != null) {
                        // type starts at 1, so pressing confirm without picking anything opens the
                        // single-household form. The click handlers only ever set type to 1, 2 or
                        // 3.
                        if(type == 1){
                            startActivity(new Intent(this, DanhushenqingActivity.class));
                        }else if(type == 2){
                            // Both community kinds share one activity and are told apart only by
                            // the title string passed in.
                            XiaoqushenqingActivity.start(this,"新建小区");
                        }else if(type == 3){
                            XiaoqushenqingActivity.start(this,"既有小区");
                        }
                    } else {
                        LogoutHelper.logout(this);
                    }
                }));
        bindSubscription(RxView.clicks(tv_bx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (UserInfoCache.getMyUserInfo() != null && UserInfoCache.getMyUserInfo().getUserid() != null) {
                        // The record tab is highlighted before the record list opens; onResume
                        // switches back to the form tab on return.
                        selectItem(1);
                        ShenqingRecordActivity.start(this);
                    } else {
                        LogoutHelper.logout(this);
                    }
                }));

        //单户居民
        bindSubscription(RxView.clicks(mIvDhjm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Each of the three handlers sets its own icon to the pressed image and the
                    // other two to normal, plus the matching background, so exactly one choice
                    // shows as selected.
                    mIvDhjm.setImageResource(R.drawable.btn_dhjm_press);
                    mIvXjxq.setImageResource(R.drawable.btn_xjxq_normal);
                    mIvJyxq.setImageResource(R.drawable.btn_jyxq_normal);
                    mIvBg.setImageResource(R.drawable.img_dhjm);
                    type = 1;
                }));
        //新建小区
        bindSubscription(RxView.clicks(mIvXjxq)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mIvDhjm.setImageResource(R.drawable.btn_dhjm_normal);
                    mIvXjxq.setImageResource(R.drawable.btn_xjxq_press);
                    mIvJyxq.setImageResource(R.drawable.btn_jyxq_normal);
                    mIvBg.setImageResource(R.drawable.img_xjxq);
                    type = 2;
                }));
        //既有小区
        bindSubscription(RxView.clicks(mIvJyxq)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mIvDhjm.setImageResource(R.drawable.btn_dhjm_normal);
                    mIvXjxq.setImageResource(R.drawable.btn_xjxq_normal);
                    mIvJyxq.setImageResource(R.drawable.btn_jyxq_press);
                    mIvBg.setImageResource(R.drawable.img_jyxq);
                    type = 3;
                }));
    }

    /**
     * Selected application kind read by confirm: 1 single household, 2 new community, 3 existing
     * community.
     */
    private int type = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, undoing the record-tab highlight set before
        // ShenqingRecordActivity was opened.
        selectItem(0);
    }

    //切换标签
    private void selectItem(int i) {
        if (i == 1) {
            tv_normal.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
            tv_bx.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
            tv_normal.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            tv_bx.setTextColor(getResources().getColor(R.color.white));

        } else {
            tv_normal.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
            tv_bx.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
            tv_normal.setTextColor(getResources().getColor(R.color.white));
            tv_bx.setTextColor(getResources().getColor(R.color.color_a1a1a1));
        }
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }
}
