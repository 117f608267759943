/*
 * Runs the launcher and the login screen under Robolectric against the replacement server that
 * Jobs brings up. The tests check what the home screen shows, where a login leads, what it stores,
 * and how a bad password is reported. Jobs supplies the server, the screen-text gathering, the
 * polling waits and the login steps.
 */
package com.almevel.waterworks;

import android.content.Intent;

import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.login.activity.LoginActivity;
import com.almevel.waterworks.feature.main.activity.MainActivity;
import com.almevel.waterworks.util.sputils.AuthPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** J01 start and J02 log in, through the launcher and LoginActivity against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void launcherShowsHomeWithTheServersNews() {
        // The server is brought up before MainActivity is set up, so whatever the home screen
        // loads comes from it.
        Jobs.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The news title arrives after setup, so this polls for it; the tab labels are checked
        // only once that load has shown.
        Jobs.waitFor(() -> Jobs.texts(main).contains("热费缴纳须知"));
        assertTrue(Jobs.texts(main).contains("首页"));
        assertTrue(Jobs.texts(main).contains("我的"));
    }

    @Test
    public void loginReturnsToMainAndKeepsTheUser() {
        Intent next = Jobs.login("13800000000", "123456");
        // Jobs.login hands back the intent the login started next; its component must name
        // MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The user is checked in two places: the in-memory cache, and the stored preferences
        // string, which need only contain the phone number.
        assertEquals("13800000000", UserInfoCache.getMyUserInfo().getPhoneno());
        assertTrue(AuthPreferences.getUserinfo().contains("13800000000"));
    }

    /** 记住密码 keeps the password for the next login; unticked, the next login drops it. */
    @Test
    public void passwordIsKeptOnlyWhileRemembered() {
        Jobs.server();
        // Clicking tv_autologin on a fresh LoginActivity ticks 记住密码 before Jobs.login runs with
        // it.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_autologin).performClick();
        Jobs.login("13800000000", "123456");
        assertEquals("123456", AuthPreferences.getString("etPassword"));
        // The same click on another new activity flips the box back, so this works only because
        // the ticked state outlived the first activity; the login after it must store an empty
        // password.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_autologin).performClick();
        Jobs.login("13800000000", "123456");
        assertEquals("", AuthPreferences.getString("etPassword"));
    }

    @Test
    public void wrongPasswordIsToldAndNobodyLogsIn() {
        // typeLogin hands back the LoginActivity itself, so the test can ask its shadow what it
        // started.
        LoginActivity login = Jobs.typeLogin("13800000000", "wrong");
        // The toast appears only after the server answers, so this polls for it instead of reading
        // it at once.
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is passed as the assertion message, so a failure shows what was said when
        // 密码 is missing.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("密码"));
        // No next started activity means the login never moved on from the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
