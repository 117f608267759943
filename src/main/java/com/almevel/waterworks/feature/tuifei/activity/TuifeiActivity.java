/*
 * Holds three list fragments in an XViewPager that cannot be swiped, switched by three tab
 * TextViews. On setup it builds one findParamsJO with the current userid and hands the same object
 * to all three fragments. It shows tab 0 and calls that fragment's loadData. Each tab click,
 * limited to one per second, recolours the tabs, moves the pager, records the index in
 * iNowFragment, calls that fragment's loadData and toggles the hint views at the top. onRestart
 * refreshes only the fragment whose index iNowFragment holds. The ITFView callbacks have empty
 * bodies.
 */
package com.almevel.waterworks.feature.tuifei.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.tuifei.TFContract;
import com.almevel.waterworks.feature.tuifei.fragment.TFBlzFragment;
import com.almevel.waterworks.feature.tuifei.fragment.TFDblFragment;
import com.almevel.waterworks.feature.tuifei.fragment.TFYbjFragment;
import com.almevel.waterworks.feature.tuifei.presenter.TFPresenter;
import com.almevel.waterworks.util.AppManager;
import com.almevel.waterworks.widget.VPFragmentAdapter;
import com.almevel.waterworks.widget.XViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class TuifeiActivity extends BaseActivity<TFPresenter> implements TFContract.ITFView {

    /**
     * Shared by reference with all three fragments, so a change made to it through any of them is
     * visible to the others.
     */
    public JSONObject findParamsJO;
    private List<Fragment> fragmentlist;
    /**
     * Holds 0, 1 or 2, in the same order as fragmentlist. onRestart uses it to decide which
     * fragment to refresh.
     */
    public int iNowFragment=0;//加载的fragment
    public TFDblFragment tfdblFragment;
    public TFBlzFragment tfblzFragment;
    public TFYbjFragment tfybjFragment;


    /**
     * These fields are not private so that TuifeiActivity$$ViewBinder can assign them directly.
     */
    @Bind(R.id.xvp_tf_lb)
    XViewPager xvp_tf_lb;
    @Bind(R.id.tv_tf_dbl)
    TextView tv_tf_dbl;
    @Bind(R.id.tv_tf_blz)
    TextView tv_tf_blz;
    @Bind(R.id.tv_tf_ybj)
    TextView tv_tf_ybj;
    @Bind(R.id.tv_tf_dblts)
    TextView tv_tf_dblts;
    @Bind(R.id.tv_tf_blzts)
    TextView tv_tf_blzts;
    @Bind(R.id.tv_tf_dblts2)
    TextView tv_tf_dblts2;


    @Override
    public int initContentView() {
        // This layout must contain all seven ids bound above.
        return R.layout.acitivity_tf;
    }

    @Override
    public void initUiAndListener() {
        // Replaces the static list with a new one holding only this activity, so any earlier
        // entries are dropped each time this screen starts.
        AppManager.dzhtqdContextlist=new ArrayList<>();
        AppManager.dzhtqdContextlist.add(this);
        getTitleBar().setSimpleMode("退费");
        iNowFragment=0;
        findParamsJO = new JSONObject();
        try {
            // If put throws, the exception is only printed, and the fragments still receive the
            // object without userid.
            findParamsJO.put("userid", UserInfoCache.getMyUserInfo().getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        tfdblFragment=new TFDblFragment();
        // The parameter object is assigned before the pager attaches the fragment, so it is
        // already set when the fragment's own code runs.
        tfdblFragment.findParamsJO=findParamsJO;
        tfblzFragment=new TFBlzFragment();
        tfblzFragment.findParamsJO=findParamsJO;
        tfybjFragment=new TFYbjFragment();
        tfybjFragment.findParamsJO=findParamsJO;
        // The insertion order fixes the tab indices: 0 is TFDblFragment, 1 is TFBlzFragment and 2
        // is TFYbjFragment. The casts in the click handlers depend on this order.
        fragmentlist=new ArrayList<Fragment>();
        fragmentlist.add(tfdblFragment);
        fragmentlist.add(tfblzFragment);
        fragmentlist.add(tfybjFragment);
        //设置当前Fragment
        iNowFragment=0;
        //禁止页面滑动
        xvp_tf_lb.setEnableScroll(false);
        //设置ViewPager预加载
        xvp_tf_lb.setOffscreenPageLimit(fragmentlist.size());
        // The offscreen limit equals the fragment count, 3, so the pager keeps all pages alive and
        // switching tabs does not recreate a fragment.
        xvp_tf_lb.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragmentlist));
        // The first fragment's loadData is called directly after this, just as in the click
        // handlers, instead of waiting for a page-change event.
        xvp_tf_lb.setCurrentItem(iNowFragment);//加载Fragment

        ((TFDblFragment)fragmentlist.get(0)).loadData();
        //最上方提示
        tv_tf_dblts.setVisibility(View.VISIBLE);
        // The initial hint state matches tab 0: both dblts lines are shown and blzts is hidden.
        tv_tf_dblts2.setVisibility(View.VISIBLE);
        tv_tf_blzts.setVisibility(View.GONE);

        //0
        bindSubscription(RxView.clicks(tv_tf_dbl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // throttleFirst lets at most one click per second through. Each handler resets all
                // three tabs and then marks the chosen one with a color_2290ca background and
                // white text.
                tv_tf_dbl.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                tv_tf_blz.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                tv_tf_ybj.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                tv_tf_dbl.setTextColor(getResources().getColor(R.color.white));
                tv_tf_blz.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                tv_tf_ybj.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                //设置当前加载项
                xvp_tf_lb.setCurrentItem(0);
                // Recorded so that onRestart refreshes this tab.
                iNowFragment=0;
                ((TFDblFragment)fragmentlist.get(0)).loadData();
                //最上方提示
                tv_tf_dblts.setVisibility(View.VISIBLE);
                tv_tf_dblts2.setVisibility(View.VISIBLE);
                // With tab 0 active, both dblts hints are shown and blzts is hidden.
                tv_tf_blzts.setVisibility(View.GONE);
            }
        }));
        //1
        bindSubscription(RxView.clicks(tv_tf_blz).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tv_tf_dbl.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                tv_tf_blz.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                tv_tf_ybj.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                tv_tf_dbl.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                tv_tf_blz.setTextColor(getResources().getColor(R.color.white));
                tv_tf_ybj.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                //设置当前加载项
                xvp_tf_lb.setCurrentItem(1);
                iNowFragment=1;
                ((TFBlzFragment)fragmentlist.get(1)).loadData();
                //最上方提示
                tv_tf_dblts.setVisibility(View.GONE);
                // Tab 1 shows only the blzts hint.
                tv_tf_dblts2.setVisibility(View.GONE);
                tv_tf_blzts.setVisibility(View.VISIBLE);
            }
        }));
        //2
        bindSubscription(RxView.clicks(tv_tf_ybj).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tv_tf_dbl.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                tv_tf_blz.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                tv_tf_ybj.setBackgroundColor(getResources().getColor(R.color.color_2290ca));
                tv_tf_dbl.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                tv_tf_blz.setTextColor(getResources().getColor(R.color.color_a1a1a1));
                tv_tf_ybj.setTextColor(getResources().getColor(R.color.white));
                //设置当前加载项
                xvp_tf_lb.setCurrentItem(2);
                iNowFragment=2;
                ((TFYbjFragment)fragmentlist.get(2)).loadData();
                //最上方提示
                tv_tf_dblts.setVisibility(View.GONE);
                tv_tf_dblts2.setVisibility(View.GONE);
                // Tab 2 hides all three hints.
                tv_tf_blzts.setVisibility(View.GONE);
            }
        }));

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads only the visible tab, through onRefresh(0). The other
        // two tabs keep the data they already had.
        showProgressDialog();
        // A value outside 0 to 2 matches no branch, so nothing is refreshed.
        if(iNowFragment==0) {
            tfdblFragment.onRefresh(0);
        }else if(iNowFragment==1) {
            tfblzFragment.onRefresh(0);
        }else if(iNowFragment==2) {
            tfybjFragment.onRefresh(0);
        }
    }
    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Override
    @Nullable
    protected TFPresenter createPresenter() {

        return null;
    }


    @Override
    public void Showsuccess(String code) {

    }

    @Override
    public void Showerror(String message, int error_code) {

    }

    @Override
    public void ShowsuccessSubmit(String code) {

    }

    @Override
    public void ShowerrorSubmit(String message, int error_code) {

    }

    @Override
    public void ShowsuccessUpdate(String code) {

    }

    @Override
    public void ShowerrorUpdate(String message, int error_code) {

    }
}
