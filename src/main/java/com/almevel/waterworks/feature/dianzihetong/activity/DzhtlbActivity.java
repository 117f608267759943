/*
 * Hosts a two-page contract list: DzhtdqFragment at index 0 and DzhtyqFragment at index 1, in a
 * pager that cannot be swiped. The user id, id card and phone passed to start are read back by
 * handlerIntent. initUiAndListener packs them into one JSONObject and hands it to both fragments
 * by reference. Two text tabs switch pages, and each tap recolours the tabs, moves the pager,
 * records the index in iNowFragment and asks that page's presenter to fetch again with the same
 * JSON.
 */
package com.almevel.waterworks.feature.dianzihetong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.feature.dianzihetong.BaoxiuContract;
import com.almevel.waterworks.feature.dianzihetong.fragment.DzhtdqFragment;
import com.almevel.waterworks.feature.dianzihetong.fragment.DzhtyqFragment;
import com.almevel.waterworks.feature.dianzihetong.presenter.StepPresenter;
import com.almevel.waterworks.util.AppManager;
import com.almevel.waterworks.widget.VPFragmentAdapter;
import com.almevel.waterworks.widget.XViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：电子合同列表页
 */
public class DzhtlbActivity extends BaseActivity<StepPresenter> implements BaoxiuContract.IStepView {

    //--------------Activity跳转-----------Start
    public static final String PARAM_Userid = "PARAM_Userid";
    public static final String PARAM_UseridCard = "PARAM_UseridCard";
    public static final String PARAM_Phoneno = "PARAM_Phoneno";

    /**
     * @param context     上下文对象
     * @param Userid      用户id
     * @param UseridCard  身份证
     * @param Phoneno     电话
     */
    public static void start(Context context, String Userid, String UseridCard, String Phoneno) {
        // handlerIntent reads the extras back under the same PARAM keys, so the keys here and
        // there must match.
        Intent intent = new Intent();
        intent.setClass(context, DzhtlbActivity.class);
        intent.putExtra(PARAM_Userid,Userid);
        intent.putExtra(PARAM_UseridCard,UseridCard);
        intent.putExtra(PARAM_Phoneno,Phoneno);
        context.startActivity(intent);
    }

    @Override
    public void handlerIntent(Bundle bundle) {
        // A missing key leaves the field unchanged, null unless set earlier; a null field later
        // makes put drop that key from findParamsJO.
        if (bundle.containsKey(PARAM_Userid)) {
            userid = bundle.getString(PARAM_Userid);
        }
        if (bundle.containsKey(PARAM_UseridCard)) {
            useridcard = bundle.getString(PARAM_UseridCard);
        }
        if (bundle.containsKey(PARAM_Phoneno)) {
            phoneno = bundle.getString(PARAM_Phoneno);
        }
    }
    //--------------Activity跳转-----------End

    //标识
    public String userid;
    public String useridcard;
    public String phoneno;

    //传参
    public JSONObject findParamsJO;

    @Bind(R.id.xvp_dzhtlb_lb)XViewPager xvp_dzhtlb_lb;
    @Bind(R.id.tv_dzhtlb_dq)TextView tv_dzhtlb_dq;
    @Bind(R.id.tv_dzhtlb_yq)TextView tv_dzhtlb_yq;
    private List<Fragment> fragmentlist;

    //动态更新
    public int iNowFragment = 0;//当前选择的页面 0 待签  ；  1 已签
    public DzhtdqFragment dzhtdqFragment;
    public DzhtyqFragment dzhtyqFragment;


    //------------基础功能--------------------start
    @Override
    public int initContentView() {
        return R.layout.acitivity_dzhtlb;
    }

    @Override
    public void initUiAndListener() {
        // Replaces the shared static list with a new one holding only this activity, so any
        // entries from before are dropped.
        AppManager.dzhtqdContextlist = new ArrayList<>();
        AppManager.dzhtqdContextlist.add(this);

        getTitleBar().setSimpleMode("电子合同");

        //初始化参数
        findParamsJO = new JSONObject();
        try {
            // The three fields are copied in here, so handlerIntent must have filled them before
            // this runs.
            findParamsJO.put("userid",userid);
            findParamsJO.put("useridcard",useridcard);
            findParamsJO.put("phoneno",phoneno);
        }catch (JSONException e){
            e.printStackTrace();
        }

        //-----fragment初始化----------start
        dzhtdqFragment = new DzhtdqFragment();
        // Both fragments get the same JSONObject instance, so a change to it is seen by both pages
        // and by the tab handlers below.
        dzhtdqFragment.findParamsJO = findParamsJO;
        dzhtyqFragment = new DzhtyqFragment();
        dzhtyqFragment.findParamsJO = findParamsJO;

        fragmentlist = new ArrayList<>();
        //添加fragment 到集合
        fragmentlist.add(dzhtdqFragment);
        fragmentlist.add(dzhtyqFragment);
        //xViewPager初始化
        xvp_dzhtlb_lb.setEnableScroll(false);//禁止左右滑动
        // The limit equals the page count, 2, so the pager keeps both pages loaded instead of
        // dropping the hidden one.
        xvp_dzhtlb_lb.setOffscreenPageLimit(fragmentlist.size());//ViewPager预加载的个数
        xvp_dzhtlb_lb.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(),fragmentlist));
        xvp_dzhtlb_lb.setCurrentItem(0);//默认选择第一页，待签
        // iNowFragment mirrors the pager's current item; the tab handlers below keep the two in
        // step.
        iNowFragment = 0;
        //-----fragment初始化----------end

        //----防点击----------start
        bindSubscription(RxView.clicks(tv_dzhtlb_dq).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid ->{
            // The chosen tab gets a color_2290ca background with white text, the other gets
            // color_d1d1d1 with color_a1a1a1 text; the handler for index 1 swaps these.
            tv_dzhtlb_dq.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
            tv_dzhtlb_yq.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
            tv_dzhtlb_dq.setTextColor(getResources().getColor(R.color.white));
            tv_dzhtlb_yq.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            //切换fragment
            xvp_dzhtlb_lb.setCurrentItem(0);
            iNowFragment = 0;
            //----动态刷新__重新获取数据----------start
            showProgressDialog();
            // Reloads the page's data through the fragment's presenter with the shared parameters;
            // the progress dialog shown first is not closed here.
            dzhtdqFragment.getPresenter().getData(findParamsJO);
            //----动态刷新__重新获取数据----------end
        }));
        bindSubscription(RxView.clicks(tv_dzhtlb_yq).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid ->{
            tv_dzhtlb_dq.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
            tv_dzhtlb_yq.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
            tv_dzhtlb_dq.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            tv_dzhtlb_yq.setTextColor(getResources().getColor(R.color.white));
            //切换fragment
            xvp_dzhtlb_lb.setCurrentItem(1);
            iNowFragment = 1;
            //----动态刷新__重新获取数据----------start
            showProgressDialog();
            // Same reload as above, for the page at index 1.
            dzhtyqFragment.getPresenter().getData(findParamsJO);
            //----动态刷新__重新获取数据----------end
        }));
        //----防点击----------end
    }
    //------------基础功能--------------------end



    //------------使用逻辑---------------------start
    @Nullable
    @Override
    protected StepPresenter createPresenter() {
        return null;
    }

    @Override
    public void Showsuccess(String code) {

    }

    @Override
    public void Showerror(String code, int _type) {

    }

    @Override
    public void updatePhonenoShowsuccess(String resString) {

    }

    @Override
    public void updatePhonenoShowerror(String code, int _type) {

    }
    //------------使用逻辑---------------------end
}
