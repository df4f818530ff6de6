/*
 * Records microphone audio to a file and reports loudness and the finished file through
 * VoiceRecordListener. start asks for RECORD_AUDIO, and once it is granted, startRecorder sets up
 * a MediaRecorder that writes to a new file in the resource directory. A background task started
 * at construction polls every 100 ms, and while recording is true, reportAmplitude converts the
 * recorder's peak to decibels. stopAndGetDuration ends the take and hands its path to the
 * listener, while release ends it and deletes the file.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import android.media.MediaRecorder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lorrovex.hyxs.utils.PermissionUtils
import java.util.concurrent.TimeUnit
import kotlin.math.log10

class VoiceRecorder(){
    interface VoiceRecordListener{
        fun onStop(path: String?, duration: Long?)

        fun onAmplitude(amplitude: Double, time: Long)
    }
    companion object
    private var recorder: MediaRecorder? = null
    var listener:VoiceRecordListener?=null
    private var outputPath: String? = null
    /**
     * Set just after start() succeeds; amplitude times and both durations are measured from it.
     */
    private var startTime = 0L
    private var stopTime = 0L
    private var recording = false
    private var ready = false
    private fun reportAmplitude(enable: Boolean) {
        if (!enable) {
            return
        }
        if (recorder == null) {
            return
        }
        // getMaxAmplitude returns the peak since its previous call, so each poll covers the last
        // interval. Peaks of 0 or 1 are skipped, which also avoids log10(0). A peak of 1000 gives
        // 20 × log10(1000) = 60.
        val maxAmplitude = (recorder?.maxAmplitude ?: 0).toDouble() / 1
        if (maxAmplitude > 1) {
            val amplitude = 20 * log10(maxAmplitude)
            listener?.onAmplitude(amplitude, System.currentTimeMillis() - startTime)
        }
    }
    private fun startRecorder(context: Context, granted: Boolean): Boolean {
        if (granted) {
            recording = true
            try {
                outputPath =
                    ApkFileHelper.getResourceFile(context, ApkFileHelper.generateFileName(".amr")).absolutePath
                recorder = MediaRecorder()
                recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder?.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
                recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                recorder?.setOutputFile(outputPath)
                recorder?.setMaxDuration(600000) // 最大10分钟
                recorder?.prepare()
                recorder?.start()
                startTime = System.currentTimeMillis()
            } catch (ex: Exception) {
                AppLog.info("录音失败： " + ex.message)
                // If setup failed before recorder was assigned, this returns 0 with no callback.
                // Otherwise stop() on the unstarted recorder normally throws, the file is deleted,
                // and onStop receives a null path.
                stopAndGetDuration()
            }
        }
        return false
    }
    fun start(context:Context?){
        if (context == null) {
            return
        }
        PermissionUtils.requestPermission(context, arrayOf(android.Manifest.permission.RECORD_AUDIO)) { granted ->
            startRecorder(context, granted)
            false
        }
    }

    /**
     * Ignores stop() failures so that reset, release and the FileUtils.delete call on outputPath still run.
     */
    fun release() {
        recording = false
        try {
            recorder?.stop()
        } catch (e: Exception) {
        } finally {
            recorder?.reset()
            recorder?.release()
            recorder = null
            FileUtils.delete(outputPath)
            outputPath = ""
        }
    }

    fun stopAndGetDuration(): Long {
        recording = false
        if (recorder == null) {
            return 0L
        }
        stopTime = System.currentTimeMillis()
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            FileUtils.delete(outputPath)
            outputPath = null
            return 0L
        } finally {
            recorder?.reset()
            recorder?.release()
            recorder = null
            // The listener's duration is taken here, a little after stopTime, so it can differ by
            // a few milliseconds from the returned value. In the failed-stop case, outputPath is
            // already null at this point.
            listener?.onStop(outputPath, System.currentTimeMillis() - startTime)
            outputPath = ""
        }
        return stopTime - startTime
    }

    init {
        ThreadUtils.executeByCpuAtFixRate(object : ThreadUtils.SimpleTask<Boolean>() {
            // Amplitude is reported only while doInBackground() returns true.
            override fun onSuccess(o: Boolean?) {
                reportAmplitude(o as Boolean)
            }
            override fun doInBackground(): Boolean? {
                var t = 0
                // Sleeps 100 ms and then returns the current recording flag. An interrupted sleep
                // is retried, and the fourth failure returns false.
                while (!ready) {
                    try {
                        Thread.sleep(100)
                        return recording
                    } catch (e: Exception) {
                        t += 1
                        if (t > 3) {
                            break
                        }
                    }
                }
                return false
            }
        }, 100, TimeUnit.MILLISECONDS)
    }
}
