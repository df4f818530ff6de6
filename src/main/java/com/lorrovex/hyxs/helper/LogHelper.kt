package com.lorrovex.hyxs.helper

/** The app's log under the name most callers use (debug, error, network, response, pushLog). */
typealias LogHelper = AppLog
