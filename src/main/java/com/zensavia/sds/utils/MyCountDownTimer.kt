/*
 * Abstract CountDownTimer whose subclasses must supply both onTick and onFinish. All timing comes
 * from the platform class.
 */
package com.zensavia.sds.utils

import android.os.CountDownTimer

/**
 * Counts down millisInFuture, calling onTick every interval and onFinish at the end; start and
 * cancel are the platform timer's.
 */
abstract class MyCountDownTimer(millisInFuture: Long, interval: Long) : CountDownTimer(millisInFuture, interval) {

    abstract override fun onTick(millisUntilFinished: Long)

    abstract override fun onFinish()
}
