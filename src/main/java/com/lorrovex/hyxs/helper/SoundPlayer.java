/*
 * Plays one short sound resource at a time through a single lazily created instance: loadSound
 * unloads earlier samples, loads the new one and records its loop count by sample ID, and the
 * load-complete callback then starts playback with that count.
 */
package com.lorrovex.hyxs.helper;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * 便于播放短音频
 *
 */
public class SoundPlayer {
    private static SoundPlayer instance;
    private SoundPool soundPool;
    /**
     * Despite its name, this map holds each sample's loop count, -1 or 0, which onLoadComplete
     * passes to play as the loop argument.
     */
    private final Map priorities = new HashMap<>();
    private final Map streamIds = new HashMap<>();

    private SoundPlayer() {
        initSoundPool();
    }

    private void initSoundPool() {
        int maxStreams = 1; // 最大并行流(播放音效)数目

        var builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStreams);

        // AudioAttributes 是一个封装音频各种属性的方法
        var audioAttrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适属性
        audioAttrBuilder.setLegacyStreamType(AudioManager.STREAM_RING);
        var attr = audioAttrBuilder.build();
        builder.setAudioAttributes(attr);
        soundPool = builder.build();

        // 音频加载完毕监听器
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> onLoadComplete(soundPool, sampleId, status));
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    private void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status == 0) { // 加载成功立即播放
            // A sample with no entry here falls back to 0, a single play; the play call below then
            // uses full left and right volume, priority 1 and normal rate 1.
            var priority = (Integer) priorities.get(sampleId);
            if (priority == null) {
                priority = 0;
            }
            // 保存的值作为循环次数传入
            int streamId = soundPool.play(sampleId, 1.0f, 1.0f, 1, priority, 1);
            streamIds.put(sampleId, streamId);
        }
    }

    /**
     * 加载音频并播放
     *
     * @param context           上下文
     * @param soundResId        音频的资源ID
     * @param isInterruptResoft 是否循环播放
     */
    public int loadSound(Context context, int soundResId, boolean isInterruptResoft) {
        // A null context returns -1 and leaves the pool and both maps untouched; otherwise the
        // result is the sample ID that SoundPool gives the new load.
        if (context == null) {
            return -1;
        }

        // Only one stream plays at a time, so earlier samples are released before loading the next.
        for (Object oldId : priorities.keySet()) {
            soundPool.unload((Integer) oldId);
        }
        priorities.clear();
        streamIds.clear();
        int id = soundPool.load(context.getApplicationContext(), soundResId, 1);
        priorities.put(id, isInterruptResoft ? -1 : 0); // 循环次数，-1 表示无限循环
        return id;
    }
}
