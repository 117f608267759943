/*
 * Keeps two tab fragments in one container and switches between them by show and hide, so each
 * keeps its state while the other is visible. Tab clicks go through RxView with a one-second
 * throttle and are bound to the screen's subscriptions. The mine tab is reached by a click only
 * when a user is cached. Avatar picture results arrive here and are copied to one fixed file, and
 * MineFragment uploads it only after the copy succeeds.
 */
package com.almevel.waterworks.feature.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.almevel.waterworks.R;
import com.almevel.waterworks.base.BaseActivity;
import com.almevel.waterworks.base.BasePresenter;
import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.main.fragment.HomeFragment;
import com.almevel.waterworks.feature.main.fragment.MineFragment;
import com.almevel.waterworks.util.LogoutHelper;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.PublicTool;
import com.almevel.waterworks.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * 主界面 (launcher): the home tab (HomeFragment) and the mine tab (MineFragment). It opens without a
 * logged-in user; the mine tab, like the home grid, sends a user without a saved login to log in.
 * It also receives MineFragment's gallery (2001) and camera (2002) results and hands the chosen
 * picture on as mine_head_UCrop_temp.jpg to MineFragment.uploadMineHead().
 */
public class MainActivity extends BaseActivity {
    /**
     * The tags let findFragmentByTag recover the fragments that the FragmentManager restores after
     * the screen is re-created.
     */
    private static final String TAG_HOME = "home";
    private static final String TAG_MINE = "mine";
    /**
     * MineFragment 相册、相机的请求码
     */
    public static final int REQUEST_ALBUM = 2001;
    public static final int REQUEST_CAMERA = 2002;

    TextView tv_main_home;
    TextView tv_main_mine;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initUiAndListener() {
        tv_main_home = (TextView) findViewById(R.id.tv_main_home);
        tv_main_mine = (TextView) findViewById(R.id.tv_main_mine);
        FragmentManager fm = getSupportFragmentManager();
        // After a re-creation these are the restored fragments, so showTab shows them instead of
        // adding a second copy; on a fresh start both are null.
        homeFragment = (HomeFragment) fm.findFragmentByTag(TAG_HOME);
        mineFragment = (MineFragment) fm.findFragmentByTag(TAG_MINE);
        // throttleFirst passes the first click and drops the rest for the next second, so a double
        // tap builds at most one transaction.
        bindSubscription(RxView.clicks(tv_main_home)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> showTab(0)));
        bindSubscription(RxView.clicks(tv_main_mine)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The user cache is checked on every tap, so a logout made elsewhere sends the
                    // next tap to LogoutHelper.logout.
                    if (ObjUtil.isNotEmpty(UserInfoCache.getMyUserInfo())) {
                        showTab(1);
                    } else {
                        LogoutHelper.logout(this);
                    }
                }));
        // Home is shown first, and on a fresh start its fragment is created here.
        showTab(0);
    }

    /**
     * 切换标签: 0 首页, 1 我的. A tab's fragment is created the first time it is shown.
     */
    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Example: showTab(1) on a fresh start adds a new MineFragment under TAG_MINE and hides
        // the existing home fragment. A later showTab(0) only shows home and hides mine.
        if (index == 0) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                ft.add(R.id.fl_main_content, homeFragment, TAG_HOME);
            } else {
                ft.show(homeFragment);
            }
            if (mineFragment != null) {
                ft.hide(mineFragment);
            }
        } else {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
                ft.add(R.id.fl_main_content, mineFragment, TAG_MINE);
            } else {
                ft.show(mineFragment);
            }
            if (homeFragment != null) {
                ft.hide(homeFragment);
            }
        }
        ft.commit();
        // The title and label colours follow index: 0 gives 首页 and color_2290ca on the home label,
        // while any other value gives 我的 and color_2290ca on the mine label.
        getTitleBar().setNoneMode(index == 0 ? "首页" : "我的");
        tv_main_home.setTextColor(getResources().getColor(index == 0 ? R.color.color_2290ca : R.color.color_a1a1a1));
        tv_main_mine.setTextColor(getResources().getColor(index == 1 ? R.color.color_2290ca : R.color.color_a1a1a1));
    }

    /**
     * 头像: copies the picture from the gallery (content Uri) or the camera file to
     * mine_head_UCrop_temp.jpg, which MineFragment.uploadMineHead() uploads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, that carry other request codes, or that arrive before the mine
        // tab was ever created are left alone.
        if (resultCode != RESULT_OK || mineFragment == null
                || (requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA)) {
            return;
        }
        // The gallery answer carries a content Uri; without one there is nothing to copy.
        if (requestCode == REQUEST_ALBUM && (data == null || data.getData() == null)) {
            return;
        }
        File target = new File(PublicTool.imagesCacheDirPath, "mine_head_UCrop_temp.jpg");
        // Creates the cache directory if it is missing, so the output stream can be opened.
        target.getParentFile().mkdirs();
        // try-with-resources closes both streams, also when the copy fails.
        try (InputStream in = requestCode == REQUEST_ALBUM
                ? getContentResolver().openInputStream(data.getData())
                : new FileInputStream(new File(PublicTool.imagesCacheDirPath, "mine_head_popup_temp.jpg"));
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the upload is skipped and the user sees a short toast.
            ToastUtils.showShort(this, "获取图片失败", 1);
            return;
        }
        mineFragment.uploadMineHead();
    }

    @Override
    public void handlerIntent(Bundle bundle) {

    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
