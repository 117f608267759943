/*
 * Exercises the mine tab of MainActivity and the screens opened from it against the stub server.
 * Each test signs in through Jobs.mine, which runs the real login and opens the tab, and then taps
 * entries and reads their toasts, fields and started intents. Read-only checks share phone
 * 13800000030, whose seeded history records they list. Tests that change stored data use other
 * seeded numbers and confirm the change with a fresh Jobs.login, which reloads UserInfoCache from
 * the server. Validation done on the device is asserted straight after the tap; server answers are
 * awaited through waitFor.
 */
package com.almevel.waterworks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.login.activity.LoginActivity;
import com.almevel.waterworks.feature.main.activity.MainActivity;
import com.almevel.waterworks.feature.mine.activity.CuibanHistoryActivity;
import com.almevel.waterworks.feature.mine.activity.PasswordForgetActivity;
import com.almevel.waterworks.feature.mine.activity.TuifeiHistoryActivity;
import com.almevel.waterworks.feature.mine.activity.XgzcsjhActivity;
import com.almevel.waterworks.feature.tousu.activity.CewenRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import static com.almevel.waterworks.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11-J20 on the mine tab (MineFragment in MainActivity) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Test
    public void mineHeaderShowsNicknameMaskedPhoneAndDefaultAvatar() {
        MainActivity main = mine("13800000030");
        // Shows the seeded nickname and the phone with only its first three and last four digits
        // visible.
        assertEquals("孙七", text(main, R.id.tv_nickName));
        assertEquals("138****0030", text(main, R.id.tv_phone));
        // rl_apptg stays hidden for this user; MineMoreJobsTest shows it visible for 13800000001.
        assertEquals(View.GONE, main.findViewById(R.id.rl_apptg).getVisibility());
        // A drawable created from my_img_head_nor shows that no uploaded picture was loaded.
        assertEquals(R.drawable.my_img_head_nor,
                shadowOf(((android.widget.ImageView) main.findViewById(R.id.iv_head)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nicknameChangeIsShownAndKeptByTheServer() {
        MainActivity main = mine("13800000031");
        // Tapping the nickname opens the ll_nickName editor, which is hidden again after a
        // successful save.
        main.findViewById(R.id.tv_nickName).performClick();
        type(main, R.id.et_nickName, "钱满满");
        main.findViewById(R.id.iv_nickName_submit).performClick();
        Jobs.waitFor(() -> "修改昵称成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("钱满满", text(main, R.id.tv_nickName));
        assertEquals(View.GONE, main.findViewById(R.id.ll_nickName).getVisibility());
        // A fresh login replaces the cached user with the server's copy, so this shows that the
        // server stored the name, not just the screen.
        Jobs.login("13800000031", "123456");
        assertEquals("钱满满", UserInfoCache.getMyUserInfo().getNickname());
    }

    @Test
    public void emptyNicknameIsRefused() {
        MainActivity main = mine("13800000030");
        main.findViewById(R.id.tv_nickName).performClick();
        // An empty name is refused before any request: the toast is checked right after the tap,
        // with no wait.
        type(main, R.id.et_nickName, "");
        main.findViewById(R.id.iv_nickName_submit).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // The cached nickname keeps the seeded value.
        assertEquals("孙七", UserInfoCache.getMyUserInfo().getNickname());
    }

    @Test
    public void galleryPictureIsUploadedAsTheNewAvatar() {
        MainActivity main = mine("13800000031");
        main.findViewById(R.id.iv_head).performClick();
        // ok() takes the positive choice of the avatar dialog; idling lets that choice start the
        // gallery pick.
        ok();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The upload reads these few registered bytes for the picked URI.
        shadowOf(main.getContentResolver()).registerInputStream(photo,
                new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}));
        // Delivers the gallery result as if the user had picked that picture.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Jobs.waitFor(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cached yhtx must carry the server's head/ path for this user, so the upload reached
        // the server.
        assertTrue(UserInfoCache.getMyUserInfo().getYhtx(), UserInfoCache.getMyUserInfo().getYhtx().contains("head/100031-"));
    }

    @Test
    public void urgeHistoryListsTheUrgedOrder() {
        // Each history uses 13800000030's single seeded record, opened from the given mine-tab
        // entry.
        String row = historyOfOne(R.id.rl_cuiban, CuibanHistoryActivity.class);
        // The owner name is masked to its last character and followed by the 用热号 in brackets.
        assertTrue(row, row.contains("*七(用热号01020030030)"));
        assertTrue(row, row.contains("2024-12-06 10:00:00"));
        assertTrue(row, row.contains("(报修)"));
    }

    @Test
    public void complaintHistoryListsTheComplaint() {
        String row = historyOfOne(R.id.rl_tousu, CewenRecordActivity.class);
        assertTrue(row, row.contains("*七(用热号01020030030)"));
        assertTrue(row, row.contains("城南区春晖路3号1单元201"));
    }

    @Test
    public void refundHistoryListsTheRefund() {
        String row = historyOfOne(R.id.rl_tuifei, TuifeiHistoryActivity.class);
        assertTrue(row, row.contains("2024-05-06 11:00:00"));
        assertTrue(row, row.contains("成功"));
    }

    @Test
    public void loginPasswordChangeNeedsTheOldOneAndTakesEffect() {
        MainActivity main = mine("13800000032");
        main.findViewById(R.id.rl_passwordforget).performClick();
        PasswordForgetActivity change = next(main, PasswordForgetActivity.class);
        type(change, R.id.et_oldpassword, "wrong");
        type(change, R.id.et_newpassword, "654321");
        type(change, R.id.et_newpassword1, "654321");
        change.findViewById(R.id.tv_zhuce).performClick();
        // A wrong old password is refused by the server with its 手机号或密码错误 message.
        Jobs.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.et_oldpassword, "123456");
        // The screen ignores a second tap within about a second, so the retry must wait before
        // tapping again.
        sleepOverThrottle();
        change.findViewById(R.id.tv_zhuce).performClick();
        Jobs.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes once the change succeeds.
        assertTrue(change.isFinishing());
        // Logging in with the new password proves the change took effect.
        Jobs.login("13800000032", "654321");
        assertEquals("13800000032", UserInfoCache.getMyUserInfo().getPhoneno());
    }

    @Test
    public void registeredPhoneChangeWithTheSmsCodeLogsOut() {
        MainActivity main = mine("13800000033");
        main.findViewById(R.id.rl_xgzcsjh).performClick();
        XgzcsjhActivity change = next(main, XgzcsjhActivity.class);
        type(change, R.id.et_xgzcsjh_sjhm, "13800000039");
        // smsCode taps the get-code button, waits for its success toast and returns the code the
        // server sent to the new number.
        type(change, R.id.et_xgzcsjh_yzm, smsCode(change, R.id.tv_xgzcsjh_hqyzm, "13800000039"));
        change.findViewById(R.id.tv_xgzcsjh_tj).performClick();
        Jobs.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A changed phone sends the user back to LoginActivity.
        started(change, LoginActivity.class);
        Jobs.login("13800000039", "123456");
        // The new number reaches the same account, whose nickname is 冯一.
        assertEquals("冯一", UserInfoCache.getMyUserInfo().getNickname());
    }

    @Test
    public void getCodeTapWithAWrongPhoneClearsTheCodeFieldAndKeepsTheButtonLabel() {
        MainActivity main = mine("13800000030");
        main.findViewById(R.id.rl_xgzcsjh).performClick();
        XgzcsjhActivity change = next(main, XgzcsjhActivity.class);
        // "12345" is too short for a phone number, so the request is refused before any server
        // call.
        type(change, R.id.et_xgzcsjh_sjhm, "12345");
        type(change, R.id.et_xgzcsjh_yzm, "old");
        change.findViewById(R.id.tv_xgzcsjh_hqyzm).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The refused tap also empties the code field and leaves the button label unchanged.
        assertEquals("", text(change, R.id.et_xgzcsjh_yzm));
        assertEquals("获取验证码", text(change, R.id.tv_xgzcsjh_hqyzm));
    }

    @Test
    public void logoutAfterConfirmOpensLoginAndForgetsTheUser() {
        MainActivity main = mine("13800000030");
        main.findViewById(R.id.btn_logout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出当前账号？", shadowOf(confirm).getMessage().toString());
        ok();
        // Idling runs the work queued by the confirm tap before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // The cached user is gone after logout.
        assertEquals(null, UserInfoCache.getMyUserInfo());
    }

    /** Opens that history from 13800000030's mine tab; returns what it shows once it lists one row. */
    private static String historyOfOne(int entry, Class<? extends Activity> screen) {
        // All histories read 13800000030's records, so the result is the window's visible text
        // once exactly one row is bound.
        MainActivity main = mine("13800000030");
        main.findViewById(entry).performClick();
        Activity history = next(main, screen);
        RecyclerView list = list(history);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 1);
        return Jobs.texts(history);
    }
}
