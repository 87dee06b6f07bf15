/*
 * Lists ReplacedPart items in sections keyed by each item's order value. Each item is drawn with a
 * ReplacedPartItemView and each section header with a ReplacedPartSectionView. The optional delete
 * and edit listeners are never given to item rows; they are passed only to section headers.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.ReplacedPart

class ReplacedPartAdapter(context: Context,
                          private val sectionDeleteListener: View.OnClickListener? = null,
                          private val sectionEditListener: View.OnClickListener? = null) : RecyclerSectionAdapter<Int, ReplacedPart>(context, { it.order }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = ReplacedPartItemView(context)

    override fun onBindItemView(view: View, position: Int) {
        when (view) {
            is ReplacedPartItemView -> {
                val item = items[position]
                view.bind(item)
            }
        }
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View = ReplacedPartSectionView(context)

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
        // A position with no section key leaves the header view unbound.
        sectionAt(sectionPosition)?.let {
            when (sectionView) {
                is ReplacedPartSectionView -> {

                    // The header is bound to the first item whose order equals the section key;
                    // first throws NoSuchElementException if no item has that order.
                    val item = items.first { part -> part.order == it }
                    sectionView.bind(item, it, sectionDeleteListener, sectionEditListener)
                }
            }
        }
    }

}
