// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served; its binaries were withdrawn): one run of a command.
package com.arthenica.ffmpegkit;

public class FFmpegSession {

    private final String mCommand;
    private final ReturnCode mReturnCode;
    private final String mFailStackTrace;

    FFmpegSession(String command, ReturnCode returnCode, String failStackTrace) {
        mCommand = command;
        mReturnCode = returnCode;
        mFailStackTrace = failStackTrace;
    }

    public String getCommand() {
        return mCommand;
    }

    public ReturnCode getReturnCode() {
        return mReturnCode;
    }

    public String getFailStackTrace() {
        return mFailStackTrace;
    }
}
