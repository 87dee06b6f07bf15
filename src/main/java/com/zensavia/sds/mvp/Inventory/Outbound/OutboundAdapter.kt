/*
 * Builds one OutboundSectionView per outbound parent, each given the presenter, and binds it with
 * its item, position and toggled state.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.OutboundDataParent

class OutboundAdapter(context: Context,val presenter: IOutboundListPresenter) : RecyclerAdapter<OutboundDataParent>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = OutboundSectionView(context, presenter)

    override fun onBindItemView(view: View, position: Int) {
        // Views of any other type are left unbound; isItemViewToggled reports the library's
        // selection state for the row.
        if (view is OutboundSectionView) {
            view.bind(getItems()[position], isItemViewToggled(position), position)
        }
    }
}
