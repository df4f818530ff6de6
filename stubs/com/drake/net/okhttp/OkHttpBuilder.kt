// Stand-in for com.drake.net (liangjingkanji/Net, not served): OkHttpClient.Builder setters that fill NetConfig.
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

/**
 * The tag argument is ignored here, while the library uses it as its log tag.
 */
fun OkHttpClient.Builder.setDebug(debug: Boolean, tag: String = "NET_LOG"): OkHttpClient.Builder = apply { NetConfig.debug = debug }

fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder = apply { NetConfig.converter = converter }

fun OkHttpClient.Builder.setErrorHandler(handler: NetErrorHandler): OkHttpClient.Builder = apply { NetConfig.errorHandler = handler }

fun OkHttpClient.Builder.setDialogFactory(dialogFactory: NetDialogFactory): OkHttpClient.Builder = apply { NetConfig.dialogFactory = dialogFactory }
