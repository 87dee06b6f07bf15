/*
 * Lists the RxJava schedulers for UI, computation, I/O and uploading work; AppSchedulerProvider
 * implements them.
 */
package com.zensavia.sds.utils

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun ui(): Scheduler

    fun computation(): Scheduler

    fun io(): Scheduler

    fun uploading(): Scheduler

}
