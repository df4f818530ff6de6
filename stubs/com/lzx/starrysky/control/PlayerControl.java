// Stand-in for StarrySky (com.github.EspoirX:StarrySky, not served): playback control without audio; it
// keeps the play state and tells the listeners of each change.
package com.lzx.starrysky.control;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.common.PlaybackStage;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayerControl {
    private final Map<String, OnPlayerEventListener> listeners = new LinkedHashMap<>();
    private SongInfo song;
    private String state = PlaybackStage.IDLE;

    /**
     * Records the song and reports PLAYING; no audio loads, so ERROR never follows.
     */
    public void playMusicByInfo(SongInfo info) {
        song = info;
        setState(PlaybackStage.PLAYING);
    }

    public void pauseMusic() {
        if (isPlaying()) setState(PlaybackStage.PAUSE);
    }

    public void restoreMusic() {
        if (isPaused()) setState(PlaybackStage.PLAYING);
    }

    public void stopMusic() {
        setState(PlaybackStage.IDLE);
    }

    public boolean isPlaying() {
        return PlaybackStage.PLAYING.equals(state);
    }

    public boolean isPaused() {
        return PlaybackStage.PAUSE.equals(state);
    }

    /**
     * Always 0 here, unlike the library, which reports the real track time.
     */
    public long getDuration() {
        return 0L;
    }

    public long getPlayingPosition() {
        return 0L;
    }

    public long getBufferedPosition() {
        return 0L;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        if (listener != null) listeners.put(tag, listener);
    }

    public void clearPlayerEventListener() {
        listeners.clear();
    }

    private void setState(String stage) {
        state = stage;
        PlaybackStage playbackStage = new PlaybackStage(stage);
        for (OnPlayerEventListener listener : listeners.values().toArray(new OnPlayerEventListener[0])) {
            listener.onPlaybackStageChange(playbackStage);
        }
    }
}
