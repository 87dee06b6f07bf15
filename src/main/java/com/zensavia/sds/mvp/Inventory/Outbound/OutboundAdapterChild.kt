/*
 * Lists outbound children as OutboundItemView rows that are built with the presenter, and binds
 * each row to its item by position. Because every child falls under one section key, there is a
 * single section.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.OutboundDataChild

// Every item shares the same section key, so all items fall into one section
class OutboundAdapterChild(context: Context, val presenter: IOutboundListPresenter) : RecyclerSectionAdapter<Int, OutboundDataChild>(context, { 987 }) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return  OutboundItemView(context, presenter)
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        // Section headers are blank plain Views, and their bind step does nothing, so the single
        // section shows no visible header.
        return View (context)
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is OutboundItemView) {
            view.bind(getItems()[position])
        }
    }
}
