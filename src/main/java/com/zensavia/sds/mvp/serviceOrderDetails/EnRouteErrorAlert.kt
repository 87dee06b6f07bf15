/*
 * Alert builder step that adds a single OK positive button to an en-route error alert, handled by
 * the no-op EnRouteErrorOkHandler.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.content.DialogInterface

import org.jetbrains.anko.AlertBuilder

internal object EnRouteErrorAlert : (AlertBuilder<out DialogInterface>) -> Unit {

    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.positiveButton(android.R.string.ok, EnRouteErrorOkHandler)
    }
}
