/*
 * No-op callback for declining navigation: nothing is sent or opened.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.content.DialogInterface

internal object NavigateToSiteDismissHandler : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {}
}
