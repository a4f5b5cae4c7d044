/*
 * Stand-in for Firebase's FirebaseInstanceId (the real one needs an initialized FirebaseApp and
 * Google Play services to get a token from Google's servers). The push token is made locally: a
 * random id, made once and kept for the life of the process. It is delivered through a completed
 * Task, so success listeners run on the main thread as with the real one.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId sInstance;

    private final String mToken = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(() -> mToken);
    }
}
