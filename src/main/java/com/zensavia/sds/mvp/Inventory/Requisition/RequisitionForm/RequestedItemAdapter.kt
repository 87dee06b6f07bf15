/*
 * Binds a list of ItemRequested rows into a RecyclerView, creating one RequestedItemView per row
 * and handing each row the shared presenter.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter

class RequestedItemAdapter(context: Context, val presenter: IRequisitionFormPresenter) : RecyclerAdapter<ItemRequested>(context) {

    override fun onBindItemView(view: View, position: Int) {

        // The type check skips binding for any view that is not a RequestedItemView.
        if (view is RequestedItemView) {
            view.bind(items[position])
        }

    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {

        return RequestedItemView(context, presenter)
    }
}
