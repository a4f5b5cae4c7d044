/*
 * Stand-in for Firebase Performance's Trace: measures the time from start to stop and writes it
 * to logcat instead of sending it to Firebase.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private static final String TAG = "FirebasePerformance";

    private final String mName;
    private final long mStartTime;

    public Trace(String name) {
        mName = name;
        mStartTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        Log.d(TAG, mName + ": " + (SystemClock.elapsedRealtime() - mStartTime) + " ms");
    }
}
