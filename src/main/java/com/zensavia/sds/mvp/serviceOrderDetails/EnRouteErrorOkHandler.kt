/*
 * No-op OK handler: the en-route error alert closes without any further action.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.content.DialogInterface

internal object EnRouteErrorOkHandler : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {}
}
