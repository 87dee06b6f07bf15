/*
 * Captures a service order and an optional Date. When invoked, it calls presenter.setResume with
 * the date passed by name, so every setResume parameter it leaves out, location included, takes
 * its default.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData
import java.util.Date

internal class ResumeDateAction(private val presenter: ServiceOrderDetailsPresenter,
                                private val serviceOrder: ServiceOrderDetailData,
                                private val date: Date?): () -> Unit {
    override fun invoke() {
        presenter.setResume(serviceOrder,date = date)
    }
}
