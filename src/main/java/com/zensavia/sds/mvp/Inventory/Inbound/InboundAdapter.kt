/*
 * Adapter for InboundData rows. Each row is an InboundItemView built with the shared presenter,
 * and binding fills that row from the item at its position.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.InboundData

class InboundAdapter(context: Context, val presenter: IInboundListPresenter) : RecyclerAdapter<InboundData>(context) {


  override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
    return InboundItemView(parent.context,presenter)
  }

  override fun onBindItemView(view: View, position: Int) {
    // Any view of another type is left unbound.
    if (view is InboundItemView) {
      view.bind(items[position])
    }
  }
}
