/*
 * Captures a service order and an optional Location. When invoked, it passes both to
 * presenter.setResume, and a null location is passed along as null.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location
import com.zensavia.sds.entity.ServiceOrderDetailData

internal class ResumeAction(private val presenter: ServiceOrderDetailsPresenter,
                            private val serviceOrder: ServiceOrderDetailData,
                            private val location: Location?): () -> Unit {
    override fun invoke() {
        presenter.setResume(serviceOrder,location)
    }
}
