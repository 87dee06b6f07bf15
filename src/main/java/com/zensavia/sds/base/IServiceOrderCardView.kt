/*
 * Unlike the inventory view, lists arrive whole, with no page or total, and opening passes the
 * full order.
 */
package com.zensavia.sds.base

import com.zensavia.sds.entity.ServiceOrderListingData

/** A screen listing service-order cards: opens one, or shows a loaded list. */
interface IServiceOrderCardView {
    fun showServiceOrder(so: ServiceOrderListingData)
    fun showServiceOrders(serviceOrders: List<ServiceOrderListingData>)
}
