/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android, not served here). Breadcrumb messages go
 * to logcat instead of a crash report.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
