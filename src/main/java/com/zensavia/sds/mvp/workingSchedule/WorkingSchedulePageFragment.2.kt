package com.zensavia.sds.mvp.workingSchedule

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun getCurrentDateTime(): Date {
    return Calendar.getInstance().time
}

/**
 * Pattern uses SimpleDateFormat letters; a new formatter each call avoids sharing that
 * non-thread-safe class.
 */
fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
    val formatter = SimpleDateFormat(format, locale)
    return formatter.format(this)
}

var globalWSBool = false
var globalWStoday = 0
var globalWSoneday = 0
var globalWStwoday = 0
var globalWS = 0
