/*
 * Backed by a PublishSubject: send passes any object to the current subscribers of toObservable,
 * and later subscribers do not receive earlier events.
 */
package com.zensavia.sds.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Simple implementation of an event bus
 */
class RxBus {

    private val bus = PublishSubject.create<Any>()

    fun send(o: Any) {
        bus.onNext(o)
    }

    fun toObservable(): Observable<Any> {
        return bus
    }

    fun hasObservers(): Boolean {
        return bus.hasObservers()
    }
}
