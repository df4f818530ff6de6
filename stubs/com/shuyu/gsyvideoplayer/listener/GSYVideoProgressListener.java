// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served): told the playback progress.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
