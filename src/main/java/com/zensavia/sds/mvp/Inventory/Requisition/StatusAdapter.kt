/*
 * Puts BriefRequisition items into StatusItemView rows and passes the adapter's presenter to each
 * row when it is created.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.BriefRequisition

class StatusAdapter(context: Context, val presenter: IRequisitionPresenter) : RecyclerAdapter<BriefRequisition>(context) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = StatusItemView(context, presenter)

    override fun onBindItemView(view: View, position: Int) {
        // Views of any other type are left unbound.
        if (view is StatusItemView) {
            view.bind(items[position])
        }
    }
}
