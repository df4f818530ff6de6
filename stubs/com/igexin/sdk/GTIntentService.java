// Stand-in for the Getui push SDK (com.getui:gtsdk, not served): the service the SDK hands messages and events to (the app declares it in the manifest with ACTION); a test can call its callbacks directly.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /** The action under which the app's manifest declares its GTIntentService; the SDK finds it by this. */
    public static final String ACTION = "com.igexin.sdk.action.service.message";

    /** The extra that carries a pass-through message's payload to the service. */
    public static final String EXTRA_PAYLOAD = "payload";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        byte[] payload = intent == null ? null : intent.getByteArrayExtra(EXTRA_PAYLOAD);
        // Only a payload extra becomes a callback here, where the SDK also delivers client ids,
        // online state and notifications to this service.
        if (payload != null) onReceiveMessageData(this, new GTTransmitMessage(payload));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
