package com.almevel.waterworks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.almevel.waterworks.feature.dianzihetong.activity.DzhtcxActivity;
import com.almevel.waterworks.feature.dianzihetong.activity.DzhtlbActivity;
import com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd1Activity;
import com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd2Activity;
import com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd2ShtsActivity;
import com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd4Activity;
import com.almevel.waterworks.feature.dianzihetong.activity.Dzhtqd5Activity;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewActivity;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewStep3Activity;
import com.almevel.waterworks.feature.dianzihetong.activity.WebviewStep4NewActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.HeatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30 contract lookup and J31 signing (area and metering contracts), through the contract screens. */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

    @Test
    public void lookupWithTheSmsCodeListsUnsignedAndSignedContracts() {
        Jobs.login("13800000000", "123456");
        DzhtcxActivity cx = Robolectric.buildActivity(DzhtcxActivity.class).setup().get();
        type(cx, R.id.et_dzhtcx_sfzh, "110101199001010022");
        type(cx, R.id.et_dzhtcx_sjhm, "13800000003");
        cx.findViewById(R.id.tv_dzhtcx_hqyzm).performClick();
        Jobs.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(cx, R.id.et_dzhtcx_yzm, HeatServer.lastSmsCode("13800000003"));
        cx.findViewById(R.id.tv_dzhtcx_cx).performClick();
        DzhtlbActivity lb = next(cx, DzhtlbActivity.class);
        List<View> unsigned = rows(lb.dzhtdqFragment.getView(), 1);
        assertTrue(text(unsigned.get(0)).contains("《居民面积收费合同》"));
        assertTrue(text(unsigned.get(0)).contains("签订合同(必签)"));
        lb.findViewById(R.id.tv_dzhtlb_yq).performClick();
        List<View> signed = rows(lb.dzhtyqFragment.getView(), 1);
        assertTrue(text(signed.get(0)).contains("《居民热计量合同》"));
        assertTrue(text(signed.get(0)).contains("2024-09-01"));
        Jobs.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // the tab's 加载中 goes
        signed.get(0).findViewById(R.id.tv_dzhtlb_qdht).performClick();
        WebviewActivity page = next(lb, WebviewActivity.class);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().contains("page/contract?contractcode=HT20240901001"));
    }

    @Test
    public void lookupTellsOfAnEmptyIdCardAndAWrongCode() {
        Jobs.login("13800000000", "123456");
        DzhtcxActivity cx = Robolectric.buildActivity(DzhtcxActivity.class).setup().get();
        type(cx, R.id.et_dzhtcx_sjhm, "13800000003");
        type(cx, R.id.et_dzhtcx_yzm, "000000");
        cx.findViewById(R.id.tv_dzhtcx_cx).performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(cx, R.id.et_dzhtcx_sfzh, "110101199001010022");
        cx.findViewById(R.id.tv_dzhtcx_cx).performClick();
        assertEquals("验证码不匹配", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cx).getNextStartedActivity());
    }

    /** The area contract: step 1, the deed photo from the camera, upload, and the review notice. */
    @Test
    public void areaContractUploadsTheDeedPhotoForReview() throws Exception {
        Dzhtqd1Activity step1 = startSigning("13800000002");
        step1.findViewById(R.id.tv_detail).performClick();
        Dzhtqd2Activity step2 = next(step1, Dzhtqd2Activity.class);
        step2.findViewById(R.id.tv_dzht2_next).performClick();
        assertEquals("请拍摄你的房产证照片", ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.tv_dzht2_pz).performClick();
        Intent pick = shadowOf(step2).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        Intent camera = shadowOf(picker).getNextStartedActivity();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream jpeg = new FileOutputStream(new File(out.getPath()))) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(step2).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Thread.sleep(1000); // the button takes one tap a second
        step2.findViewById(R.id.tv_dzht2_next).performClick();
        Dzhtqd2ShtsActivity notice = next(step2, Dzhtqd2ShtsActivity.class);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Jobs.texts(notice).contains("资料已提交，请等待审核"));
        notice.findViewById(R.id.tv_dzhtqd2_shts_qd).performClick();
        assertTrue(step2.isFinishing());
        Jobs.waitFor(() -> text(rows(list.dzhtdqFragment.getView(), 1).get(0)).contains("待审核"));
    }

    /** The metering contract: step 1 with the refund mode, face check, signing page, summary, then listed as signed. */
    @Test
    public void meteringContractIsSignedThroughFaceCheckAndSigningPage() {
        Dzhtqd1Activity step1 = startSigning("13800000001");
        ((RadioButton) step1.findViewById(R.id.rb1)).setChecked(true);
        step1.findViewById(R.id.tv_detail).performClick();
        Dzhtqd4Activity face = next(step1, Dzhtqd4Activity.class);
        face.findViewById(R.id.tv_renlianshibie).performClick();
        WebviewStep3Activity check = next(face, WebviewStep3Activity.class);
        WebView checkView = (WebView) check.findViewById(R.id.webview);
        String done = shadowOf(checkView).getLastLoadedUrl().replace("page/faceauth?", "page/faceauth/done?");
        shadowOf(checkView).getWebViewClient().onPageStarted(checkView, done, null);
        WebviewStep4NewActivity sign = next(face, WebviewStep4NewActivity.class);
        assertTrue(check.isFinishing());
        String page = shadowOf(sign.webView).getLastLoadedUrl(); // the page's 确认签署 link leads to the result address
        String result = "http://sign.heating.example/?" + page.substring(page.indexOf("transactionno="));
        sign.webView.loadUrl(result);
        shadowOf(sign.webView).getWebViewClient().onPageFinished(sign.webView, result);
        Dzhtqd5Activity summary = next(sign, Dzhtqd5Activity.class);
        assertTrue(Jobs.texts(summary).contains("《居民热计量合同》已签订"));
        summary.findViewById(R.id.tv_back).performClick();
        List<View> signed = rows(list.dzhtyqFragment.getView(), 1);
        assertTrue(text(signed.get(0)).contains("《居民热计量合同》"));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private DzhtlbActivity list;

    /** Logs in as a test account (whose lookup fields the screen fills itself), looks up and taps the unsigned contract. */
    private Dzhtqd1Activity startSigning(String phone) {
        Jobs.login(phone, "123456");
        DzhtcxActivity cx = Robolectric.buildActivity(DzhtcxActivity.class).setup().get();
        cx.findViewById(R.id.tv_dzhtcx_cx).performClick();
        list = next(cx, DzhtlbActivity.class);
        rows(list.dzhtdqFragment.getView(), 1).get(0).findViewById(R.id.tv_dzhtlb_qdht).performClick();
        return next(list, Dzhtqd1Activity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for the screen the activity starts and brings it up. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        try {
            Jobs.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            throw new AssertionError(type.getSimpleName() + " not started; toast: " + ShadowToast.getTextOfLatestToast());
        }
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Waits until the list under root shows at least min rows and returns the row views. */
    static List<View> rows(View root, int min) {
        RecyclerView list = find(root);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= min);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts of a row, one a line. */
    static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
