/*
 * Wraps a tag in a logger that writes info and debug lines to the platform log.
 */
package com.zm.common.util

import android.util.Log

object LogUtils {
    fun tag(tag: String) = Logger(tag)

    class Logger(private val tag: String) {
        fun i(msg: String) {
            Log.i(tag, msg)
        }

        fun d(msg: String) {
            Log.d(tag, msg)
        }
    }
}
