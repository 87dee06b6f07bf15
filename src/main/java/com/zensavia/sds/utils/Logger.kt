/*
 * Logging helpers: d writes a debug line with an empty tag, and catch_ has an empty body.
 */
package com.zensavia.sds.utils

import android.util.Log

object Logger {
    fun catch_(throwable: Throwable) {

    }

    fun d(message: String) {
        Log.d("", message)
    }
}
