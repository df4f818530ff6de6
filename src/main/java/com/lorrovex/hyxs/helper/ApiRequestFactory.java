/*
 * Holds a CallSoundHelper, a Context and a name in public final fields that the constructor sets
 * once, and declares no methods of its own.
 */
package com.lorrovex.hyxs.helper;

import android.content.Context;

public final class ApiRequestFactory implements CallSoundHelper.DataStoreListener {
    public final CallSoundHelper store;
    public final Context context;
    public final String name;

    public ApiRequestFactory(CallSoundHelper store, Context context, String name) {
        this.store = store;
        this.context = context;
        this.name = name;
    }
}
