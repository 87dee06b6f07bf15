/*
 * A card row hands the whole tapped order back, not just its id.
 */
package com.zensavia.sds.base

import com.zensavia.sds.entity.ServiceOrderListingData

/** Receives the clicks on a service-order card. */
interface IServiceOrderCardPresenter {
    fun clickOnServiceOrder(serviceOrder: ServiceOrderListingData)
}
