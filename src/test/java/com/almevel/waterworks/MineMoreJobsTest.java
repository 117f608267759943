/*
 * Covers the staff promotion QR screen, changes to account details through popup windows, and
 * WebviewActivity. Popups opened by a tap are reached through the shadow application's latest
 * popup window. Web pages are not rendered: the tests call the WebView's WebViewClient directly
 * and read the shadow's last loaded URL, history calls and registered JavaScript interface.
 * Account tests share accountList() and openDetail(), which log in as 13800000034 and open that
 * user's only account row.
 */
package com.almevel.waterworks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.almevel.waterworks.commen.ConstansUrl;
import com.almevel.waterworks.feature.account.activity.UpdateInfoActivity;
import com.almevel.waterworks.feature.account.activity.UpdateInfodetailActivity;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewActivity;
import com.almevel.waterworks.feature.main.activity.MainActivity;
import com.almevel.waterworks.feature.main.activity.MoreActivity;
import com.almevel.waterworks.feature.mine.activity.ApptgActivity;
import com.almevel.waterworks.util.WebViewJSInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import stubserver.HeatServer;

import static com.almevel.waterworks.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19 promotion QR code, J21 account details and their change, J22 web pages inside the app. */
@RunWith(RobolectricTestRunner.class)
public class MineMoreJobsTest {

    @Test
    public void staffSeePromotionQrCodeAndCanSaveIt() {
        // 13800000001 is a user for whom the mine tab shows the rl_apptg entry.
        MainActivity main = mine("13800000001");
        View entry = main.findViewById(R.id.rl_apptg);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        ApptgActivity qr = next(main, ApptgActivity.class);
        ImageView code = (ImageView) qr.findViewById(R.id.apptg_iv_tgewm);
        // Waits until the QR code has been drawn as a bitmap; it is 240 pixels wide.
        Jobs.waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals(240, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
        qr.findViewById(R.id.apptg_button_bcdxc).performClick();
        // The save toast is shown at once, with no wait.
        assertEquals("二维码图片已下载到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownersIdCardIsChangedFromTheAccountList() {
        UpdateInfoActivity list = accountList();
        UpdateInfodetailActivity detail = openDetail(list);
        // The detail screen shows the account's 13800000034 phone.
        assertEquals("13800000034", text(detail, R.id.tv_phone));
        detail.findViewById(R.id.ll_cardid).performClick();
        // The card-id editor is a popup window, reached through the shadow application.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.tv_new_cardid)).setText("11010119920606003X");
        popup.findViewById(R.id.tv_save).performClick();
        Jobs.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The detail screen finishes after a successful save.
        assertTrue(detail.isFinishing());
        // Each poll opens a new detail screen from the list until one shows the server's new card
        // id.
        Jobs.waitFor(() -> "11010119920606003X".equals(text(openDetail(list), R.id.tv_cardid)));
    }

    @Test
    public void reservedPhoneIsChangedWithTheSmsCode() {
        UpdateInfodetailActivity detail = openDetail(accountList());
        detail.findViewById(R.id.ll_phone).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_new_phono)).setText("13900000034");
        // Requests a code for the new number 13900000034.
        popup.findViewById(R.id.tv_getyzm).performClick();
        Jobs.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) popup.findViewById(R.id.et_yzm)).setText("000000x");
        popup.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.et_yzm)).setText(HeatServer.lastSmsCode("13900000034"));
        ((EditText) popup.findViewById(R.id.et_new_phono)).setText("13900000035");
        // Clearing toasts lets the next assertion tell a new refusal from the earlier one with the
        // same text.
        ShadowToast.reset();
        sleepOverThrottle();
        // The real code sent to 13900000034 is refused with 13900000035 as the number, so a code
        // only counts for the number it was sent to.
        popup.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.et_new_phono)).setText("13900000034");
        sleepOverThrottle();
        // The matching number and code succeed, and the detail screen finishes.
        popup.findViewById(R.id.tv_save).performClick();
        Jobs.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void webPageIsShownUnderItsTitle() {
        String url = "http://app.heat-service.example:9080/ThermalSysApp/page/news?id=N2";
        Activity from = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // start() builds the intent; next() asserts it and runs the screen from it.
        WebviewActivity.start(from, url, "热费缴纳须知");
        WebviewActivity page = next(from, WebviewActivity.class);
        assertTrue(Jobs.texts(page).contains("热费缴纳须知"));
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The page loads exactly the URL it was given.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void telLinkInAPageOpensTheDialerAndWebLinksStayInside() {
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, new Intent()
                .putExtra(WebviewActivity.PARAM_URL, "http://app.heat-service.example:9080/ThermalSysApp/page/chat")
                .putExtra(WebviewActivity.PARAM_TITLE, "在线客服")).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webview);
        // Returning true means the app handled the tel: link itself and passed it to the dialer as
        // ACTION_VIEW.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("tel:053181230000")));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:053181230000", dial.getDataString());
        String inside = "http://app.heat-service.example:9080/ThermalSysApp/page/news?id=N1";
        // An address inside the app loads in the same WebView, starts no activity and keeps the
        // bridge registered.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(inside));
        assertEquals(inside, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNotNull(shadowOf(web).getJavascriptInterface(WebviewActivity.JS_INTERFACE_NAME));
        String outside = "https://ddt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn";
        // An outside address also loads in place, but the bridge is removed for it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(outside));
        assertEquals(outside, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getJavascriptInterface(WebviewActivity.JS_INTERFACE_NAME));
        shadowOf(web).pushEntryToHistory(inside); // the shadow keeps no history of its own loads
        shadowOf(web).pushEntryToHistory(outside);
        // With two history entries, back calls goBack() once instead of closing, and the bridge is
        // present again afterwards.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertNotNull(shadowOf(web).getJavascriptInterface(WebviewActivity.JS_INTERFACE_NAME));
        // A page opened directly on the outside address never registers the bridge.
        WebviewActivity chat = Robolectric.buildActivity(WebviewActivity.class, new Intent()
                .putExtra(WebviewActivity.PARAM_URL, outside).putExtra(WebviewActivity.PARAM_TITLE, "在线客服")).setup().get();
        assertNull(shadowOf((WebView) chat.findViewById(R.id.webview)).getJavascriptInterface(WebviewActivity.JS_INTERFACE_NAME));
    }

    /** A page reaches the app through the bridge WebviewActivity registers: the user, and a server request. */
    @Test
    public void pageCallsTheAppThroughItsBridge() throws Exception {
        // Logging in first gives getUserInfo() a cached user to report.
        Jobs.login("13800000000", "123456");
        Activity from = Robolectric.buildActivity(MoreActivity.class).setup().get();
        WebviewActivity.start(from, "http://app.heat-service.example:9080/ThermalSysApp/page/news?id=N1", "热力资讯");
        WebView web = (WebView) next(from, WebviewActivity.class).findViewById(R.id.webview);
        WebViewJSInterface app = (WebViewJSInterface) shadowOf(web).getJavascriptInterface(WebviewActivity.JS_INTERFACE_NAME);
        // getUserInfo() returns the user as a JSON string with userid, phoneno and nickname
        // fields.
        JSONObject user = new JSONObject(app.getUserInfo());
        assertEquals("100001 13800000000 张三", user.getString("userid") + " " + user.getString("phoneno") + " " + user.getString("nickname"));
        // The reply is passed to the page by loading a javascript: URL that calls
        // public_callbackFun with the server's JSON and the tag "news"; the test reads it right
        // after the call, without waiting.
        app.getRequest(ConstansUrl.getnews, "{\"newstype\":\"首页\"}", "APPCLIENT", "news", null);
        String script = shadowOf(web).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:public_callbackFun({") && script.endsWith(",\"news\");"));
        assertTrue(script, script.contains("\"code\":\"200\"") && script.contains("2024-2025采暖季正式供热"));
    }

    // ---- helpers ----

    /** 更多 -> 信息修改 as user 13800000034, with its one account listed. */
    private static UpdateInfoActivity accountList() {
        // 13800000034 owns exactly one account, shown masked with its 用热号.
        Jobs.login("13800000034", "123456");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) more.findViewById(R.id.recycleview);
        // Grid cell 1 of MoreActivity opens UpdateInfoActivity.
        grid.getChildAt(1).performClick();
        UpdateInfoActivity list = next(more, UpdateInfoActivity.class);
        Jobs.waitFor(() -> list(list).getChildCount() == 1);
        assertTrue(Jobs.texts(list).contains("*九(用热号01020030034)"));
        return list;
    }

    private static UpdateInfodetailActivity openDetail(UpdateInfoActivity list) {
        // Runs pending main-looper work before row 0's tv_bt is tapped, so the tap reaches the
        // list as it stands after that work.
        shadowOf(Looper.getMainLooper()).idle();
        list(list).getChildAt(0).findViewById(R.id.tv_bt).performClick();
        return next(list, UpdateInfodetailActivity.class);
    }

    private static WebResourceRequest request(String url) {
        // Every call describes a top-level GET with a user gesture; only the URL differs between
        // requests.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
