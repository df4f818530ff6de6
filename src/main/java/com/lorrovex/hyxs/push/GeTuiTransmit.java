/*
 * Receives callbacks from the push SDK's intent service and mostly logs them. Notification
 * arrivals and clicks, command results and online-state changes are only logged, and the
 * service-pid callback does nothing. A new client id is passed on to PushHelper for upload. A
 * transmitted payload is decoded as JSON and handed to PushTransmissionHandler with its type and
 * data.
 */
package com.lorrovex.hyxs.push;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrovex.hyxs.helper.AppLog;
import com.lorrovex.hyxs.helper.PushHelper;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class GeTuiTransmit extends GTIntentService {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        AppLog.logPush("onNotificationMessageArrived : " + gtNotificationMessage.getTitle() + " | " + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        AppLog.logPush("onNotificationMessageClicked : " + gtNotificationMessage.getTitle() + " | " + gtNotificationMessage.getContent());
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        AppLog.logPush("onReceiveClientId : " + clientId);
        // The id is uploaded only when it is non-empty and PushHelper has been initialized;
        // otherwise it is only logged above and is not kept here.
        if (!StringUtils.isEmpty(clientId) && PushHelper.initialized) {
            PushHelper.uploadPushToServer(5, clientId);
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        AppLog.logPush("onReceiveCommandResult ! ");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        try {
            // A payload brings the app to the front first when another app is on top.
            PushTransmissionHandler.awakenApp(null);
            // The bytes are decoded as UTF-8; a bad payload or a JSON parse error falls through to
            // the catch below and is only logged.
            String data = new String(gtTransmitMessage.getPayload(), StandardCharsets.UTF_8);
            AppLog.logPush("onReceiveMessageData : " + data);
            JSONObject jObj = new JSONObject(data);
            // optString yields an empty string for a missing key, so the handler gets "" rather
            // than null when type or data is absent.
            PushTransmissionHandler.INSTANCE.handler(context, false,
                    jObj.optString("type"), jObj.optString("data"));
        } catch (Throwable e) {
            AppLog.logPush("onReceiveMessageData Exception : " + e.getMessage());
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        AppLog.logPush("onReceiveOnlineState : " + b);
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }
}
