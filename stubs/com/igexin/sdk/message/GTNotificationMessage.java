// Stand-in for the Getui push SDK (com.getui:gtsdk, not served): a notification shown in the status bar.
package com.igexin.sdk.message;

public class GTNotificationMessage {

    private final String mTitle;
    private final String mContent;

    public GTNotificationMessage(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
