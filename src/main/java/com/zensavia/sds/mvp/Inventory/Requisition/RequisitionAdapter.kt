/*
 * Binds RequisitionDataParent items to rows, each a RequisitionSectionView given the presenter so
 * the row can call back into it. Binding silently skips any view of another type.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.RequisitionDataParent

class RequisitionAdapter(context: Context, val presenter: IRequisitionPresenter)
    : RecyclerAdapter<RequisitionDataParent>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return RequisitionSectionView(context, presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        (view as? RequisitionSectionView)?.bind(items[position])
    }
}
