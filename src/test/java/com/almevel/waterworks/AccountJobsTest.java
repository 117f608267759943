package com.almevel.waterworks;

import android.app.Activity;

import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.account.activity.ForgetPwdActivity;
import com.almevel.waterworks.feature.account.activity.RegisterActivity;
import com.almevel.waterworks.feature.account.activity.ZcxyActivity;
import com.almevel.waterworks.feature.login.activity.LoginActivity;
import com.almevel.waterworks.feature.main.activity.MainActivity;
import com.almevel.waterworks.feature.mine.activity.PasswordResetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.almevel.waterworks.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J03 register and J04 forgotten password, from LoginActivity against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void registerAfterAgreeingThenLogIn() {
        RegisterActivity reg = register();
        String code = getCode(reg, "13900000301");
        type(reg, R.id.et_yzm, code);
        submit(reg, "新用户", "pw301");
        Jobs.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "注册成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ok();
        Jobs.waitFor(reg::isFinishing);
        assertEquals(MainActivity.class.getName(), Jobs.login("13900000301", "pw301").getComponent().getClassName());
    }

    @Test
    public void registeringATakenPhoneIsRefused() {
        RegisterActivity reg = register();
        type(reg, R.id.et_yzm, getCode(reg, "13900000901"));
        submit(reg, "重复", "pw");
        Jobs.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("该手机号已注册"));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAndWorks() {
        ForgetPwdActivity forget = fromLogin(R.id.tv_forgetpwd, ForgetPwdActivity.class);
        type(forget, R.id.et_yzm, getCode(forget, "13900000901"));
        forget.findViewById(R.id.tv_login).performClick();
        PasswordResetActivity reset = next(forget, PasswordResetActivity.class);
        type(reset, R.id.et_oldpassword, "New901");
        type(reset, R.id.et_newpassword, "New901");
        reset.findViewById(R.id.tv_zhuce).performClick();
        Jobs.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reset.isFinishing());
        assertEquals(MainActivity.class.getName(), Jobs.login("13900000901", "New901").getComponent().getClassName());
    }

    /** A 19x number gets a code, and the code counts only for the number it was sent to. */
    @Test
    public void registrationCodeCountsOnlyForItsNumber() {
        RegisterActivity reg = register();
        type(reg, R.id.et_yzm, getCode(reg, "19100000301"));
        type(reg, R.id.et_username, "19100000302");
        submit(reg, "新用户", "pw302");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordRecoveryCodeCountsOnlyForItsNumber() {
        ForgetPwdActivity forget = fromLogin(R.id.tv_forgetpwd, ForgetPwdActivity.class);
        type(forget, R.id.et_yzm, getCode(forget, "13900000901"));
        type(forget, R.id.et_username, "13800000000");
        forget.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    /** The two new passwords must match exactly, as on registering and changing the password. */
    @Test
    public void newPasswordsDifferingInCaseAreRejected() {
        Jobs.server();
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class,
                new android.content.Intent().putExtra(PasswordResetActivity.PARAM_PHONE, "13900000901")).setup().get();
        type(reset, R.id.et_oldpassword, "Case901");
        type(reset, R.id.et_newpassword, "case901");
        reset.findViewById(R.id.tv_zhuce).performClick();
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
    }

    /** 注册 on the login screen, then 同意 on the agreement. */
    private static RegisterActivity register() {
        ZcxyActivity agreement = fromLogin(R.id.tv_zhuce, ZcxyActivity.class);
        agreement.findViewById(R.id.tv_zcxy_ty).performClick();
        return next(agreement, RegisterActivity.class);
    }

    /** Fills 昵称 and both passwords alike and taps 注册. */
    private static void submit(RegisterActivity reg, String nickname, String password) {
        type(reg, R.id.et_nickname, nickname);
        type(reg, R.id.et_password, password);
        type(reg, R.id.et_confirmpassword, password);
        reg.findViewById(R.id.tv_login).performClick();
    }

    /** Taps the login screen's link; returns the screen reached. */
    private static <T extends Activity> T fromLogin(int link, Class<T> target) {
        Jobs.server();
        UserInfoCache.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        return next(login, target);
    }

    /** Types the phone, taps 获取验证码 and returns the code the phone received. */
    private static String getCode(Activity screen, String phone) {
        type(screen, R.id.et_username, phone);
        return smsCode(screen, R.id.tv_getverificationCode, phone);
    }
}
