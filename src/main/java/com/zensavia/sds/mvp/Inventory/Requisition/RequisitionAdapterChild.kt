/*
 * Binds RequisitionDataChild items to rows, each a RequisitionItemView given the presenter so the
 * row can call back into it. Binding silently skips any view of another type.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.RequisitionDataChild

class RequisitionAdapterChild(context: Context, val presenter: IRequisitionPresenter)
    : RecyclerAdapter<RequisitionDataChild>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return RequisitionItemView(context, presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        (view as? RequisitionItemView)?.bind(items[position])
    }
}
