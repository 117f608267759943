package com.almevel.waterworks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.almevel.waterworks.commen.UserInfoCache;
import com.almevel.waterworks.feature.login.activity.LoginActivity;
import com.almevel.waterworks.feature.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.HeatServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the replacement server, waiting for its answers on the main
 * looper, and reading what a screen shows.
 */
public final class Jobs {

    private Jobs() {
    }

    /** Starts the replacement server once per test JVM. */
    public static void server() {
        HeatServer.start();
    }

    /** Types the phone and password into a new LoginActivity and taps 登录. */
    public static LoginActivity typeLogin(String phone, String password) {
        server();
        UserInfoCache.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    /** Logs in through LoginActivity, as a user does; returns the screen it then starts. */
    public static Intent login(String phone, String password) {
        LoginActivity login = typeLogin(phone, password);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns. A lambda cannot assign a local
        // variable, so the array holds the result, and polling continues until login has started a
        // screen.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's thread). */
    public static void waitFor(BooleanSupplier condition) {
        // The 15-second deadline runs on the wall clock, not the paused looper clock, because
        // answers come from another thread in real time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling first runs the callbacks the network thread has posted, so the condition sees
            // a result that arrived during the last sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is tested before the deadline, so one that holds on the final pass
            // still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            try {
                // A 20 ms pause gives the network thread time to work without spinning the CPU.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every visible text of the activity's window, one a line. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every visible text under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view skips its whole subtree, so the children of a GONE group never appear.
        // Empty texts add no line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Every text under the view, hidden ones too, one a line. */
    public static String allTexts(View view) {
        // Unlike texts(), this ignores visibility and adds a blank line for an empty TextView.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(allTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The text of the activity's TextView (or EditText) with that id. */
    public static String text(Activity activity, int id) {
        // This throws if the id is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the text into the activity's EditText with that id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the button, waits for the 获取验证码成功 toast and returns the code the phone received. */
    public static String smsCode(Activity screen, int button, String phone) {
        screen.findViewById(button).performClick();
        // Only the latest toast is checked, so an identical toast left by an earlier step would
        // pass at once.
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        return HeatServer.lastSmsCode(phone);
    }

    /** Taps the positive button of the latest alert dialog. */
    public static void ok() {
        // This fails with a NullPointerException when no dialog has been shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The screens take one tap a second (RxView throttleFirst on real time). */
    public static void sleepOverThrottle() {
        try {
            // 1100 ms is 100 ms over the one-second window, so the next tap is not dropped.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in and opens the 我的 tab of the main screen. */
    public static MainActivity mine(String phone) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login(phone, "123456")).setup().get();
        main.findViewById(R.id.tv_main_mine).performClick();
        // The mine page's views may attach after the tap, so the test waits for the nickname view
        // to exist.
        waitFor(() -> main.findViewById(R.id.tv_nickName) != null);
        return main;
    }

    /** Asserts that the next screen the activity started is of that class; returns its intent. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        // Each call removes one intent. If nothing was started, this returns null and the next
        // line fails with a NullPointerException, not an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** As started(), once the activity has started a screen (after the server's answer). */
    public static Intent awaitStarted(Activity from, Class<? extends Activity> type) {
        try {
            // This peeks instead of taking, so the intent is still there for started(). On a
            // timeout, the latest toast usually explains why no screen opened.
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError(type.getSimpleName() + " not started; toast: " + ShadowToast.getTextOfLatestToast());
        }
        return started(from, type);
    }

    /** Brings up the screen that started() asserts. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Brings up the screen that awaitStarted() asserts. */
    public static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, awaitStarted(from, type)).setup().get();
    }

    /** The host's page of exactly that class. */
    public static Fragment fragment(FragmentActivity host, Class<? extends Fragment> page) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Only the exact class matches, not a subclass. The first match wins.
            if (page == f.getClass()) return f;
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The list of the host's page of that class. */
    public static RecyclerView list(FragmentActivity host, Class<? extends Fragment> page) {
        return list(fragment(host, page).getView());
    }

    /** The first list in the activity's window. */
    public static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    /** The first list under the view, or null. */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Lays the list out on a tall screen and counts the rows it shows. */
    public static int rows(RecyclerView list) {
        // With exact 1080x20000 specs, the list lays out every row that fits in 20000 px, not just
        // one phone screen's worth. The child count is then the number of rows shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildCount();
    }

    /** The row at that position, once laid out. */
    public static View row(RecyclerView list, int position) {
        rows(list);
        // The position is a child index among the laid-out rows. It gives null past the last row.
        return list.getChildAt(position);
    }

    /** Waits until the first list under root holds at least min rows and returns the row views. */
    public static List<View> rows(View root, int min) {
        RecyclerView list = list(root);
        // The adapter may be null until the data arrives. The rows are laid out only after the
        // count reaches min.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= min);
        List<View> out = new ArrayList<>();
        for (int i = 0, n = rows(list); i < n; i++) out.add(list.getChildAt(i));
        return out;
    }
}
