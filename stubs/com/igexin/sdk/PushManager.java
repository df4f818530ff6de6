// Stand-in for the Getui push SDK (com.getui:gtsdk, not served): records initialisation and hands out a client id once initialised.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String mClientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        // The id is a random UUID without dashes, not one that the Getui service assigns.
        if (mClientId == null) mClientId = UUID.randomUUID().toString().replace("-", "");
    }

    /** The id this device registered under, or null before initialize. */
    public String getClientid(Context context) {
        return mClientId;
    }
}
