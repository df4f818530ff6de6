// Stand-in for StarrySky (com.github.EspoirX:StarrySky, not served): the play state listener.
package com.lzx.starrysky.control;

import com.lzx.starrysky.common.PlaybackStage;

public interface OnPlayerEventListener {
    void onPlaybackStageChange(PlaybackStage stage);
}
