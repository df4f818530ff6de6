// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served; its binaries were withdrawn): records each command; with no FFmpeg here, every session ends in an error.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;

public class FFmpegKit {

    private static final List<String> sCommands = new ArrayList<>();

    public static FFmpegSession execute(String command) {
        sCommands.add(command);
        return new FFmpegSession(command, new ReturnCode(1), "FFmpeg is not available in this build");
    }

    /**
     * Runs the callback at once on this thread, before returning, unlike FFmpegKit's background
     * run.
     */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = execute(command);
        if (callback != null) callback.apply(session);
        return session;
    }

    /** The commands run so far, in order. */
    public static List<String> getCommands() {
        return sCommands;
    }
}
