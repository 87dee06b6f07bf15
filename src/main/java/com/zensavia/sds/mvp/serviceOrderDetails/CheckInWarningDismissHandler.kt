/*
 * No-op dialog callback: dismissing the check-in warning sends nothing anywhere.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.content.DialogInterface

internal object CheckInWarningDismissHandler : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {}
}
