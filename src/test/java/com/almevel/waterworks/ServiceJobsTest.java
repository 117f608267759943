/*
 * Robolectric tests for the repair, stop-heating, resume-heating, temperature-check and complaint
 * screens, which all submit through the shared BaoxiuShenqingActivity form and then check toasts,
 * tab lists and the tab the host switches to. The seeded service user is logged in before each
 * test. Every screen the class opens goes through open, directly or by way of next, which records
 * its ActivityController in OPENED; after each test closeScreens destroys all of them and empties
 * the list. The class's own next and row hide the statically imported Jobs methods of the same
 * names, so rows are taken with getChildAt or found by their text.
 */
package com.almevel.waterworks;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.almevel.waterworks.feature.baoting.activity.BaoTingActivity;
import com.almevel.waterworks.feature.baoting.fragment.BaotingBanliFragment;
import com.almevel.waterworks.feature.baoting.fragment.BaotingFragment;
import com.almevel.waterworks.feature.baoting.fragment.YibaotingFragment;
import com.almevel.waterworks.feature.baoxiu.activity.BaoXiuActivity;
import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuRecordActivity;
import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuShenqingActivity;
import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuZhuizongActivity;
import com.almevel.waterworks.feature.baoxiu.activity.CankaoAcitivity;
import com.almevel.waterworks.feature.baoxiu.activity.PingjiaActivity;
import com.almevel.waterworks.feature.baoxiu.fragment.BaoxiuBanliFragment;
import com.almevel.waterworks.feature.baoxiu.fragment.BaoxiuNormalFragment;
import com.almevel.waterworks.feature.cewen.activity.CewenActivity;
import com.almevel.waterworks.feature.huifugr.activity.HuifugrActivity;
import com.almevel.waterworks.feature.huifugr.fragment.HuifuBanliFragment;
import com.almevel.waterworks.feature.huifugr.fragment.YiBaotingFragment;
import com.almevel.waterworks.feature.tousu.activity.CewenRecordActivity;
import com.almevel.waterworks.feature.tousu.activity.TousuActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.almevel.waterworks.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J23-J29: repair, work-order actions, rating, stop and resume heating, temperature check and
 * complaint, through their screens against the replacement server. State-changing steps use the
 * seeded user 13800000020 with RD100020 (正常, card 01020030020) and RD100021 (停供, 01020030021).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /** The screens a test opened; the hosts listen on the app-wide bus until they are destroyed. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @Before
    public void logIn() {
        // Runs before each test, so every test acts as the same seeded user with its two accounts.
        Jobs.login("13800000020", "123456");
    }

    @After
    public void closeScreens() {
        // Destroying each controller ends its host's listening, so screens left over from one test
        // cannot react to events in the next. The clear() call keeps the static list from growing
        // across tests.
        for (ActivityController<?> c : OPENED) c.destroy();
        OPENED.clear();
    }

    /**
     * The reference text picked on CankaoAcitivity becomes the form's problem, and the new order
     * must then lead the host's in-progress list.
     */
    @Test
    public void repairRequestFiledInTheFormShowsInProgress() {
        BaoXiuActivity host = open(BaoXiuActivity.class, new Intent());
        RecyclerView accounts = list(host, BaoxiuNormalFragment.class);
        // Both seeded accounts are listed, so the row is picked by its card text, not by its
        // position.
        Jobs.waitFor(() -> rows(accounts) == 2);
        row(accounts, "01020030020").findViewById(R.id.tv_jb).performClick();
        BaoxiuShenqingActivity form = next(host, BaoxiuShenqingActivity.class);
        form.findViewById(R.id.tv_cankao).performClick();
        CankaoAcitivity cankao = next(form, CankaoAcitivity.class);
        RecyclerView texts = list(cankao);
        Jobs.waitFor(() -> rows(texts) == 4);
        // Picking a row in the reference screen fills tv_question on the form, which is still
        // open.
        row(texts, "管道漏水").performClick();
        assertEquals("管道漏水", text(form, R.id.tv_question));
        submit(form);
        Jobs.waitFor(() -> "报修申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // The in-progress tab is read on the same host, which must have switched its ViewPager to
        // page 1 by itself.
        RecyclerView inProgress = list(host, BaoxiuBanliFragment.class);
        Jobs.waitFor(() -> rows(inProgress) > 0 && allTexts(inProgress.getChildAt(0)).contains("管道漏水"));
        assertEquals(1, ((ViewPager) host.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void wrongPhoneNumberIsToldAndNothingIsFiled() {
        BaoxiuShenqingActivity form = repairForm();
        // An eleven-digit number starting with 12 is rejected before sending, so the toast is read
        // straight after submit.
        type(form, R.id.et_phonenum, "12345678901");
        submit(form);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void workOrderInProgressCanBeTrackedAndCalled() {
        RecyclerView inProgress = repairInProgress("阀门无法开关");
        // The order just filed is the first child of the in-progress list.
        View row = inProgress.getChildAt(0);
        row.findViewById(R.id.tv_zz).performClick();
        // The list's context is its host activity, which is the one that started the tracking
        // screen.
        BaoxiuZhuizongActivity track = next((Activity) inProgress.getContext(), BaoxiuZhuizongActivity.class);
        Jobs.waitFor(() -> Jobs.texts(track).contains("报修申请已提交：阀门无法开关"));
        assertTrue(Jobs.texts(track).contains("已受理"));
        row.findViewById(R.id.tv_phone).performClick();
        Intent call = shadowOf((Activity) inProgress.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The order's phone button calls its number through the tel: scheme.
        assertEquals("tel:0531-81230020", call.getDataString());
    }

    @Test
    public void workOrderInProgressCanBeUrgedAndComplainedAbout() {
        RecyclerView inProgress = repairInProgress("暖气片有异响");
        // tv_cb urges the order, and tv_ts then starts the complaint form for it.
        inProgress.getChildAt(0).findViewById(R.id.tv_cb).performClick();
        Jobs.waitFor(() -> "催办成功".equals(ShadowToast.getTextOfLatestToast()));
        inProgress.getChildAt(0).findViewById(R.id.tv_ts).performClick();
        BaoxiuShenqingActivity form = next((Activity) inProgress.getContext(), BaoxiuShenqingActivity.class);
        type(form, R.id.tv_question, "催办后仍无人上门");
        submit(form);
        Jobs.waitFor(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));
        // A separate TousuActivity is opened, and its tv_bx switches it to the in-progress tab,
        // where the complaint must appear.
        TousuActivity tousu = open(TousuActivity.class, new Intent());
        tousu.findViewById(R.id.tv_bx).performClick();
        // The tousu and cewen packages each have a CewenBanliFragment, so the class is named in
        // full.
        RecyclerView complaints = list(tousu, com.almevel.waterworks.feature.tousu.fragment.CewenBanliFragment.class);
        Jobs.waitFor(() -> row(complaints, "催办后仍无人上门") != null);
    }

    @Test
    public void finishedRepairIsRatedFromItsRecordOnceOnly() {
        PingjiaActivity rate = openRating();
        assertTrue(Jobs.texts(rate).contains("城南区长安路20号1单元201"));
        ((RadioButton) rate.findViewById(R.id.tb_chuli_manyi)).setChecked(true);
        ((RadioButton) rate.findViewById(R.id.tb_weixiu_yiban)).setChecked(true);
        rate.findViewById(R.id.btn_commit).performClick();
        Jobs.waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rate.isFinishing());
        // openRating reaches the same seeded finished repair each time, so the second submission
        // must be refused even with different choices.
        PingjiaActivity again = openRating();
        ((RadioButton) again.findViewById(R.id.tb_chuli_bumanyi)).setChecked(true);
        ((RadioButton) again.findViewById(R.id.tb_weixiu_bumanyi)).setChecked(true);
        again.findViewById(R.id.btn_commit).performClick();
        Jobs.waitFor(() -> "您已进行了评价，不能重复评价".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ratingWithoutChoosingIsTold() {
        PingjiaActivity rate = openRating();
        ((RadioButton) rate.findViewById(R.id.tb_chuli_manyi)).setChecked(true);
        rate.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择满意程度", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
    }

    @Test
    public void stopRequestShowsInTheInProgressTabAndStoppedOnesCanBeRated() {
        BaoTingActivity host = open(BaoTingActivity.class, new Intent());
        RecyclerView canStop = list(host, BaotingFragment.class);
        // Only one account can be stopped, because the other seeded account is already 停供.
        Jobs.waitFor(() -> rows(canStop) == 1);
        canStop.getChildAt(0).findViewById(R.id.tv_bt).performClick();
        submit(next(host, BaoxiuShenqingActivity.class));
        Jobs.waitFor(() -> "报停成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView inProgress = list(host, BaotingBanliFragment.class);
        Jobs.waitFor(() -> rows(inProgress) == 1 && allTexts(inProgress.getChildAt(0)).contains("01020030020"));
        // After a stop request the host moves to page 1 by itself.
        assertEquals(1, ((ViewPager) host.findViewById(R.id.viewpager)).getCurrentItem());
        host.findViewById(R.id.tv_ybx).performClick();
        RecyclerView stopped = list(host, YibaotingFragment.class);
        // The stopped tab holds the account that was already stopped; the one just requested is
        // still in progress.
        Jobs.waitFor(() -> rows(stopped) == 1);
        // tv_ts on a stopped row opens the rating screen for that account.
        stopped.getChildAt(0).findViewById(R.id.tv_ts).performClick();
        PingjiaActivity rate = next(host, PingjiaActivity.class);
        assertTrue(Jobs.texts(rate).contains("01020030021"));
    }

    @Test
    public void resumeRequestShowsInTheInProgressTab() {
        HuifugrActivity host = open(HuifugrActivity.class, new Intent());
        RecyclerView stopped = list(host, YiBaotingFragment.class);
        // The stopped list includes the already-stopped account, and its tv_bt requests
        // resumption.
        Jobs.waitFor(() -> row(stopped, "01020030021") != null);
        row(stopped, "01020030021").findViewById(R.id.tv_bt).performClick();
        submit(next(host, BaoxiuShenqingActivity.class));
        Jobs.waitFor(() -> "恢复供热成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView inProgress = list(host, HuifuBanliFragment.class);
        Jobs.waitFor(() -> rows(inProgress) == 1 && allTexts(inProgress.getChildAt(0)).contains("01020030021"));
    }

    @Test
    public void temperatureCheckRequestShowsInProgress() {
        CewenActivity host = open(CewenActivity.class, new Intent());
        RecyclerView accounts = list(host, com.almevel.waterworks.feature.cewen.fragment.CewenNormalFragment.class);
        // Only one account is listed for temperature checks.
        Jobs.waitFor(() -> rows(accounts) == 1);
        accounts.getChildAt(0).findViewById(R.id.tv_jb).performClick();
        BaoxiuShenqingActivity form = next(host, BaoxiuShenqingActivity.class);
        type(form, R.id.tv_question, "卧室只有16度");
        submit(form);
        Jobs.waitFor(() -> "测温申请成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView inProgress = list(host, com.almevel.waterworks.feature.cewen.fragment.CewenBanliFragment.class);
        Jobs.waitFor(() -> row(inProgress, "卧室只有16度") != null);
    }

    @Test
    public void temperatureRequestWithoutDescriptionIsTold() {
        // The form is opened directly with the temperature-check title and save URL, and no
        // description is typed.
        Intent intent = new Intent().putExtra(BaoxiuShenqingActivity.PARAM_USERCODE, "RD100020")
                .putExtra(BaoxiuShenqingActivity.PARAM_TITLE, "测温申请")
                .putExtra(BaoxiuShenqingActivity.PARAM_URL, com.almevel.waterworks.commen.ConstansUrl.savetemperature);
        BaoxiuShenqingActivity form = open(BaoxiuShenqingActivity.class, intent);
        submit(form);
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void complaintShowsInProgressAndInTheRecords() {
        TousuActivity host = open(TousuActivity.class, new Intent());
        RecyclerView accounts = list(host, com.almevel.waterworks.feature.tousu.fragment.CewenNormalFragment.class);
        // Both accounts are listed here, so the stopped one is picked by its card text.
        Jobs.waitFor(() -> rows(accounts) == 2);
        row(accounts, "01020030021").findViewById(R.id.tv_jb).performClick();
        BaoxiuShenqingActivity form = next(host, BaoxiuShenqingActivity.class);
        type(form, R.id.tv_question, "停供后仍收到催费短信");
        submit(form);
        Jobs.waitFor(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((ViewPager) host.findViewById(R.id.viewpager)).getCurrentItem()); // the host switched by itself
        RecyclerView inProgress = list(host, com.almevel.waterworks.feature.tousu.fragment.CewenBanliFragment.class);
        Jobs.waitFor(() -> row(inProgress, "停供后仍收到催费短信") != null);
        // The first tab's list is reused after the switch, and tv_bx on that row opens the
        // complaint records for that account.
        row(accounts, "01020030021").findViewById(R.id.tv_bx).performClick();
        CewenRecordActivity records = next(host, CewenRecordActivity.class);
        RecyclerView list = list(records);
        Jobs.waitFor(() -> rows(list) == 1 && allTexts(list.getChildAt(0)).contains("停供后仍收到催费短信"));
    }

    // ---- helpers ----

    /** The repair form as the 报修 button of RD100020's row opens it. */
    private static BaoxiuShenqingActivity repairForm() {
        // Unlike in the temperature-check test, PARAM_TITLE and PARAM_URL are left out of this
        // Intent.
        Intent intent = new Intent().putExtra(BaoxiuShenqingActivity.PARAM_USERCODE, "RD100020")
                .putExtra(BaoxiuShenqingActivity.PARAM_NUMBER, "周八(用热号01020030020)")
                .putExtra(BaoxiuShenqingActivity.PARAM_ADDRESS, "城南区长安路20号1单元201");
        return open(BaoxiuShenqingActivity.class, intent);
    }

    /** Files a repair of RD100020 and returns the in-progress list once it shows it first. */
    private static RecyclerView repairInProgress(String problem) {
        BaoxiuShenqingActivity form = repairForm();
        type(form, R.id.tv_question, problem);
        submit(form);
        Jobs.waitFor(() -> "报修申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new BaoXiuActivity is opened after the form, and tv_bx switches it to the in-progress
        // tab.
        BaoXiuActivity host = open(BaoXiuActivity.class, new Intent());
        host.findViewById(R.id.tv_bx).performClick();
        RecyclerView inProgress = list(host, BaoxiuBanliFragment.class);
        // The wait needs the first child to show this problem, so each caller gets a list led by
        // its own order.
        Jobs.waitFor(() -> rows(inProgress) > 0 && allTexts(inProgress.getChildAt(0)).contains(problem));
        return inProgress;
    }

    /** Opens 评价 of the seeded finished repair from RD100020's 报修记录. */
    private static PingjiaActivity openRating() {
        BaoXiuActivity host = open(BaoXiuActivity.class, new Intent());
        RecyclerView accounts = list(host, BaoxiuNormalFragment.class);
        Jobs.waitFor(() -> rows(accounts) == 2);
        // tv_bx on the account row opens its repair records, whereas tv_jb opens the form.
        row(accounts, "01020030020").findViewById(R.id.tv_bx).performClick();
        BaoxiuRecordActivity records = next(host, BaoxiuRecordActivity.class);
        RecyclerView list = list(records);
        Jobs.waitFor(() -> row(list, "客厅暖气片漏水") != null);
        // tv_ts on the finished record opens 评价.
        row(list, "客厅暖气片漏水").findViewById(R.id.tv_ts).performClick();
        return next(records, PingjiaActivity.class);
    }

    private static void submit(Activity form) {
        form.findViewById(R.id.btn_commit).performClick();
        // ok() follows every click, including ones the form rejects before sending anything.
        ok();
        // The condition is already true, so this call waits on no result; callers wait on their
        // own toasts.
        Jobs.waitFor(() -> true);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The started screen is built through open, so it is destroyed after the test along with
        // the host.
        return open(type, started(from, type));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before its controller is
        // recorded for destruction.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /** The first row showing that text, or null. */
    private static View row(RecyclerView list, String shown) {
        // rows(list) is read once before the loop, and each index is used as a child of the list.
        for (int i = 0, n = rows(list); i < n; i++) {
            if (allTexts(list.getChildAt(i)).contains(shown)) return list.getChildAt(i);
        }
        return null;
    }
}
