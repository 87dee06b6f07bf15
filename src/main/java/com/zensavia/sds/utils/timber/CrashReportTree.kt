/*
 * Timber tree that drops verbose, debug and info messages that have no throwable. Other messages
 * print the throwable's stack trace and are written to logcat at debug level.
 */
package com.zensavia.sds.utils.timber

import android.util.Log
import timber.log.Timber

/**
 * A tree which logs important information for crash reporting.
 */
class CrashReportTree : Timber.Tree() {
    private val CRASHLYTICS_KEY_PRIORITY = "priority"
    private val CRASHLYTICS_KEY_TAG = "tag"
    private val CRASHLYTICS_KEY_MESSAGE = "message"

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Low-priority messages still pass when they carry a throwable.
        if ((priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO)
                && t == null) {
            return
        }

        if (t != null) {
            t.printStackTrace()
        }

        if (tag != null && message != null) {
            Log.d(tag, message)
        }
    }
}
