/*
 * Plays short sounds through one shared SoundPool that allows a single stream. The first play of a
 * resource only loads it, and the load-complete listener starts playback with the stored loop
 * setting. Later calls for the same resource replay the cached sample directly. The maps link
 * resource to sample, sample to loop count and sample to its last stream id, which stop uses.
 * destroy releases the pool and clears the shared instance, so the next getInstance builds a new
 * pool.
 */
package com.lorrovex.hyxs.helper;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * 短音播放类
 */
public class SoundPoolHelper {

    private static final int LOAD_SUCCESS = 0;

    // 音效id ：循环次数
    private final Map<Integer, Integer> loopMap = new HashMap<>();
    // 音效id ：音频流id
    private final Map<Integer, Integer> streamIdMap = new HashMap<>();
    // 资源id ：音效id
    private final Map<Integer, Integer> soundIdMap = new HashMap<>();
    private SoundPool soundPool;
    private static SoundPoolHelper instance;

    private SoundPoolHelper() {
        createSoundPool();
    }

    /**
     * Built lazily on first use, and built again after destroy.
     */
    public static SoundPoolHelper getInstance() {
        if (instance == null) {
            instance = new SoundPoolHelper();
        }
        return instance;
    }

    /**
     * 声音池创建
     */
    private void createSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //同时播放的最大音频流数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_RING);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        //加载完成后再播放
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (status == LOAD_SUCCESS) {
                Integer loop = loopMap.get(sampleId);
                // A loop value of -1 repeats forever and 0 plays once, at full volume and normal
                // rate.
                int streamId = soundPool.play(sampleId, 1, 1, 1, loop == null ? 0 : loop, 1);
                streamIdMap.put(sampleId, streamId);
            }
        });
    }

    public int play(Context context, int resId, boolean loop) {
        if (context == null) {
            return -1;
        }
        Integer cachedID = soundIdMap.get(resId);
        // A stream id is recorded only after a load finishes and playback starts, so a second call
        // made before then loads the resource again.
        if (cachedID != null && streamIdMap.containsKey(cachedID)) {
            // Already loaded: play the existing sample again instead of loading another copy.
            loopMap.put(cachedID, loop ? -1 : 0);
            streamIdMap.put(cachedID, soundPool.play(cachedID, 1, 1, 1, loop ? -1 : 0, 1));
            // Returns the sample id rather than the stream id, and stop expects the sample id.
            return cachedID;
        }
        int soundID = soundPool.load(context.getApplicationContext(), resId, 1);
        soundIdMap.put(resId, soundID);
        loopMap.put(soundID, loop ? -1 : 0);
        return soundID;
    }


    public void stop(int soundID) {
        try {
            Integer streamId = streamIdMap.get(soundID);
            if (streamId == null) {
                return;
            }
            // Only the most recent stream recorded for this sample is stopped.
            soundPool.stop(streamId);
        } catch (Exception e) {
        }
    }

    public void destroy(){
        soundPool.release();
        soundPool = null;
        instance = null;
    }
}
