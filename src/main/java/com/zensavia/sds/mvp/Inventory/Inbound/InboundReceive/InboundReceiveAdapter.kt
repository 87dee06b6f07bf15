/*
 * Binds each InboundReceiving in the adapter's items to a new InboundReceiveItemView. Each view is
 * given the presenter, and on bind the view at a position is filled from the item at that same
 * position.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.mvp.Inventory.Inbound.InboundReceiving

class InboundReceiveAdapter(context: Context,val presenter: IInboundReceivePresenter) : RecyclerAdapter<InboundReceiving>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return InboundReceiveItemView(context,presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        // Views of any other type are left untouched.
        if (view is InboundReceiveItemView) {
            view.bind(items[position])
        }
    }
}
