/*
 * Supplies RxJava schedulers: ui uses the Android main thread, computation uses the shared
 * computation pool, and io and uploading each use a new thread for every worker.
 */
package com.zensavia.sds.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider {
    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun io(): Scheduler {
        return Schedulers.newThread()
    }

    override fun uploading(): Scheduler {
        return Schedulers.newThread()

    }
}
