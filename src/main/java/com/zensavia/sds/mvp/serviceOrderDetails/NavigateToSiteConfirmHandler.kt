/*
 * Opens a map app at the order's coordinates by sending ACTION_VIEW with a geo:0,0?q=lat,long URI.
 * It throws when the activity holds no order.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

internal class NavigateToSiteConfirmHandler(val activity: ServiceOrderDetailsActivity) :
        (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        val gmmIntentUri = Uri.parse("geo:0,0?q=${activity.serviceOrder!!.locationLat},${activity.serviceOrder!!.locationLong}")
        activity.startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
    }
}
