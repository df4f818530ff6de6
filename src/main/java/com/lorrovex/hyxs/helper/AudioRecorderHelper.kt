/*
 * Records microphone audio to an AMR file in the app's resource folder and reports its loudness
 * and outcome through a listener. A background poll started at construction checks isRecorder
 * every 100 ms. While it is set, the poll turns the recorder's peak amplitude into decibels for
 * onUpdate on the UI thread. startRecord asks for the microphone permission before building and
 * starting the recorder. stopRecord and cancelRecord both release the recorder, but only
 * stopRecord keeps the file and calls onStop.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import android.media.MediaRecorder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lorrovex.hyxs.utils.requestPermission
import kotlin.math.log10

class AudioRecorderHelper {

    companion object {
        /**
         * 录制的最大时长
         */
        const val MAX_LENGTH: Int = 1000 * 60 * 10
    }

    /**
     * Set once the recorder has started; the elapsed times passed to onUpdate and returned by
     * stopRecord both count from it.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var mMediaRecorder: MediaRecorder? = null
    private var filePath: String? = null
    private var audioStatusUpdateListener: OnAudioStatusUpdateListener? = null
    /**
     * True from the start of startRecord until stop or cancel; the poll reports levels only while
     * it is set.
     */
    private var isRecorder: Boolean = false
    private var isRelease = false

    init {
        // This poll runs every 100 ms and reports the level on the UI thread while recording.
        ThreadUtils.executeByCpu(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                var count = 0
                while (!isRelease) {
                    try {
                        Thread.sleep(100)
                        if (isRecorder) {
                            ThreadUtils.runOnUiThread { onSuccess(true) }
                        }
                    } catch (e: Exception) {
                        // Errors are counted over the whole life of the loop and never reset, so
                        // the fourth one ends the poll for good.
                        count++
                        if (count > 3) {
                            break
                        }
                    }
                }
                return false
            }

            override fun onSuccess(result: Boolean) {
                if (result && mMediaRecorder != null) {
                    // maxAmplitude gives the peak since the previous read, so each 100 ms tick
                    // sees a fresh peak; a missing recorder or value gives 0.
                    val ratio = (mMediaRecorder?.maxAmplitude?.toDouble() ?: 0.0) / 1
                    // Peaks of 0 or 1 would give zero or negative decibels and are skipped; a peak
                    // of 1000 gives 20 × log10(1000) = 60 dB.
                    if (ratio > 1) {
                        val db = 20 * log10(ratio)
                        audioStatusUpdateListener?.onUpdate(db, System.currentTimeMillis() - startTime)
                    }
                }
            }
        })
    }

    fun startRecord(context: Context?) {
        if (context == null) {
            return
        }
        // The recorder is set up only inside the permission callback, and only when the callback
        // reports the permission granted.
        requestPermission(context, arrayOf("android.permission.RECORD_AUDIO")) {
            if (it) {
                try {
                    isRecorder = true
                    filePath = FileHelper.getResourceFile(context, FileHelper.randomFileUUID(".amr")).absolutePath
                    mMediaRecorder = MediaRecorder()
                    // MediaRecorder needs this order: source, format, encoder, output file,
                    // prepare, then start; calls out of order throw and land in the catch.
                    mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                    mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
                    mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                    mMediaRecorder?.setOutputFile(filePath)
                    mMediaRecorder?.setMaxDuration(MAX_LENGTH)
                    mMediaRecorder?.prepare()
                    mMediaRecorder?.start()
                    // Taken after start succeeds, so the time spent in prepare is not counted.
                    startTime = System.currentTimeMillis()
                } catch (e: Exception) {
                    LogHelper.debug("录音失败： ${e.message}")
                    // Reuses stopRecord to release whatever recorder was built, which may also
                    // call onStop.
                    stopRecord()
                }
            }
            false
        }
    }

    /**
     * Returns the recorded length in ms, e.g. started at 1,000 and stopped at 4,500 gives 3,500;
     * returns 0 when nothing was recording or stop failed.
     */
    fun stopRecord(): Long {
        isRecorder = false
        if (mMediaRecorder == null) {
            return 0L
        }
        endTime = System.currentTimeMillis()
        try {
            mMediaRecorder?.stop()
        } catch (stopException: RuntimeException) {
            // stop throws when no valid audio was captured, for example right after start, and the
            // unusable file is then removed.
            FileUtils.delete(filePath)
            filePath = null
            return 0L
        } finally {
            // Also runs after the early return in the catch, so a recorder that existed is
            // released either way.
            mMediaRecorder?.reset()
            mMediaRecorder?.release()
            mMediaRecorder = null
            // onStop receives the path before it is cleared. On the failure path the path is
            // null.
            audioStatusUpdateListener?.onStop(filePath, System.currentTimeMillis() - startTime)
            // Cleared only after the callback, so the listener still receives the real path.
            filePath = ""
        }
        return endTime - startTime
    }

    /**
     * Discards the current take: stop errors are ignored, the recorder is released and its file
     * deleted, and onStop is not called.
     */
    fun cancelRecord() {
        isRecorder = false
        try {
            mMediaRecorder?.stop()
        } catch (e: Exception) {
        } finally {
            mMediaRecorder?.reset()
            mMediaRecorder?.release()
            mMediaRecorder = null
            FileUtils.delete(filePath)
            filePath = ""
        }
    }

    fun setOnAudioStatusUpdateListener(audioStatusUpdateListener: OnAudioStatusUpdateListener?) {
        this.audioStatusUpdateListener = audioStatusUpdateListener
    }

    /**
     * onStop gets the kept file path and the elapsed ms; onUpdate gets the decibels and elapsed ms
     * on each poll tick.
     */
    interface OnAudioStatusUpdateListener {
        fun onStop(filePath: String?, time: Long?)
        fun onUpdate(db: Double, time: Long)
    }
}
