/*
 * No-op dialog callback: dismissing the check-out warning sends nothing anywhere.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.content.DialogInterface

internal object CheckOutWarningDismissHandler : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {}
}
