// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served; its binaries were withdrawn): how a session ended.
package com.arthenica.ffmpegkit;

public class ReturnCode {

    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int mValue;

    public ReturnCode(int value) {
        mValue = value;
    }

    public static boolean isSuccess(ReturnCode code) {
        return code != null && code.isValueSuccess();
    }

    public static boolean isCancel(ReturnCode code) {
        return code != null && code.isValueCancel();
    }

    public int getValue() {
        return mValue;
    }

    public boolean isValueSuccess() {
        return mValue == SUCCESS;
    }

    public boolean isValueError() {
        return mValue != SUCCESS && mValue != CANCEL;
    }

    public boolean isValueCancel() {
        return mValue == CANCEL;
    }
}
