/*
 * Dialog callback that forwards the activity's current order to the presenter's check-out
 * confirmation, and throws when none is held.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.content.DialogInterface

internal class CheckOutWarningConfirmedHandler(val activity: ServiceOrderDetailsActivity) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        activity.presenter.onCheckOutWarningConfirmed(activity.serviceOrder!!)
    }
}
