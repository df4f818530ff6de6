// Stand-in for Huawei push (com.huawei.hms:push, not served): a message from the push service.
package com.huawei.hms.push;

public class RemoteMessage {

    public static class Notification {

        private final String mBody;

        public Notification(String body) {
            mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }

    private final String mData;
    private final Notification mNotification;

    public RemoteMessage(String data, Notification notification) {
        mData = data;
        mNotification = notification;
    }

    public String getData() {
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }
}
