/*
 * Drives MainActivity under Robolectric against the stub HeatServer and checks what the home
 * screen shows and which screens its taps start. Each test builds the screen through home(), which
 * starts the server before the activity so the activity's first requests are answered. Answers
 * arrive off the main thread, so every check on server-fed content goes through Jobs.waitFor,
 * which idles the main looper until the condition holds or 15 seconds pass. Started screens are
 * not run: the tests read their intents from the shadow's started-activity queue, and assertPage
 * checks intents aimed at WebviewActivity by title and URL fragment.
 */
package com.almevel.waterworks;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.baoxiu.activity.BaoXiuActivity;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewActivity;
import com.almevel.waterworks.feature.login.activity.LoginActivity;
import com.almevel.waterworks.feature.main.activity.MainActivity;
import com.almevel.waterworks.feature.main.activity.MoreActivity;
import com.almevel.waterworks.feature.module.activity.JiaofeiActivity;
import com.almevel.waterworks.feature.module.activity.WnttgdActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.HeatServer;

import static com.almevel.waterworks.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J05-J10: the home screen's content and shortcuts, the version check and the headlines list. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Native graphics: Robolectric's legacy graphics cannot decode Fresco's pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsBannerNewsAndHeadlinesThatOpenTheirPages() {
        MainActivity main = home();
        ViewFlipper flipper = (ViewFlipper) main.findViewById(R.id.marquee_viewFlipper);
        // Waits for the third featured line and the three flipper rows together, so the text and
        // click checks below see both blocks filled.
        Jobs.waitFor(() -> !text(main, R.id.tv_3).isEmpty() && flipper.getChildCount() == 3);
        // the seed's second featured item (third, once featuredNewsFollowTheRefresh published one)
        assertTrue(Jobs.texts(main).contains("热费缴纳须知"));
        // The banner's ViewPager is taken as the first child of view_banner; the cast fails if
        // that layout changes.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.view_banner)).getChildAt(0);
        // Two banner pages are expected from the server's seed data.
        Jobs.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // hasImage() turns true only once the first page's picture has been decoded, not when its
        // address is merely set.
        Jobs.waitFor(() -> banner.getChildCount() > 0
                && ((SimpleDraweeView) banner.getChildAt(0)).getHierarchy().hasImage());
        // The expected title is read from tv_2 at click time, so the check holds whichever item a
        // refresh put there; only the URL prefix is checked because the id follows that item.
        main.findViewById(R.id.ll_chanshi2).performClick();
        assertPage(shadowOf(main).getNextStartedActivity(), text(main, R.id.tv_2), "page/news?id=");
        flipper.getChildAt(0).performClick();
        assertPage(shadowOf(main).getNextStartedActivity(), "供热服务热线24小时受理报修", "page/news?id=N4");
    }

    /** The 5-minute refresh shows the latest reply, not the first one kept forever. */
    @Test
    public void featuredNewsFollowTheRefresh() {
        TestScheduler clock = new TestScheduler();
        // The hook must be installed before home() so that work the activity schedules on the
        // computation scheduler runs on this clock and only advances when the test moves it.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            MainActivity main = home();
            Jobs.waitFor(() -> !text(main, R.id.tv_3).isEmpty());
            // Remembers the newest featured title before a new item is published.
            String first = text(main, R.id.tv_1);
            HeatServer.publishNews("首页", "供热价格听证会公告", "听证会将于下月举行。");
            // Five minutes of test time triggers one refresh; its request still runs on a real
            // thread, hence the waitFor.
            clock.advanceTimeBy(5, TimeUnit.MINUTES);
            Jobs.waitFor(() -> text(main, R.id.tv_1).equals("供热价格听证会公告"));
            // The former first item moves down to tv_2, so the view reflects the latest reply
            // rather than the first one.
            assertEquals(first, text(main, R.id.tv_2));
        } finally {
            // Resetting in finally keeps a failed run from leaving the test clock in place for
            // later tests.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void shortcutsOpenTheServiceScreens() {
        // Logging in first makes the shortcuts open their service screens instead of
        // LoginActivity, unlike the next test.
        Jobs.login("13800000000", "123456");
        MainActivity main = home();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycleview);
        Jobs.waitFor(() -> grid.getChildCount() == 10);
        // Cell 4 opens BaoXiuActivity and the last cell, 9, opens MoreActivity; started() takes
        // intents from the queue in order, so each tap is asserted before the next.
        grid.getChildAt(4).performClick();
        started(main, BaoXiuActivity.class);
        main.findViewById(R.id.iv_jf).performClick();
        started(main, JiaofeiActivity.class);
        grid.getChildAt(9).performClick();
        started(main, MoreActivity.class);
    }

    @Test
    public void shortcutsWithoutUserGoToLogin() {
        // With no cached user, every gated shortcut should lead to LoginActivity.
        UserInfoCache.clear();
        MainActivity main = home();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycleview);
        Jobs.waitFor(() -> grid.getChildCount() == 10);
        grid.getChildAt(0).performClick();
        started(main, LoginActivity.class);
        // MoreActivity is built on its own so that its three-cell grid can be checked for the same
        // login gate.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView moreGrid = (RecyclerView) more.findViewById(R.id.recycleview);
        Jobs.waitFor(() -> moreGrid.getChildCount() == 3);
        moreGrid.getChildAt(0).performClick();
        started(more, LoginActivity.class);
    }

    @Test
    public void hotlineOpensTheDialer() {
        MainActivity main = home();
        main.findViewById(R.id.main_iv_hfrx).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The hotline uses ACTION_VIEW with a tel: URI rather than ACTION_DIAL.
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }

    @Test
    public void floatingButtonOpensOnlineService() {
        MainActivity main = home();
        main.findViewById(R.id.fab_home_zxkf).performClick();
        Intent chat = started(main, WebviewActivity.class);
        assertEquals("在线客服", chat.getStringExtra(WebviewActivity.PARAM_TITLE));
    }

    @Test
    public void newerVersionIsOfferedForDownload() {
        Application app = RuntimeEnvironment.getApplication();
        // Lowers the installed versionName to 0.9 before home() so that the version check run at
        // startup finds the server's version newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        home();
        Jobs.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "发现新版本是否下载更新？"
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The positive button starts the download, which is shown in a ProgressDialog titled 提示信息.
        ok();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && "提示信息".equals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())));
        // The dialog instance is kept so the wait below follows this dialog even if a later one
        // becomes the latest.
        Dialog download = ShadowDialog.getLatestDialog();
        Jobs.waitFor(() -> !download.isShowing());
    }

    @Test
    public void headlinesListOpensARow() {
        MainActivity main = home();
        ViewFlipper flipper = (ViewFlipper) main.findViewById(R.id.marquee_viewFlipper);
        // The headlines must be loaded before the list icon is tapped.
        Jobs.waitFor(() -> flipper.getChildCount() == 3);
        main.findViewById(R.id.iv_home_gd).performClick();
        // next() asserts the intent and builds WnttgdActivity from that same intent.
        WnttgdActivity list = next(main, WnttgdActivity.class);
        Jobs.waitFor(() -> Jobs.texts(list).contains("电子发票已全面上线"));
        RecyclerView rows = list(list);
        // The list holds the same three headlines as the flipper.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Tapping the title view of row 1 opens news N5.
        rows.getChildAt(1).findViewById(R.id.tv_wnttgd_bt).performClick();
        assertPage(shadowOf(list).getNextStartedActivity(), "城东管网改造完成，供热更稳定", "page/news?id=N5");
    }

    private static MainActivity home() {
        // The server starts before the activity is built so the requests the activity makes during
        // setup are answered.
        Jobs.server();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertPage(Intent page, String title, String url) {
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra(WebviewActivity.PARAM_TITLE));
        // The URL is passed as the failure message, so a mismatch shows the address actually sent;
        // contains() is used because the host part is not checked.
        assertTrue(page.getStringExtra(WebviewActivity.PARAM_URL), page.getStringExtra(WebviewActivity.PARAM_URL).contains(url));
    }
}
