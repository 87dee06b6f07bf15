/*
 * Groups PartReplaced items into sections keyed by labelId and renders each item with
 * ReplacedPartItemNewView and each section header with ReplacedPartSectionNewView. The section key
 * lambda asserts that labelId is non-null, so an item without one throws when the items are
 * grouped.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.PartReplaced

class ReplacedPartNewAdapter(context: Context,
                                        private val sectionDeleteListener: View.OnClickListener? = null,
                                        private val sectionEditListener: View.OnClickListener? = null) :
    RecyclerSectionAdapter<Int, PartReplaced>(context, { item -> item.labelId!! }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = ReplacedPartItemNewView(context)

    override fun onBindItemView(view: View, position: Int) {
        // The item at this position is bound together with its toggled state, so the view receives
        // both in one call.
        if (view is ReplacedPartItemNewView) view.bind(items[position], isItemViewToggled(position))
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View = ReplacedPartSectionNewView(context)

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
        val order = sectionAt(sectionPosition)
        if (order != null) {
            // The header takes its label from the first item sharing the section's labelId; a null
            // section key binds nothing.
            if (sectionView is ReplacedPartSectionNewView) sectionView.bind(items.first { it.labelId == order }, order)
        }
    }
}
