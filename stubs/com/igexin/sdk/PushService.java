// Stand-in for the Getui push SDK (com.getui:gtsdk, not served): the SDK's own long-running service; a pass-through message it is given (payload in GTIntentService.EXTRA_PAYLOAD) goes on to the app's GTIntentService.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        byte[] payload = intent == null ? null : intent.getByteArrayExtra(GTIntentService.EXTRA_PAYLOAD);
        if (payload != null) {
            Intent target = new Intent(GTIntentService.ACTION).setPackage(getPackageName());
            List<ResolveInfo> found = getPackageManager().queryIntentServices(target, 0);
            if (!found.isEmpty()) {
                target.setClassName(getPackageName(), found.get(0).serviceInfo.name);
                startService(target.putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
            }
        }
        return START_STICKY;
    }
}
