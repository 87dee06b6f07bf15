/*
 * Wraps one call to ServiceOrderDetailsPresenter.setCheckOutTwo2 as an object. The constructor
 * captures the presenter, the order and the five cost values, and each invoke repeats the call
 * with them.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData

/**
 * Holds the check-out arguments so the presenter call can run later as a plain () -> Unit. Every
 * cost value may be null and is passed on unchanged.
 */
internal class SetCheckOutTwo2Retry(private val presenter: ServiceOrderDetailsPresenter,
                                    private val serviceOrder: ServiceOrderDetailData,
                                    private val lodgingFee : Float?,
                                    private val milage2Go : Int?,
                                    private val toll2Go : Float?,
                                    private val milage2Return : Int?,
                                    private val toll2Return : Float?) : () -> Unit {
    override fun invoke() {
        // Each invoke passes the same captured values in constructor order, so invoking twice
        // sends the same check-out twice.
        presenter.setCheckOutTwo2(serviceOrder, lodgingFee,milage2Go,toll2Go,milage2Return,toll2Return)
    }

}
