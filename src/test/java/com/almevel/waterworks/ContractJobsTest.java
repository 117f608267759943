package com.almevel.waterworks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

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
import java.util.List;

import static com.almevel.waterworks.Jobs.*;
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
        type(cx, R.id.et_dzhtcx_yzm, smsCode(cx, R.id.tv_dzhtcx_hqyzm, "13800000003"));
        cx.findViewById(R.id.tv_dzhtcx_cx).performClick();
        DzhtlbActivity lb = awaitNext(cx, DzhtlbActivity.class);
        List<View> unsigned = rows(lb.dzhtdqFragment.getView(), 1);
        assertTrue(texts(unsigned.get(0)).contains("《居民面积收费合同》"));
        assertTrue(texts(unsigned.get(0)).contains("签订合同(必签)"));
        lb.findViewById(R.id.tv_dzhtlb_yq).performClick();
        List<View> signed = rows(lb.dzhtyqFragment.getView(), 1);
        assertTrue(texts(signed.get(0)).contains("《居民热计量合同》"));
        assertTrue(texts(signed.get(0)).contains("2024-09-01"));
        Jobs.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // the tab's 加载中 goes
        signed.get(0).findViewById(R.id.tv_dzhtlb_qdht).performClick();
        WebviewActivity page = awaitNext(lb, WebviewActivity.class);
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
        Dzhtqd2Activity step2 = awaitNext(step1, Dzhtqd2Activity.class);
        step2.findViewById(R.id.tv_dzht2_next).performClick();
        assertEquals("请拍摄你的房产证照片", ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.tv_dzht2_pz).performClick();
        Intent pick = shadowOf(step2).getNextStartedActivityForResult().intent;
        started(step2, ImageGridActivity.class); // off the started list too, so awaitNext below waits for the notice
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        Intent camera = shadowOf(picker).getNextStartedActivity();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream jpeg = new FileOutputStream(new File(out.getPath()))) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(step2).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        sleepOverThrottle();
        step2.findViewById(R.id.tv_dzht2_next).performClick();
        Dzhtqd2ShtsActivity notice = awaitNext(step2, Dzhtqd2ShtsActivity.class);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Jobs.texts(notice).contains("资料已提交，请等待审核"));
        notice.findViewById(R.id.tv_dzhtqd2_shts_qd).performClick();
        assertTrue(step2.isFinishing());
        Jobs.waitFor(() -> texts(rows(list.dzhtdqFragment.getView(), 1).get(0)).contains("待审核"));
    }

    /** The metering contract: step 1 with the refund mode, face check, signing page, summary, then listed as signed. */
    @Test
    public void meteringContractIsSignedThroughFaceCheckAndSigningPage() {
        Dzhtqd1Activity step1 = startSigning("13800000001");
        ((RadioButton) step1.findViewById(R.id.rb1)).setChecked(true);
        step1.findViewById(R.id.tv_detail).performClick();
        Dzhtqd4Activity face = awaitNext(step1, Dzhtqd4Activity.class);
        face.findViewById(R.id.tv_renlianshibie).performClick();
        WebviewStep3Activity check = awaitNext(face, WebviewStep3Activity.class);
        WebView checkView = (WebView) check.findViewById(R.id.webview);
        String done = shadowOf(checkView).getLastLoadedUrl().replace("page/faceauth?", "page/faceauth/done?");
        shadowOf(checkView).getWebViewClient().onPageStarted(checkView, done, null);
        WebviewStep4NewActivity sign = awaitNext(face, WebviewStep4NewActivity.class);
        assertTrue(check.isFinishing());
        String page = shadowOf(sign.webView).getLastLoadedUrl(); // the page's 确认签署 link leads to the result address
        String result = "http://sign.heating.example/?" + page.substring(page.indexOf("transactionno="));
        sign.webView.loadUrl(result);
        shadowOf(sign.webView).getWebViewClient().onPageFinished(sign.webView, result);
        Dzhtqd5Activity summary = awaitNext(sign, Dzhtqd5Activity.class);
        assertTrue(Jobs.texts(summary).contains("《居民热计量合同》已签订"));
        summary.findViewById(R.id.tv_back).performClick();
        List<View> signed = rows(list.dzhtyqFragment.getView(), 1);
        assertTrue(texts(signed.get(0)).contains("《居民热计量合同》"));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private DzhtlbActivity list;

    /** Logs in as a test account (whose lookup fields the screen fills itself), looks up and taps the unsigned contract. */
    private Dzhtqd1Activity startSigning(String phone) {
        Jobs.login(phone, "123456");
        DzhtcxActivity cx = Robolectric.buildActivity(DzhtcxActivity.class).setup().get();
        cx.findViewById(R.id.tv_dzhtcx_cx).performClick();
        list = awaitNext(cx, DzhtlbActivity.class);
        rows(list.dzhtdqFragment.getView(), 1).get(0).findViewById(R.id.tv_dzhtlb_qdht).performClick();
        return awaitNext(list, Dzhtqd1Activity.class);
    }
}
