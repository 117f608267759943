/*
 * Stand-in for SoLoader (com.facebook.soloader:soloader), the native-library loader of a device.
 * Fresco 1.13 calls init(Context, int) and loadLibrary(String); the served AAR's init throws under
 * Robolectric (ApplicationInfo.nativeLibraryDir is null there). On this host there is no APK to
 * unpack libraries from, so init has nothing to do, and loadLibrary hands on to System.loadLibrary.
 */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    public static void init(Context context, int flags) {
    }

    public static boolean loadLibrary(String shortName) {
        System.loadLibrary(shortName);
        return true;
    }
}
