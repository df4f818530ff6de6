// Stand-in for the Getui push SDK (com.getui:gtsdk, not served): the SDK's own long-running service.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
