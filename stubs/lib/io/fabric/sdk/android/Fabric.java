/*
 * Stand-in for Fabric (io.fabric.sdk.android, not served here). Nothing is sent anywhere: starting
 * kits only notes them in logcat.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.d(TAG, "Started " + kit.getClass().getSimpleName());
        }
    }
}
