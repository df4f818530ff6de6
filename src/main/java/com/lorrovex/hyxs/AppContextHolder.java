/*
 * Keeps one process-wide application context in a single shared instance. MainApplication writes
 * it through the package-private setter, and readers either take it as it stands, possibly null,
 * or require it.
 */
package com.lorrovex.hyxs;

import android.content.Context;

/**
 * Holds the application context that {@link MainApplication} sets when the process starts.
 */
public final class AppContextHolder {
    static final AppContextHolder INSTANCE = new AppContextHolder();

    private Context appContext;

    public Context getAppContext() {
        return appContext;
    }

    public Context getContext() {
        return appContext;
    }

    void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Throws instead of returning null when called before the setter has run.
     */
    public static Context requireAppContext() {
        if (INSTANCE.appContext == null) {
            throw new IllegalStateException("MainApplication has not started");
        }
        return INSTANCE.appContext;
    }
}
