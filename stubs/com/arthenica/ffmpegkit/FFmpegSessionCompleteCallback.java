// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served; its binaries were withdrawn): told when an asynchronous session ends.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
