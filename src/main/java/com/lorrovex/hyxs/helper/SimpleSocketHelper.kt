/*
 * Keeps one line-based UTF-8 TCP connection per instance. start registers callbacks through a
 * SocketCall, connects on the IO dispatcher and reads lines in a loop, passing each non-blank line
 * to onReadCall on the main thread. Repeated blank lines or read errors end the loop and report
 * one exception to onExceptionCall. sendData writes through the writer that start opened, so it
 * only works once start has connected. stopSocket clears the running flag, and close releases the
 * streams and socket asynchronously, which start also does when its loop ends.
 */
package com.lorrovex.hyxs.helper

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.Closeable
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SimpleSocketHelper(
    private val ip: String,
    private val port: Int,
    private val scope: CoroutineScope
) : Closeable {

    /**
     * Set up by start and cleared by close; shared between the reading coroutine, sendData and
     * close.
     */
    private var socket: Socket? = null
    private var writer: BufferedWriter? = null
    private var reader: BufferedReader? = null

    /**
     * Blocks a second start while a loop runs, and also serves as the loop's stop flag that
     * stopSocket clears.
     */
    @Volatile
    private var isRunning: Boolean = false

    /**
     * Counts consecutive blank lines or read failures since the last non-blank line.
     */
    @Volatile
    private var errorCount: Int = 0

    private fun printSocketLog(message: String) {
        if (AppUtils.isAppDebug()) {
            Log.d("SimpleSocket", message)
        }
    }

    @Synchronized
    fun start(call: SocketCall.() -> Unit): Job {
        return scope.launch(Dispatchers.IO) {
            val socketCall = SocketCall()
            // A second call while a loop runs returns here, so the callbacks it passed are never
            // applied.
            if (isRunning) {
                printSocketLog("Socket is running, start error")
                return@launch
            }
            isRunning = true
            errorCount = 0
            // Callbacks are registered before connecting, so a failed connect still reaches
            // onExceptionCall.
            socketCall.call()
            try {
                printSocketLog("Socket staring, $ip:$port")
                // Reads block for at most 60 seconds; a timeout surfaces as SocketTimeoutException
                // in the inner catch and counts as an error.
                // The backend setting moves the host here too, as it does for HTTP (the port stays).
                val host = com.lorrovex.hyxs.api.HttpConfig.backendUrl?.takeIf { it.isNotBlank() }?.let { java.net.URI(it).host } ?: ip
                socket = Socket(host, port).apply { soTimeout = 60 * 1000 }
                writer =
                    BufferedWriter(
                        OutputStreamWriter(
                            socket?.getOutputStream(),
                            StandardCharsets.UTF_8
                        )
                    )
                reader =
                    BufferedReader(
                        InputStreamReader(
                            socket?.getInputStream(),
                            StandardCharsets.UTF_8
                        )
                    )
                while (isActive && isRunning) {
                    try {
                        val message = reader?.readLine()
                        printSocketLog("Socket read message: $message")
                        delay(300)
                        // Null (end of stream) or blank lines count as errors: the first two just
                        // continue, the third throws SocketTimeoutException into the catch below,
                        // where the count becomes 4 and a SocketException ends the loop.
                        if (message.isNullOrBlank()) {
                            errorCount++
                            if (errorCount < 3) {
                                continue
                            }
                            throw SocketTimeoutException()
                        }
                        errorCount = 0
                        withContext(Dispatchers.Main) {
                            socketCall.onReadCall?.invoke(message)
                        }
                    } catch (e: Throwable) {
                        printSocketLog(
                            "Socket read message error: ${e.javaClass.simpleName} -> " +
                                    "error message: ${e.message}, error count = $errorCount"
                        )
                        // Goes straight to the outer catch without being counted, for example when
                        // a callback throws it.
                        if (e is SimpleSocketException) {
                            throw e
                        }
                        // errorCount is reset after a good message, so only errors without a good
                        // message between them add up; past 3 the loop ends with a SocketException.
                        errorCount++
                        if (errorCount <= 3) {
                            continue
                        }
                        throw SocketException(e.message)
                    }
                }
            } catch (e: Throwable) {
                printSocketLog("Socket read error: ${e.message}")
                // Every failure, including a failed connect, ends here and is reported once on the
                // main thread.
                withContext(Dispatchers.Main) {
                    socketCall.onExceptionCall?.invoke(e)
                }
            } finally {
                // Runs on every exit, so the instance can be started again; the streams are closed
                // afterwards.
                isRunning = false
                close()
            }
        }
    }

    /**
     * Returns at once; the streams and socket are closed later on GlobalScope, independent of
     * scope cancellation, and each close is tried even if an earlier one fails.
     */
    override fun close() {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            printSocketLog("Socket closing...")
            try {
                writer?.close()
                writer = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                reader?.close()
                reader = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                socket?.close()
                socket = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun sendData(data: String): Job {
        return scope.launch(Dispatchers.IO) {
            printSocketLog("Socket send: $data")
            // The data is written as given, with no line terminator added.
            writer?.run {
                try {
                    write(data)
                    flush()
                } catch (e: Exception) {
                    // write failures are ignored
                }
            } ?: run {
                // Thrown inside the launched job when start has not connected yet or close has
                // run, so it surfaces through the job and scope, not to the caller.
                throw NullPointerException("Socket BufferedWriter(writer) is null..")
            }
        }
    }

    fun stopSocket() {
        // Only checked between reads, so a blocked readLine keeps running until a line arrives or
        // the 60-second timeout fires.
        isRunning = false
    }

    class SimpleSocketException(error: String) : RuntimeException(error)

    /**
     * Receiver of the block passed to start; both callbacks are invoked on the main dispatcher.
     */
    class SocketCall {

        var onReadCall: ((String) -> Unit)? = null
        var onExceptionCall: ((Throwable) -> Unit)? = null

        fun onReadCall(block: (String) -> Unit) {
            onReadCall = block
        }

        fun onExceptionCall(block: (Throwable) -> Unit) {
            onExceptionCall = block
        }
    }

}
