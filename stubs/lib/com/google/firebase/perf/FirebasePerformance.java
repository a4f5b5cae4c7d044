/*
 * Stand-in for FirebasePerformance (the served firebase-perf needs a newer androidx core than the
 * project's R matches): traces are timed locally, see Trace.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private FirebasePerformance() {
    }

    public static Trace startTrace(String traceName) {
        return new Trace(traceName);
    }
}
