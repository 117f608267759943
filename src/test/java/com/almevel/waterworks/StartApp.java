package com.almevel.waterworks;

import com.almevel.waterworks.feature.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): brings up the replacement server, launches the launcher
 * activity under Robolectric and prints what the first screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Jobs.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The news title comes from the server after setup, so printing waits for it rather than
        // showing the home screen before it loads.
        Jobs.waitFor(() -> Jobs.texts(activity).contains("热费缴纳须知"));
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows:");
        System.out.println(Jobs.texts(activity));
    }
}
