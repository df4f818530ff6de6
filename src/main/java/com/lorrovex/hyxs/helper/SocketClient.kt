/*
 * Keeps one line-oriented UTF-8 TCP connection open in a coroutine: connect starts a read loop on
 * the IO dispatcher that hands each non-blank line to a listener on the main thread, and send
 * writes text on the same stream. The socket, writer and reader are shared fields set by connect
 * and released by close, so send only works after connect has opened the socket. stop ends the
 * loop after the current read returns; repeated empty reads or errors end it too and reach the
 * error listener.
 */
package com.lorrovex.hyxs.helper

import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.Closeable
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.nio.charset.StandardCharsets

class SocketClient(
    private val ip: String,
    private val port: Int,
    private val scope: CoroutineScope,
) : Closeable {
    private var socket: Socket? = null
    private var writer: BufferedWriter? = null
    private var reader: BufferedReader? = null

    @Volatile
    private var errorCount = 0

    @Volatile
    private var running = false

    private fun logMessage(content: String) {
        AppUtils.isAppDebug()
    }

    /**
     * Runs in scope on IO; data is written as is, with no newline added, and if connect has not
     * yet set writer the launched job fails with a NullPointerException.
     */
    fun send(data: String) = scope.launch(Dispatchers.IO) {
        logMessage("Socket send: $data")
        writer?.let {
            try {
                it.write(data)
                it.flush()
            } catch (e: Exception) {
            }
        } ?: run {
            throw NullPointerException("Socket BufferedWriter(writer) is null..")
        }
    }

    @Synchronized
    fun connect(call: MessageListeners.() -> Unit) = scope.launch(Dispatchers.IO) {
        // Only one read loop may run per client; a second connect while running returns at once
        // without touching its listeners.
        if (running) {
            logMessage("Socket is running, start error")
            return@launch
        }
        running = true
        errorCount = 0
        val listeners = MessageListeners().apply(call)
        try {
            logMessage("Socket staring, $ip:$port")
            Socket(ip, port).apply {
                // A read that waits 60 seconds without data throws SocketTimeoutException, which
                // the inner catch counts as one error.
                soTimeout = 60 * 1000
                this@SocketClient.socket = this
                writer = BufferedWriter(OutputStreamWriter(getOutputStream(), StandardCharsets.UTF_8))
                reader = BufferedReader(InputStreamReader(getInputStream(), StandardCharsets.UTF_8))
                while (isActive && running) {
                    try {
                        val data = reader?.readLine()
                        logMessage("Socket read message: $data")
                        delay(300L)
                        // readLine gives null at end of stream. Three blank or null lines in a row
                        // push errorCount to 3 and throw; the inner catch then raises it to 4,
                        // over 3, and rethrows as SocketException to the outer catch.
                        if (data.isNullOrBlank()) {
                            errorCount++
                            if (errorCount >= 3) {
                                throw SocketTimeoutException()
                            }
                        } else {
                            errorCount = 0
                            withContext(Dispatchers.Main) {
                                listeners.messageListener?.invoke(data)
                            }
                        }
                    } catch (throwable: Throwable) {
                        logMessage(
                            "Socket read message error: ${throwable::class.java.simpleName}" +
                                    " -> error message: ${throwable.message}" +
                                    ", error count = $errorCount"
                        )
                        // SocketFatalException skips the retry count and ends the loop at once.
                        if (throwable is SocketFatalException) {
                            throw throwable
                        }
                        // errorCount is reset after a good message, so only failures in a row
                        // add up.
                        errorCount++
                        if (errorCount > 3) {
                            throw SocketException(throwable.message)
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            logMessage("Socket read error: ${throwable.message}")
            withContext(Dispatchers.Main) {
                listeners.errorListener?.invoke(throwable)
            }
        } finally {
            // Runs on every exit, error or stop, so resources are released and connect can be
            // called again.
            close()
            running = false
        }
    }

    fun stop() {
        running = false
    }

    override fun close() {
        //需要在独立的CoroutineScope中执行，不能被取消
        GlobalScope.launch(Dispatchers.IO) {
            logMessage("Socket closing...")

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

    class MessageListeners {
        var messageListener: ((message: String) -> Unit)? = null
        var errorListener: ((e: Throwable) -> Unit)? = null
    }

    class SocketFatalException(error: String) : RuntimeException(error)
}
