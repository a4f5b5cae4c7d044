/*
 * Stand-in for Firebase messaging's RemoteMessage (Google's servers can't be reached here): a push
 * message's key/value data.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> mData;

    public RemoteMessage(Map<String, String> data) {
        mData = data;
    }

    public Map<String, String> getData() {
        return mData;
    }
}
