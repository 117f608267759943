/*
 * Drives the home screen: a banner, a headline ticker, three news cards, a grid of ten service
 * tiles and several shortcut buttons, all filled from presenter callbacks. initUIAndListener sends
 * the banner, news, ticker and version requests and then wires the click handlers. The presenter
 * answers through the Show* and get* methods, which parse JSON with Gson and update the views and
 * the mnewsDatas list that the card click handlers read. A five-minute interval refreshes the news
 * cards until onDestroy unsubscribes it. When the server reports a different version, a dialog
 * starts DownloadApkTask, which writes the APK, compares its signing with the app's own and only
 * then opens the installer.
 */
package com.almevel.waterworks.feature.main.fragment;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseFragment;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.baoting.activity.BaoTingActivity;
import com.almevel.waterworks.feature.baoxiu.activity.BaoXiuActivity;
import com.almevel.waterworks.feature.cewen.activity.CewenActivity;
import com.almevel.waterworks.feature.dianzifapiao.activity.DianzifapiaoActivity;
import com.almevel.waterworks.feature.dianzihetong.activity.DzhtcxActivity;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewActivity;
import com.almevel.waterworks.feature.huifugr.activity.HuifugrActivity;
import com.almevel.waterworks.feature.kaihushenqing.activity.KaihushenqingActivity;
import com.almevel.waterworks.feature.main.FCBStateListener;
import com.almevel.waterworks.feature.main.HomeContract;
import com.almevel.waterworks.feature.main.activity.MoreActivity;
import com.almevel.waterworks.feature.main.adapter.MyAdapter;
import com.almevel.waterworks.feature.main.data.BannerBean;
import com.almevel.waterworks.feature.main.data.NewsBean;
import com.almevel.waterworks.feature.main.presenter.HomePresenter;
import com.almevel.waterworks.feature.module.activity.BdkhActivity;
import com.almevel.waterworks.feature.module.activity.JiaofeiActivity;
import com.almevel.waterworks.feature.module.activity.KahaoSearchActivity;
import com.almevel.waterworks.feature.module.activity.RefSearchActivity;
import com.almevel.waterworks.feature.module.activity.WangdianActivity;
import com.almevel.waterworks.feature.module.activity.WnttgdActivity;
import com.almevel.waterworks.feature.tousu.activity.TousuActivity;
import com.almevel.waterworks.util.LogoutHelper;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.PublicTool;
import com.almevel.waterworks.util.sputils.AuthPreferences;
import com.almevel.waterworks.widget.fresco.KSimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment<HomePresenter> implements FCBStateListener, HomeContract.IView {
    /**
     * Icon resource ids for the grid tiles, filled by initData; index i here must match case i of
     * the item listener in initUIAndListener.
     */
    private List<Integer> mdata = new ArrayList<>();
    /**
     * Banner picture URLs appended by Showsuccess and handed to the banner as its page data.
     */
    private List<String> mbannerDatas = new ArrayList<>();
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.marquee_viewFlipper)
    ViewFlipper marquee_viewFlipper;
    @Bind(R.id.main_iv_hfrx)
    ImageView main_iv_hfrx;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.iv_bdxk)
    ImageView iv_bdxk;
    @Bind(R.id.iv_jf)
    ImageView iv_jf;
    @Bind(R.id.iv_dzfp)
    ImageView iv_dzfp;
    @Bind(R.id.iv_grsq)
    ImageView iv_grsq;
    @Bind(R.id.ll_chanshi1)
    LinearLayout ll_chanshi1;
    @Bind(R.id.ll_chanshi2)
    LinearLayout ll_chanshi2;
    @Bind(R.id.ll_chanshi3)
    LinearLayout ll_chanshi3;
    @Bind(R.id.view_banner)
    ConvenientBanner view_banner;
    @Bind(R.id.iv_home_gd)
    ImageView iv_home_gd;
    @Bind(R.id.iv_home_yhkp)
    ImageView iv_home_yhkp;
    @Bind(R.id.fab_home_zxkf)
    FloatingActionButton fab_home_zxkf;
    /**
     * News items from the latest "首页" response; cleared and refilled on each such response and
     * read by the card click handlers at tap time, so a tap follows the newest data.
     */
    private List<NewsBean> mnewsDatas = new ArrayList<>();
    private Gson mGson = new Gson();
    /**
     * Download URL taken from the version response and passed to DownloadApkTask.
     */
    private String _apkurl="";
    private String _fileName = "";// 文件名
    private String _fileExt = "";// 扩展名
    /**
     * Built in the update dialog's positive handler; DownloadApkTask updates it with progress and
     * dismisses it when the download ends.
     */
    private ProgressDialog _progressDialog;

    /**
     * Paths and the file written by DownloadApkTask are kept on the fragment, so one download at a time
     * shares them.
     */
    private String _currentFilePath = "";
    private String _currentTempFilePath = "";
    private File _apkFile = null;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Nullable
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts automatic paging on every resume, turning a page every 2000 ms.
        view_banner.startTurning(2000);
    }

    @Override
    public void Showsuccess(String response) {
        // The banner response is a JSON array; each element is mapped to BannerBean and only its
        // picture URL is kept.
        hideProgressDialog();
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BannerBean bean =  mGson.fromJson(jsonObject.toString(),BannerBean.class);
                mbannerDatas.add(bean.getPicurl());
            }
        } catch (JSONException e) {
            // On a parse failure the URLs read before the bad element stay in the list, and the
            // banner is still given that list below.
            Showerror("解析错误",1);
            e.printStackTrace();
        }
        // The creator lambda returns a fresh holder on each call, so each page's holder keeps its
        // own image view; the indicator gets two dot drawables, one for each page state.
        view_banner.setPages(
                () -> new NetworkImageHolderView(),mbannerDatas)
                .setPageIndicator(new int[]{R.drawable.banner_img_dot_nor, R.drawable.banner_img_dot_sel});


    }

    @Override
    public void Showerror(String code, int _type) {
        // Only hides the loading dialog; the views keep what they showed before.
        hideProgressDialog();
    }

    @Override
    public void Shownewssuccess(String response, String type) {
        hideProgressDialog();
        Logger.e(type+"========"+response);
        // The type string the request was made with picks the target: "首页" fills the three cards,
        // and any other type, such as the "首页文字" request in initUIAndListener, fills the ticker.
        if("首页".equalsIgnoreCase(type)){
            try {
                JSONArray jsonArray = new JSONArray(response);
                mnewsDatas.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    NewsBean bean =  mGson.fromJson(jsonObject.toString(),NewsBean.class);
                    mnewsDatas.add(bean);
                }
                // Each of the three blocks checks the list size before reading its index, so a
                // response with two items fills cards one and two and leaves the third as it was.
                if(ObjUtil.isNotEmpty(mnewsDatas)&&mnewsDatas.size()>0) {
                    tv_1.setText(mnewsDatas.get(0).getTitle());
                    // Glide decodes the picture at a requested 186 by 120 pixels and passes the
                    // bitmap to this target on the main thread.
                    Glide.with(this).load(mnewsDatas.get(0).getPicurl()).asBitmap().into(new SimpleTarget<Bitmap>(186, 120) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable drawable = new BitmapDrawable(resource);
                            // setBackground exists only from API 16, so on older devices the card
                            // gets its title but neither the picture nor the height change.
                            if (Build.VERSION.SDK_INT >= 16) {
                                // The card's height becomes two thirds of its current width: a
                                // card 300 pixels wide becomes 200 pixels tall, and a card not yet
                                // laid out, with width 0, gets height 0.
                                double h = (ll_chanshi1.getWidth())*(0.6666666666666666);
                                ViewGroup.LayoutParams para = ll_chanshi1.getLayoutParams();
                                para.height = (int)h;
                                ll_chanshi1.setLayoutParams(para);
                                ll_chanshi1.setBackground(drawable);
                            }
                        }
                    });
                }
                if(ObjUtil.isNotEmpty(mnewsDatas)&&mnewsDatas.size()>1) {
                    tv_2.setText(mnewsDatas.get(1).getTitle());
                    // Same steps as the first card, using item 1 and ll_chanshi2.
                    Glide.with(this).load(mnewsDatas.get(1).getPicurl()).asBitmap().into(new SimpleTarget<Bitmap>(186, 120) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable drawable = new BitmapDrawable(resource);
                            if (Build.VERSION.SDK_INT >= 16) {
                                double h = (ll_chanshi2.getWidth())*(0.6666666666666666);
                                ViewGroup.LayoutParams para = ll_chanshi2.getLayoutParams();
                                para.height = (int)h;
                                ll_chanshi2.setLayoutParams(para);
                                ll_chanshi2.setBackground(drawable);
                            }
                        }
                    });

                }
                if(ObjUtil.isNotEmpty(mnewsDatas)&&mnewsDatas.size()>2) {
                    tv_3.setText(mnewsDatas.get(2).getTitle());
                    // Same steps as the first card, using item 2 and ll_chanshi3.
                    Glide.with(this).load(mnewsDatas.get(2).getPicurl()).asBitmap().into(new SimpleTarget<Bitmap>(186, 120) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable drawable = new BitmapDrawable(resource);
                            if (Build.VERSION.SDK_INT >= 16) {
                                double h = (ll_chanshi3.getWidth())*(0.6666666666666666);
                                ViewGroup.LayoutParams para = ll_chanshi3.getLayoutParams();
                                para.height = (int)h;
                                ll_chanshi3.setLayoutParams(para);
                                ll_chanshi3.setBackground(drawable);
                            }
                        }
                    });

                }
            } catch (JSONException e) {
                // A bad element ends the loop and skips all card updates, leaving mnewsDatas with
                // only the elements read before it.
                Showerror("解析错误",1);
                e.printStackTrace();
            }
        }else {
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    NewsBean bean =  mGson.fromJson(jsonObject.toString(),NewsBean.class);

                    // Each headline gets its own inflated row, added to the flipper after its
                    // handlers are attached; the root of marquee_item_layout must be a
                    // LinearLayout for this cast.
                    LinearLayout headlineRow = (LinearLayout) View.inflate(getActivity(), R.layout.marquee_item_layout, null);
                    TextView textView = (TextView) headlineRow.findViewById(R.id.tv_text);
                    textView.setText(bean.getTitle());
                    // Only rows whose page URL is non-null and non-empty respond to taps; the
                    // lambda captures this iteration's bean, so each row opens its own page.
                    if(bean.getPageurl()!=null&&!bean.getPageurl().equals("")) {
                        bindSubscription(RxView.clicks(headlineRow)
                                .throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe(aVoid -> WebviewActivity.start(getActivity(), bean.getPageurl(), bean.getTitle())));
                    }
                    bindSubscription(RxView.clicks(iv_home_gd)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe(aVoid -> {
                                if(ObjUtil.isNotEmpty(bean)) {
                                    WnttgdActivity.start(getActivity());
                                }
                            }));

                    marquee_viewFlipper.addView(headlineRow);
                }
            } catch (JSONException e) {
                Showerror("解析错误",1);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void Shownewserror(String code, int _type) {

    }

    @Override
    public void onFCBHide() {
        // Hiding slides the button down by its height plus its bottom margin, e.g. 56 + 16 = 72
        // pixels, which moves it just past the parent's bottom edge; the cast requires the button
        // to sit in a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fab_home_zxkf.getLayoutParams();
        fab_home_zxkf.animate().translationY(fab_home_zxkf.getHeight() + lp.bottomMargin).setInterpolator(new AccelerateInterpolator(3));
    }

    @Override
    public void onFCBShow() {
        // Showing returns the button to its laid-out position, decelerating in where hiding
        // accelerated out.
        fab_home_zxkf.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
    }

    @Override
    public void initUIAndListener(View view) {
        // All of these requests are sent at once and each answer comes back through its own
        // callback, so they may complete in any order.
        showProgressDialog();
        getPresenter().geturl("首页");
        getPresenter().getnewsurl("首页");
        getPresenter().getnewsurl("首页文字");
        // initData must fill mdata before the adapter below is built from it.
        initSubscription();
        initData();
        // Five columns, so the ten tiles form two rows.
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Each handler uses throttleFirst so only the first tap in a one-second window acts, which
        // keeps a quick double tap from opening a screen twice; bindSubscription hands the
        // subscription to the base fragment.
        bindSubscription(RxView.clicks(main_iv_hfrx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Opens the dialer with a fixed number through ACTION_VIEW on a tel URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel://12345678"));
                    startActivity(intent);
                }));
        bindSubscription(RxView.clicks(iv_bdxk)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Buttons and tiles guarded like this open their screen only when cached user
                    // info exists; otherwise LogoutHelper.logout runs instead.
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), BdkhActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                }));
        bindSubscription(RxView.clicks(ll_chanshi1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Reads mnewsDatas at tap time and checks its size first, so a tap before the
                    // news arrives does nothing.
                    if(ObjUtil.isNotEmpty(mnewsDatas)&&mnewsDatas.size()>0) {
                        WebviewActivity.start(getActivity(), mnewsDatas.get(0).getPageurl(), mnewsDatas.get(0).getTitle());
                    }
                }));
        bindSubscription(RxView.clicks(ll_chanshi2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if(ObjUtil.isNotEmpty(mnewsDatas)&&mnewsDatas.size()>1) {
                        WebviewActivity.start(getActivity(), mnewsDatas.get(1).getPageurl(), mnewsDatas.get(1).getTitle());
                    }
                }));
        bindSubscription(RxView.clicks(ll_chanshi3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if(ObjUtil.isNotEmpty(mnewsDatas)&&mnewsDatas.size()>2) {
                        WebviewActivity.start(getActivity(), mnewsDatas.get(2).getPageurl(), mnewsDatas.get(2).getTitle());
                    }
                }));
        bindSubscription(RxView.clicks(iv_jf)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), JiaofeiActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                }));
        bindSubscription(RxView.clicks(iv_dzfp)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), DianzifapiaoActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                }));
        bindSubscription(RxView.clicks(iv_grsq)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), TousuActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                }));
        // Opens a fixed chat page in WebviewActivity under the title given here.
        bindSubscription(RxView.clicks(fab_home_zxkf)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> WebviewActivity.start(getActivity(), "https://ddt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn", "在线客服")));
        MyAdapter adapter = new MyAdapter(mdata, getActivity());
        // Positions map one to one onto the icons added in initData; positions 1, 8 and 9 open
        // without the user-info check, and every other listed position requires it.
        adapter.setOnItemListener((view1, position) -> {
            switch (position) {
                case 0:
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), KahaoSearchActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), KaihushenqingActivity.class));
                    break;
                case 2:
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), BaoTingActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                    break;
                case 3:
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), HuifugrActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                    break;
                case 4:
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), BaoXiuActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                    break;
                case 5:
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), CewenActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                    break;
                case 6:
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), DzhtcxActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                    break;
                case 7:
                    if(ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        startActivity(new Intent(getActivity(), RefSearchActivity.class));
                    }else {
                        LogoutHelper.logout(getActivity());
                    }
                    break;
                case 8:
                    startActivity(new Intent(getActivity(), WangdianActivity.class));
                    break;
                case 9:
                    startActivity(new Intent(getActivity(), MoreActivity.class));
                    break;
            }
        });
        try {
            //版本
            showProgressDialog();
            // 获取packagemanager的实例
            PackageManager packageManager = getActivity().getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = null;
            // Flag 0 asks for no extra details; only the installed versionName is needed, which
            // the presenter checks and answers through getVersionSuccess or getVersionError.
            packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            String _nowVersions = packInfo.versionName;
            getPresenter().getVersion(_nowVersions);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is only logged, so no version check is sent.
            e.printStackTrace();
        }
        // The adapter is attached last, after its item listener is set.
        recycleview.setAdapter(adapter);
    }

    private void initData() {
        // Clearing first keeps the list at exactly ten entries if initData runs again.
        mdata.clear();
        mdata.add(R.drawable.icon_khcx);
        mdata.add(R.drawable.icon_khsq);
        mdata.add(R.drawable.icon_bt);
        mdata.add(R.drawable.icon_kt);
        mdata.add(R.drawable.icon_bx);
        mdata.add(R.drawable.icon_sqcw);
        mdata.add(R.drawable.icon_dzht);
        mdata.add(R.drawable.icon_rfcx);
        mdata.add(R.drawable.icon_fwwd);
        mdata.add(R.drawable.icon_gd);
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    private void initSubscription() {

        // The null check keeps a single interval alive even when initUIAndListener runs again for
        // a recreated view.
        if (ObjUtil.isEmpty(mIntervalSubscription)) {
            // The first tick comes five minutes after subscribing, not at once, because the first
            // fetch is the one sent in initUIAndListener; ticks are observed on the main thread,
            // so the presenter call starts there.
            mIntervalSubscription = Observable.interval(5, TimeUnit.MINUTES)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        //定时任务
                        getPresenter().getnewsurl("首页");
                    });
        }
    }

    /**
     * Held from the first initUIAndListener until onDestroy.
     */
    private Subscription mIntervalSubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the interval so no refresh reaches a destroyed fragment; nulling the
        // field lets initSubscription create a new one later.
        if (ObjUtil.isNotEmpty(mIntervalSubscription) && !mIntervalSubscription.isUnsubscribed()) {
            mIntervalSubscription.unsubscribe();
        }
        mIntervalSubscription = null;
    }

    @Override
    public void getVersionSuccess(String responseString,String version) {
        hideProgressDialog();
        try {
            JSONObject versionJO = new JSONObject(responseString);

            // Any textual difference prompts, not only a higher version: a server "1.0.2" against
            // an installed "1.0.3" still asks to update.
            if(! versionJO.optString("version").equals(version)){
                _apkurl = versionJO.optString("apkurl");
                new AlertDialog.Builder(getContext()).setTitle("确认")
                        .setMessage("发现新版本是否下载更新？")
                        .setCancelable(false)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface _dialog, int _which) {
                                // The millisecond timestamp gives each download a different name,
                                // so an earlier file at the same path is not reused.
                                _fileName = "jnrdkf"+new Date().getTime();
                                _fileExt = ".apk";
                                // The dialog is created here because DownloadApkTask.onPreExecute shows it
                                // and needs it set first.
                                _progressDialog = new ProgressDialog(getContext());
                                _progressDialog.setTitle("提示信息");
                                _progressDialog.setMessage("正在下载，请稍后...");
                                _progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                _progressDialog.setCancelable(false);
                                // execute runs onPreExecute on this thread before the download
                                // moves to a background thread.
                                new DownloadApkTask().execute(_apkurl);
                                // Saved user info and the cache are cleared as soon as the
                                // download starts, before it finishes or its signature is checked.
                                AuthPreferences.saveUserinfo("");
                                UserInfoCache.clear();
                            }

                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    // Declining only closes the dialog; the prompt returns the next time
                    // initUIAndListener sends a version check.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVersionError(String responseString, String version, int _type) {
        // Only hides the loading dialog; no prompt is shown.
        hideProgressDialog();
    }

    @Override
    public void getZxkfSuccess(String response) {
        hideProgressDialog();
        try {
            JSONObject _dataJO = new JSONObject(response);
            String _url = "";
            // isNull is true both for a missing key and for a JSON null, and both give an empty
            // string; the URL is only logged.
            _url = (!_dataJO.isNull("zxkfurl") ? _dataJO.optString("zxkfurl") : "");

            Log.e("my_home", _url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getZxkfError(String responseString, int _type) {
        hideProgressDialog();
    }

    /**
     * Banner page holder; createView and UpdateUI share the imageView field, so UpdateUI must run
     * after createView on the same instance.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private KSimpleDraweeView imageView;
        @Override
        public View createView(Context context) {
            // The root of item_bannerview must be a KSimpleDraweeView, or this cast fails.
            imageView = (KSimpleDraweeView) View.inflate(getActivity(), R.layout.item_bannerview, null);

            return imageView;
        }
        @Override
        public void UpdateUI(Context context, int position, String data) {
            imageView.setDraweeViewUrl(data);
        }
    }

    /**
     * Runs in three phases: show the dialog on the main thread, download on a background thread
     * while publishing progress, then on the main thread verify and open the file; it reads the
     * fragment's _fileName, _fileExt and _progressDialog.
     */
    public class DownloadApkTask extends AsyncTask<String, Integer, File> {

        @Override
        protected void onPreExecute() {
            _progressDialog.show();
        }
        @Override
        protected File doInBackground(String... params) {
            // 根据路径得到File对象
            File _file = new File(PublicTool.imagesCacheDirPath);
            // A failure to create the directory is ignored; the FileOutputStream below then fails
            // and the task returns null.
            if (!_file.exists()) {
                try {
                    _file.mkdirs();
                } catch (Exception e) {
                }
            }
            // 在新线程中建立文件
            File _apkTempFile = new File(_file.getPath(), _fileName + _fileExt);

            // A failed createNewFile is likewise ignored and surfaces when the output stream is
            // opened.
            if (!_apkTempFile.exists()) {
                try {
                    _apkTempFile.createNewFile();
                } catch (Exception e) {
                }
            }
            InputStream _is = null;
            FileOutputStream _fos = null;
            boolean _complete = false;
            try {
                _fos = new FileOutputStream(_apkTempFile);

                HttpClient _client = new DefaultHttpClient();
                HttpGet _get = new HttpGet(params[0]);
                HttpResponse _response = _client.execute(_get);
                // Only status 200 counts; any other status leaves _complete false, so the empty
                // file is deleted below.
                if (_response.getStatusLine().getStatusCode() == 200) {

                    _is = _response.getEntity().getContent();
                    // getContentLength gives a negative value when the server sends no length.
                    long file_length = _response.getEntity().getContentLength();

                    int len = 0;
                    byte[] data = new byte[128];
                    int total_length = 0;
                    // 读取到的数据
                    while ((len = _is.read(data)) != -1) {
                        total_length += len;// 总共读到的数据量
                        // Percentage from the bytes read so far: 640 of 1280 gives 640 / 1280.0 ×
                        // 100 = 50.
                        int value = (int) ((total_length / (float) file_length) * 100);
                        publishProgress(value);
                        _fos.write(data, 0, len);
                    }
                    // The download counts as finished only when the byte count matches the
                    // declared length, or the length is unknown; 872 of 1000 bytes means the
                    // stream ended early and the file is discarded.
                    _complete = file_length < 0 || total_length == file_length;
                }
            } catch (Exception e) {
            } finally {
                // Runs whatever happened above, closing the streams that were opened.
                try {
                    if (_is != null) {

                        _is.close();
                    }
                    if (_fos != null) {
                        _fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // Also reached after any exception, since the catch above swallows it; an incomplete
            // file is deleted and null returned, so no install is tried on partial data.
            if (!_complete) {
                _apkTempFile.delete();
                return null;
            }
            return _apkTempFile;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the main thread with the value from publishProgress.
            _progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(File result) {
            // Dismissed in both outcomes, before the result is checked.
            _progressDialog.dismiss();
            if (result == null) {
                return;
            }
            // The file goes to the installer only when its signing matches the app's own;
            // otherwise it is deleted.
            if (hasSameSignature(getActivity(), result)) {
                openFile(getActivity(), result);
            } else {
                result.delete();
            }
        }
    }

    /**
     * Reads signatures from the APK file and from the installed package; false when the archive
     * cannot be parsed or carries none, and Arrays.equals compares element by element, so both
     * must list the same certificates in the same order.
     */
    static boolean hasSameSignature(Context context, File apk) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            PackageInfo ownInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return ownInfo.signatures != null && Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Asks the system to open the file as a package archive, in a new task because the context
     * need not be an activity.
     */
    static void openFile(Context context, File f) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 表示将要打开的新的intent
        // From Android N a file URI passed to another app raises FileUriExposedException, so a
        // FileProvider content URI with a read grant is used; the authority must match a provider
        // declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.shihy.thermo.fileprovider", f);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");//application/vnd.android.package-archive 设置type为apk
        } else {

            // Older versions accept the plain file URI.
            intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 下载apk方法
     */
    public static void downloadAPK(Context context, String filePath, String apkUrl,String fileName) {
        try {
            // Enqueues the download with the system DownloadManager, which writes to the given
            // path and shows a notification; any exception is only logged.
            Uri uri = Uri.parse(apkUrl);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // 下载显示通知栏
            request.setVisibleInDownloadsUi(true);
            request.setTitle("应用更新");
            request.setDescription("本次更新描述");
            request.setMimeType("application/vnd.android.package-archive");
            // Keeping the notification after completion is requested only above API 11.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }

            long oldMillis = System.currentTimeMillis();

            // Parts are joined with no separator added, e.g. "dir/" + "app" + 1000 gives
            // "dir/app1000.apk", so filePath must end with a separator.
            String downloadUpdateApkFilePath = filePath + fileName  + oldMillis + ".apk";
            // 下载后的文件名
            File file = new File(downloadUpdateApkFilePath);
            // A file already at that path is removed first so the download can write there.
            if (file.exists()) {
                file.delete();
            }
            Uri fileUri = Uri.fromFile(new File(downloadUpdateApkFilePath));
            // 设置下载的保存路径
            request.setDestinationUri(fileUri);

            downloadManager.enqueue(request);
            // The receiver gets the target path and is registered on the given context for
            // ACTION_DOWNLOAD_COMPLETE, which fires for finished downloads.
            DownloadReceiver mDownloaderReceiver = new DownloadReceiver(downloadUpdateApkFilePath);
            // 注册广播
            context.registerReceiver(mDownloaderReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
