/*
 * Robolectric tests for the account-opening choice screen, its single-household and housing-estate
 * forms, the application records with their actions and agreements, and the e-invoice screens.
 * Each flow logs in, builds the first screen, taps through it, builds each following screen from
 * the Intent it started, and then checks the latest toast, whether a form finished, or the texts
 * of rows. SMS codes are entered by the code helper or read back through HeatServer.lastSmsCode,
 * and wrongCode derives a code that differs from the one sent. Both record tests act on the rows
 * of the same records user, and the agreement test reopens records() to see a status change.
 */
package com.almevel.waterworks;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;

import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuShenqingActivity;
import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuZhuizongActivity;
import com.almevel.waterworks.feature.dianzifapiao.activity.DianzifapiaoActivity;
import com.almevel.waterworks.feature.dianzifapiao.activity.DzfpDetailActivity;
import com.almevel.waterworks.feature.kaihushenqing.activity.DanhushenqingActivity;
import com.almevel.waterworks.feature.kaihushenqing.activity.DbrkhxyActivity;
import com.almevel.waterworks.feature.kaihushenqing.activity.JbrkhxyActivity;
import com.almevel.waterworks.feature.kaihushenqing.activity.JfkhxyActivity;
import com.almevel.waterworks.feature.kaihushenqing.activity.KaihushenqingActivity;
import com.almevel.waterworks.feature.kaihushenqing.activity.ShenqingRecordActivity;
import com.almevel.waterworks.feature.kaihushenqing.activity.XiaoqushenqingActivity;
import com.almevel.waterworks.feature.webview.ImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubserver.HeatServer;

import static com.almevel.waterworks.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32-J35 account opening, its records and agreements, and J36 e-invoices, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class OpeningInvoiceJobsTest {

    @Test
    public void singleHouseholdApplies() {
        // iv_dhjm selects the single-household type before tv_confirm opens its form, and
        // awaitNext builds the form once it has been started.
        KaihushenqingActivity kh = opening("13800000002");
        kh.findViewById(R.id.iv_dhjm).performClick();
        kh.findViewById(R.id.tv_confirm).performClick();
        DanhushenqingActivity form = awaitNext(kh, DanhushenqingActivity.class);
        // The empty form reports the name first, read straight after the click.
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("用户名称不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_username, "王五");
        type(form, R.id.et_address, "高新区科技路66号2单元1102");
        type(form, R.id.et_shenfenzheng, "110101199001010022");
        code(form, R.id.tv_getverificationCode, "13800000002");
        // The code typed by code() is read back from HeatServer so it can be swapped for a wrong
        // one and later restored.
        String sent = HeatServer.lastSmsCode("13800000002");
        // This form passes the wrong code on, and the 验证码错误 rejection is awaited, unlike the
        // estate form below, whose check is immediate.
        type(form, R.id.et_yzm, wrongCode(sent));
        // sleepOverThrottle runs before every confirm tap on this form after the first one.
        sleepOverThrottle();
        form.findViewById(R.id.tv_confirm).performClick();
        Jobs.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the form open, so the correct code is submitted from the same
        // screen.
        assertFalse(form.isFinishing());
        type(form, R.id.et_yzm, sent);
        sleepOverThrottle();
        form.findViewById(R.id.tv_confirm).performClick();
        Jobs.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
    }

    @Test
    public void housingEstateApplies() {
        KaihushenqingActivity kh = opening("13800000002");
        // iv_xjxq selects the housing-estate type, whose form title is checked below.
        kh.findViewById(R.id.iv_xjxq).performClick();
        kh.findViewById(R.id.tv_confirm).performClick();
        XiaoqushenqingActivity form = awaitNext(kh, XiaoqushenqingActivity.class);
        assertTrue(Jobs.texts(form).contains("新建小区开户申请"));
        type(form, R.id.et_username, "高新家园");
        type(form, R.id.et_address, "高新区科技路88号");
        type(form, R.id.et_lianxiren, "王五");
        code(form, R.id.tv_getverificationCode, "13800000002");
        String sent = HeatServer.lastSmsCode("13800000002");
        type(form, R.id.et_yzm, wrongCode(sent));
        form.findViewById(R.id.tv_confirm).performClick();
        // Here the wrong code is rejected as 请输入正确验证码 straight after the click, with no wait and
        // no throttle sleep before it.
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_yzm, sent);
        sleepOverThrottle();
        form.findViewById(R.id.tv_confirm).performClick();
        Jobs.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
    }

    @Test
    public void recordsOfferTrackUrgeComplainAndCall() {
        // records() logs in the records user, so this test and the agreement test work on the same
        // seeded rows.
        ShenqingRecordActivity records = records();
        // The class's own row(Activity, String) is used here, and it throws if no record has the
        // 单户居民 text; declaring row in this class hides the statically imported Jobs.row methods.
        View row = row(records, "单户居民");
        assertTrue(texts(row).contains("城西区和平街8号1单元302"));
        row.findViewById(R.id.tv_cb).performClick();
        // The urge toast is awaited rather than read at once, because it depends on a reply.
        Jobs.waitFor(() -> "催办成功".equals(ShadowToast.getTextOfLatestToast()));
        row.findViewById(R.id.tv_zz).performClick();
        // Only the Intent for the tracking screen is checked; that screen is not built.
        started(records, BaoxiuZhuizongActivity.class);
        row.findViewById(R.id.tv_ts).performClick();
        started(records, BaoxiuShenqingActivity.class);
        // tv_phone starts an ACTION_CALL Intent whose data is a tel: URI for the record's number.
        row.findViewById(R.id.tv_phone).performClick();
        Intent call = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    /** The single household's 甲方经办人, then the estate's 甲方 and 甲方代表人 sign; the estate moves to 已签约. */
    @Test
    public void theOpeningAgreementsAreSigned() {
        ShenqingRecordActivity records = records();
        row(records, "单户居民").findViewById(R.id.tv_jingbanren).performClick();
        // Tapping tv_jingbanren shows a loading dialog that must still be showing when the
        // agreement screen opens.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        JbrkhxyActivity jbr = awaitNext(records, JbrkhxyActivity.class);
        jbr.findViewById(R.id.tv_submit).performClick();
        // The empty submission names the missing name field.
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        sleepOverThrottle();
        sign(jbr);
        new Instrumentation().callActivityOnRestart(records); // the user is back
        // After the restart callback, the loading dialog from the first tap must no longer be
        // showing.
        assertFalse(loading.isShowing());
        row(records, "新建小区").findViewById(R.id.tv_jingbanren).performClick();
        // For the 新建小区 row the same tv_jingbanren button opens JfkhxyActivity, not the single
        // household's JbrkhxyActivity.
        sign(awaitNext(records, JfkhxyActivity.class));
        row(records, "新建小区").findViewById(R.id.tv_daibiaoren).performClick();
        sign(awaitNext(records, DbrkhxyActivity.class));
        // records() builds a new records screen, so the status text comes from a newly loaded
        // list.
        assertTrue(texts(row(records(), "新建小区")).contains("已签约"));
    }

    @Test
    public void invoicesAreListedViewedAndSaved() {
        Jobs.login("13800000000", "123456");
        DianzifapiaoActivity accounts = Robolectric.buildActivity(DianzifapiaoActivity.class).setup().get();
        // rows(..., 1) returns the rows under the window's decor view as a list, and the first is
        // the account with this card number.
        View account = rows(accounts.getWindow().getDecorView(), 1).get(0);
        assertTrue(texts(account).contains("01020030001"));
        account.findViewById(R.id.tv_detail).performClick();
        DzfpDetailActivity invoices = awaitNext(accounts, DzfpDetailActivity.class);
        List<View> list = rows(invoices.getWindow().getDecorView(), 2);
        // The header counts two invoices, matching the two rows used below.
        assertTrue(Jobs.texts(invoices).contains("2张电子发票"));
        assertTrue(texts(list.get(0)).contains("2023-11-10"));
        list.get(0).findViewById(R.id.tv_detail).performClick();
        ImageViewActivity image = awaitNext(invoices, ImageViewActivity.class);
        // ImageViewActivity receives image file paths in img_array, and the first path must name a
        // non-empty file.
        String[] files = image.getIntent().getStringArrayExtra("img_array");
        assertTrue(new File(files[0]).length() > 0);
        // tv_xz on the second invoice saves it, and the toast starts with a fixed prefix followed
        // by the save location.
        list.get(1).findViewById(R.id.tv_xz).performClick();
        Jobs.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("发票图片已下载到"));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private static KaihushenqingActivity opening(String phone) {
        // Every login in this class uses the same password.
        Jobs.login(phone, "123456");
        return Robolectric.buildActivity(KaihushenqingActivity.class).setup().get();
    }

    /** 李四's application records, opened from the account-opening screen. */
    private static ShenqingRecordActivity records() {
        KaihushenqingActivity kh = opening("13800000001");
        // tv_bx on the opening screen starts the records screen.
        kh.findViewById(R.id.tv_bx).performClick();
        return awaitNext(kh, ShenqingRecordActivity.class);
    }

    private static View row(Activity list, String applytype) {
        // Rows are scanned in order, and the first whose texts include applytype is returned.
        for (View row : rows(list.getWindow().getDecorView(), 1)) if (texts(row).contains(applytype)) return row;
        throw new AssertionError("no " + applytype + " record");
    }

    /** Fills an agreement form with 李四's data and the SMS code he is sent, and submits it. */
    private static void sign(Activity form) {
        type(form, R.id.et_yhmc, "李四");
        type(form, R.id.et_zjhm, "110101199001010011");
        type(form, R.id.et_sjhm, "13800000001");
        // sign runs three times in one test, and each call's 签约成功 wait relies on the toast reset
        // inside code().
        code(form, R.id.tv_hqyzm, "13800000001");
        form.findViewById(R.id.tv_submit).performClick();
        Jobs.waitFor(() -> "签约成功".equals(ShadowToast.getTextOfLatestToast()));
        // A signed agreement form finishes itself.
        assertTrue(form.isFinishing());
    }

    /** Taps 获取验证码 and types the code the phone receives. */
    private static void code(Activity form, int button, String phone) {
        // Clearing the toasts first means a later wait on a toast text only sees toasts shown
        // after the code was requested, not a 签约成功 left over from an earlier signing.
        ShadowToast.reset();
        type(form, R.id.et_yzm, smsCode(form, button, phone));
    }

    /** A six-digit code that is not the one sent. */
    private static String wrongCode(String sent) {
        // Any sent code other than 000000 gives 000000, and a sent 000000 gives 111111, so the
        // result is six digits and never equals sent.
        return sent.equals("000000") ? "111111" : "000000";
    }
}
