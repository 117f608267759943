package com.almevel.waterworks.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens of the contract flow that a later step finishes: the contract list (index 0) and the
 * steps opened from it, and the face-authentication page.
 */
public class AppManager {

    /**
     * A static list keeps its Activities referenced until something removes them.
     */
    public static List<Activity> dzhtqdContextlist = new ArrayList<>();

    public static Activity webviewStep3Activity;
}
