/*
 * Feeds ServiceOrderListingData into a sectioned list grouped by each item's String
 * historySectionName. Item rows are ServiceOrderItemView instances sharing the presenter, and
 * headers are ServiceOrderSectionView instances bound to the section key.
 */
package com.zensavia.sds

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IServiceOrderCardPresenter
import com.zensavia.sds.entity.ServiceOrderListingData

/**
 * The !! makes grouping throw NullPointerException for any item whose historySectionName is null,
 * so every listed item needs one.
 */
class ServiceOrderHistoryAdapter(context: Context, val presenter: IServiceOrderCardPresenter) : RecyclerSectionAdapter<String, ServiceOrderListingData>(context, { it.historySectionName!! }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = ServiceOrderItemView(context, presenter)

    override fun onBindItemView(view: View, position: Int) {
        if (view is ServiceOrderItemView) {
            view.bind(items[position])
        }
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View = ServiceOrderSectionView(context)

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
        // A null from sectionAt leaves the header unbound.
        sectionAt(sectionPosition)?.let {
            if (sectionView is ServiceOrderSectionView) {
                sectionView.bind(it)
            }
        }
    }

}
