/*
 * Holds at most one MediaPlayer in a process-wide singleton. Every play first releases the current
 * player through stop, so sounds started from different screens replace one another and never
 * overlap.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

/**
 * Plays one sound at a time, a raw resource (the dial tone) or a file path or URL (a voice note);
 * a new play stops the one before.
 */
class CallSoundHelper private constructor() {

    companion object {
        val instance: CallSoundHelper by lazy { CallSoundHelper() }

        @JvmName("obtain")
        fun getInstance(): CallSoundHelper = instance
    }

    private var player: MediaPlayer? = null

    /** [speaker] routes the sound to the loudspeaker. */
    fun play(context: Context, rawRes: Int, loop: Boolean, speaker: Boolean = false) {
        stop()
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn = speaker
        // MediaPlayer.create returns null when the resource cannot be played, leaving player null
        // and nothing playing.
        player = MediaPlayer.create(context, rawRes)?.apply {
            isLooping = loop
            start()
        }
    }

    fun play(context: Context, path: String, loop: Boolean) {
        stop()
        player = MediaPlayer().apply {
            setDataSource(context, android.net.Uri.parse(path))
            isLooping = loop
            // Playback starts only when asynchronous preparation finishes, so play returns before
            // any sound. Calling stop first releases the player before it can start.
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    fun stop() {
        player?.release()
        player = null
    }
}
