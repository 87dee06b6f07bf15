/*
 * Presenter contract for this screen: confirmReceive takes the assembled InboundRes to submit.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import com.zensavia.sds.base.DataBasePresenter

interface IInboundReceivePresenter : DataBasePresenter<IInboundReceiveView> {
    fun confirmReceive(inbound:InboundRes)
}
