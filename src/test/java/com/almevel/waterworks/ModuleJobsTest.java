/*
 * Robolectric tests for the account, fee, outlet, refund and heat-meter screens. Every test except
 * the outlet one first logs in through Jobs.login, then builds one screen, taps its RecyclerView
 * rows or fills its fields, and checks the latest toast, the started Intent or the texts that
 * appear. Steps that wait on a server reply are followed by Jobs.waitFor with a condition on row
 * counts or toast text, and only then asserted. Flows that cross screens build the next activity
 * from the Intent the previous one started. The private helpers open a screen from the More grid,
 * find the WebView in an outlet tab fragment, and search rows for a TextView by its exact text.
 */
package com.almevel.waterworks;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.almevel.waterworks.feature.baoxiu.activity.BaoxiuShenqingActivity;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewActivity;
import com.almevel.waterworks.feature.main.activity.MoreActivity;
import com.almevel.waterworks.feature.module.activity.BdkhActivity;
import com.almevel.waterworks.feature.module.activity.BdxkActivity;
import com.almevel.waterworks.feature.module.activity.JiaofeiActivity;
import com.almevel.waterworks.feature.module.activity.KahaoSearchActivity;
import com.almevel.waterworks.feature.module.activity.KahaoSearchJieguoActivity;
import com.almevel.waterworks.feature.module.activity.RebiaoSearchActivity;
import com.almevel.waterworks.feature.module.activity.RefSearchActivity;
import com.almevel.waterworks.feature.module.activity.WangdianActivity;
import com.almevel.waterworks.feature.module.fragment.RdFuwuWangdianFragment;
import com.almevel.waterworks.feature.module.fragment.YhFuwuWangdianFragment;
import com.almevel.waterworks.feature.refeisearch.activity.RefSearchDetailActivity;
import com.almevel.waterworks.feature.tuifei.activity.TuifeiActivity;
import com.almevel.waterworks.feature.tuifei.activity.TuifeiDetailActivity;
import com.almevel.waterworks.feature.tuifei.activity.TuifeiSubmitActivity;
import com.almevel.waterworks.feature.tuifei.activity.TuifeiUpdateActivity;
import com.almevel.waterworks.feature.tuifei.fragment.TFBlzFragment;
import com.almevel.waterworks.feature.tuifei.fragment.TFDblFragment;
import com.almevel.waterworks.feature.tuifei.fragment.TFYbjFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static com.almevel.waterworks.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J37-J44: bound accounts, binding, finding the card number, paying, fee query, outlets, refunds
 * and the heat-meter page, driven through their screens against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleJobsTest {

    // ---- J37-J39 accounts ----

    @Test
    public void boundAccountOffersRepairAndIsUnboundAfterConfirming() {
        Jobs.login("13800000040", "123456");
        BdkhActivity bdkh = Robolectric.buildActivity(BdkhActivity.class).setup().get();
        RecyclerView list = list(bdkh);
        // The wait needs exactly one row, so a second bound account on this user would keep the
        // condition false.
        Jobs.waitFor(() -> rows(list) == 1);
        assertTrue(allTexts(row(list, 0)).contains("(用热号01020030040)"));
        assertTrue(allTexts(row(list, 0)).contains("城北区北园路40号1单元101"));
        // In this screen the row's tv_bx button starts the repair form, and its Intent carries the
        // account's user code in the RD form rather than the card number shown in the row.
        row(list, 0).findViewById(R.id.tv_bx).performClick();
        Intent repair = started(bdkh, BaoxiuShenqingActivity.class);
        assertEquals("RD100040", repair.getStringExtra(BaoxiuShenqingActivity.PARAM_USERCODE));
        row(list, 0).findViewById(R.id.tv_jb).performClick();
        // The unbinding is only awaited after ok() follows the tv_jb tap, so the toast and the
        // empty list depend on that call as well as on the click.
        ok();
        Jobs.waitFor(() -> "解绑成功!!!".equals(ShadowToast.getTextOfLatestToast()));
        // The list is expected to drop to zero rows on the same activity, without it being
        // rebuilt.
        Jobs.waitFor(() -> rows(list) == 0);
    }

    /**
     * Binds an account by card number and owner ID, then checks that a newly built BdkhActivity
     * lists it as this user's only bound account.
     */
    @Test
    public void newAccountIsBoundByCardNumberAndOwnerId() {
        Jobs.login("13800000041", "123456");
        BdxkActivity bdxk = Robolectric.buildActivity(BdxkActivity.class).setup().get();
        type(bdxk, R.id.et_cardnumber, "01020030041");
        type(bdxk, R.id.et_shenfennumber, "110101199001010041");
        bdxk.findViewById(R.id.btn_bangding).performClick();
        Jobs.waitFor(() -> "绑定新卡成功".equals(ShadowToast.getTextOfLatestToast()));
        // The form finishes only after the success toast has shown.
        assertTrue(bdxk.isFinishing());
        // A new activity is built instead of reusing one, so its list comes from a load made after
        // the binding.
        BdkhActivity bdkh = Robolectric.buildActivity(BdkhActivity.class).setup().get();
        RecyclerView list = list(bdkh);
        Jobs.waitFor(() -> rows(list) == 1);
        assertTrue(allTexts(row(list, 0)).contains("(用热号01020030041)"));
    }

    /** Each empty field is named in the toast and gets the focus (the focus was swapped). */
    @Test
    public void emptyFieldIsToldAndFocused() {
        Jobs.login("13800000041", "123456");
        BdxkActivity bdxk = Robolectric.buildActivity(BdxkActivity.class).setup().get();
        type(bdxk, R.id.et_cardnumber, "01020030041");
        bdxk.findViewById(R.id.btn_bangding).performClick();
        // Only the card number is filled, so the ID message is expected, and it is read straight
        // after the click because this check fires before any request.
        assertEquals("房主身份证号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(bdxk.findViewById(R.id.et_shenfennumber).isFocused());
        // A new activity is built for the second case so the first form's focus and filled field
        // do not carry over into it.
        BdxkActivity again = Robolectric.buildActivity(BdxkActivity.class).setup().get();
        type(again, R.id.et_shenfennumber, "110101199001010041");
        again.findViewById(R.id.btn_bangding).performClick();
        assertEquals("用热号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(again.findViewById(R.id.et_cardnumber).isFocused());
    }

    /** A search by phone and SMS code finds the account; binding it sends the row's owner ID. */
    @Test
    public void cardNumberFoundByOwnerAndPhoneIsBound() {
        Jobs.login("13800000042", "123456");
        KahaoSearchActivity search = Robolectric.buildActivity(KahaoSearchActivity.class).setup().get();
        type(search, R.id.tv_username, "韩梅");
        type(search, R.id.et_phono, "13800000042");
        // smsCode taps tv_getyzm for this phone and returns the code that was sent, which is then
        // typed into the code field.
        type(search, R.id.et_yzm, smsCode(search, R.id.tv_getyzm, "13800000042"));
        search.findViewById(R.id.tv_detail).performClick();
        // tv_detail starts the result screen, and next builds it from the Intent the search screen
        // started.
        KahaoSearchJieguoActivity result = next(search, KahaoSearchJieguoActivity.class);
        RecyclerView list = list(result);
        Jobs.waitFor(() -> rows(list) == 1);
        assertTrue(allTexts(row(list, 0)).contains("13700000040"));
        row(list, 0).findViewById(R.id.tv_khcxjg_bd).performClick();
        // The toast here is 绑定成功, a different text from the 绑定新卡成功 of the new-card screen.
        Jobs.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A ten-character ID is rejected on the spot: the toast is read right after the click, and no
     * next activity has been started.
     */
    @Test
    public void invalidIdCardIsToldBeforeSearching() {
        Jobs.login("13800000042", "123456");
        KahaoSearchActivity search = Robolectric.buildActivity(KahaoSearchActivity.class).setup().get();
        type(search, R.id.tv_username, "韩梅");
        type(search, R.id.tv_sfz, "1101011990");
        search.findViewById(R.id.tv_detail).performClick();
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    // ---- J40-J41 fees ----

    @Test
    public void payingOpensThePaymentPage() {
        // The arrears of 1013.75 shown in the single row is the same figure the fee query's first
        // season shows in the next test.
        Jobs.login("13800000000", "123456");
        JiaofeiActivity pay = Robolectric.buildActivity(JiaofeiActivity.class).setup().get();
        RecyclerView list = list(pay);
        Jobs.waitFor(() -> rows(list) == 1);
        assertEquals("1013.75", ((TextView) row(list, 0).findViewById(R.id.tv_qianfei)).getText().toString());
        row(list, 0).findViewById(R.id.tv_jb).performClick();
        // awaitStarted is used instead of started, so the payment page may be launched some time
        // after the click returns.
        Intent page = awaitStarted(pay, WebviewActivity.class);
        assertEquals("缴费", page.getStringExtra(WebviewActivity.PARAM_TITLE));
        // The page URL is checked only for the user code RD100001, not for the card number the row
        // shows.
        assertTrue(page.getStringExtra(WebviewActivity.PARAM_URL).contains("RD100001"));
    }

    @Test
    public void feeQueryOpensTheSeasonsOfAnAccount() {
        Jobs.login("13800000000", "123456");
        RefSearchActivity fees = Robolectric.buildActivity(RefSearchActivity.class).setup().get();
        RecyclerView list = list(fees);
        Jobs.waitFor(() -> rows(list) == 1);
        // tv_bx is again the row button, labelled 热费详情 in this screen, whereas in BdkhActivity the
        // same id starts a repair.
        View button = row(list, 0).findViewById(R.id.tv_bx);
        assertEquals("热费详情", ((TextView) button).getText().toString());
        button.performClick();
        RefSearchDetailActivity detail = next(fees, RefSearchDetailActivity.class);
        // The detail screen's header text and its seasons list are waited for separately, because
        // either may fill in first.
        Jobs.waitFor(() -> Jobs.texts(detail).contains("(用热号01020030001)"));
        RecyclerView seasons = list(detail);
        Jobs.waitFor(() -> rows(seasons) == 2);
        // Row 0 is the 2024-2025 season, and it carries the same 1013.75 as the arrears on the
        // payment list.
        assertTrue(allTexts(row(seasons, 0)).contains("采暖期：2024-2025"));
        assertTrue(allTexts(row(seasons, 0)).contains("1013.75"));
    }

    // ---- J42 outlets ----

    @Test
    public void outletTabsShowThePagesTheServerNames() throws Exception {
        // No login comes before this screen; only Jobs.server() is called first.
        Jobs.server();
        WangdianActivity outlets = Robolectric.buildActivity(WangdianActivity.class).setup().get();
        // Each tab fragment holds its own WebView, which page() finds.
        WebView outletPage = page(outlets, RdFuwuWangdianFragment.class);
        WebView bankPage = page(outlets, YhFuwuWangdianFragment.class);
        // Both tabs must have loaded a URL before either one is checked, since each may load at a
        // different time.
        Jobs.waitFor(() -> shadowOf(outletPage).getLastLoadedUrl() != null && shadowOf(bankPage).getLastLoadedUrl() != null);
        // The URL carries the tab name URL-encoded as UTF-8, so the expected name is encoded the
        // same way. 热电服务网点 has six characters of three bytes each and appears as eighteen %XX
        // groups.
        assertTrue(shadowOf(outletPage).getLastLoadedUrl().contains(URLEncoder.encode("热电服务网点", "UTF-8")));
        assertTrue(shadowOf(bankPage).getLastLoadedUrl().contains(URLEncoder.encode("缴费银行", "UTF-8")));
        // Tapping tv_bx moves the ViewPager to page 1, the second tab.
        outlets.findViewById(R.id.tv_bx).performClick();
        assertEquals(1, ((android.support.v4.view.ViewPager) outlets.findViewById(R.id.viewpager)).getCurrentItem());
    }

    // ---- J43-J44 refunds, heat meter ----

    @Test
    public void refundIsSubmittedThenItsBankCardChanged() {
        Jobs.login("13800000000", "123456");
        // Position 0 of the More grid opens the refund tabs.
        TuifeiActivity tabs = more(0, TuifeiActivity.class);
        RecyclerView todo = list(tabs, TFDblFragment.class);
        // The to-do tab must show one row whose text includes （点击退费） before that entry can be
        // tapped.
        Jobs.waitFor(() -> rows(todo) == 1 && allTexts(row(todo, 0)).contains("（点击退费）"));
        // The tap goes to the TextView with exactly this text, found by withText, and not to the
        // whole row. The full-width brackets and the ￥ sign must match character for character.
        TextView entry = withText(row(todo, 0), "￥120.00（点击退费）");
        entry.performClick();
        TuifeiSubmitActivity submit = next(tabs, TuifeiSubmitActivity.class);
        type(submit, R.id.et_tftj_yhkh, "6222020200998877665");
        type(submit, R.id.et_tftj_sjhm, "13800000000");
        type(submit, R.id.et_tftj_yzm, smsCode(submit, R.id.tv_tftj_hqyzm, "13800000000"));
        submit.findViewById(R.id.tv_tftj_tj).performClick();
        // startsWith is used because the toast carries more text after this prefix. String.valueOf
        // turns a missing toast into the text "null", so the check stays false instead of
        // throwing.
        Jobs.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("退费申请已提交"));
        assertTrue(submit.isFinishing());
        // tv_tf_blz switches to the in-progress tab, where the submitted refund now appears.
        tabs.findViewById(R.id.tv_tf_blz).performClick();
        RecyclerView doing = list(tabs, TFBlzFragment.class);
        // The card is shown masked: 6222020200998877665 keeps its first four digits 6222 and its
        // last four 7665, which gives 6222****7665.
        Jobs.waitFor(() -> rows(doing) == 1 && allTexts(row(doing, 0)).contains("6222****7665"));
        // tv_tf_blz_xgyhkh on the in-progress row starts the screen that changes the refund's bank
        // card.
        row(doing, 0).findViewById(R.id.tv_tf_blz_xgyhkh).performClick();
        TuifeiUpdateActivity update = next(tabs, TuifeiUpdateActivity.class);
        type(update, R.id.et_tfxg_yhkh, "6217000011112222333");
        update.findViewById(R.id.tv_tfxg_cxtf).performClick();
        Jobs.waitFor(() -> "修改账户成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refundWithoutBankCardIsTold() {
        Jobs.login("13800000000", "123456");
        // The submit screen is built directly with the extras a refund row passes, and only the
        // phone is typed, so the empty bank-card field is the one reported.
        TuifeiSubmitActivity submit = Robolectric.buildActivity(TuifeiSubmitActivity.class, new Intent()
                .putExtra(TuifeiSubmitActivity.PARAM_USERCODE, "RD100001").putExtra(TuifeiSubmitActivity.PARAM_USERNAME, "张三")
                .putExtra(TuifeiSubmitActivity.PARAM_YHMC, "中国银行").putExtra(TuifeiSubmitActivity.PARAM_TFLB, "1"))
                .setup().get();
        type(submit, R.id.et_tftj_sjhm, "13800000000");
        submit.findViewById(R.id.tv_tftj_tj).performClick();
        assertEquals("请录入银行卡号", ShadowToast.getTextOfLatestToast());
        // Rejected input keeps the screen open.
        assertFalse(submit.isFinishing());
    }

    @Test
    public void finishedRefundsAndTheRefundDetailAreShown() {
        Jobs.login("13800000000", "123456");
        TuifeiActivity tabs = more(0, TuifeiActivity.class);
        // tv_tf_ybj switches to the finished tab.
        tabs.findViewById(R.id.tv_tf_ybj).performClick();
        RecyclerView done = list(tabs, TFYbjFragment.class);
        // rows(done) is read again each time the condition is checked, so it is always the current
        // last row that must show the masked card.
        Jobs.waitFor(() -> rows(done) > 0 && allTexts(row(done, rows(done) - 1)).contains("6222****3445"));
        assertTrue(allTexts(row(done, rows(done) - 1)).contains("56.00"));
        // Back on the to-do tab, tv_tf_xq opens the detail of the one pending refund.
        tabs.findViewById(R.id.tv_tf_dbl).performClick();
        RecyclerView todo = list(tabs, TFDblFragment.class);
        Jobs.waitFor(() -> rows(todo) == 1);
        row(todo, 0).findViewById(R.id.tv_tf_xq).performClick();
        TuifeiDetailActivity detail = next(tabs, TuifeiDetailActivity.class);
        // The detail text has an ASCII colon and a space after 采暖期, unlike the full-width colon in
        // the fee query rows.
        Jobs.waitFor(() -> Jobs.texts(detail).contains("采暖期: 2024-2025"));
        assertTrue(Jobs.texts(detail).contains("(用热号01020030001)"));
    }

    @Test
    public void heatMeterPageOpensFromMore() {
        Jobs.login("13800000000", "123456");
        // Position 2 of the More grid opens the heat-meter screen, and only its title is checked.
        RebiaoSearchActivity meter = more(2, RebiaoSearchActivity.class);
        assertTrue(Jobs.texts(meter).contains("热表查询"));
    }

    // ---- helpers ----

    /** Opens MoreActivity and taps the icon at that position. */
    private static <T extends Activity> T more(int position, Class<T> type) {
        // A new MoreActivity is built on every call, so each test starts from a fresh grid.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) more.findViewById(R.id.recycleview);
        // Jobs.row gives the item view at that position, and the click on the item itself starts
        // the screen that next then builds.
        row(grid, position).performClick();
        return next(more, type);
    }

    /**
     * getView() must be non-null here, so the fragment has to be attached with its view created
     * when this runs; the cast assumes the view with id webview is a WebView.
     */
    private static WebView page(FragmentActivity host, Class<? extends Fragment> page) {
        return (WebView) fragment(host, page).getView().findViewById(R.id.webview);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string. A
     * ViewGroup's children are searched in order, and null means nothing below v matches. For
     * example, a TextView reading "￥120.00（点击退费） " with a trailing space would not match.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
