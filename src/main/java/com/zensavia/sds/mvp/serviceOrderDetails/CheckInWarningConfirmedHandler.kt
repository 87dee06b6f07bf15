/*
 * Dialog callback that forwards the activity's order, with a null location, to the presenter's
 * check-in confirmation.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.content.DialogInterface

internal class CheckInWarningConfirmedHandler(val activity: ServiceOrderDetailsActivity) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        activity.presenter.onCheckInWarningConfirmed(activity.serviceOrder!!, null)
    }
}
