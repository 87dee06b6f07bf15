/*
 * List adapter that creates one card view per related item and binds it by position, with section
 * headers drawn as empty views that are never bound.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.KnowledgeBaseSoRelatedData

/**
 * The section lambda returns the same key for every item, so all items fall into a single section.
 */
class SoRelatedAdapter(context: Context) : RecyclerSectionAdapter<Int, KnowledgeBaseSoRelatedData>(context, { 987 }) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return SoRelatedSectionView(context)
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is SoRelatedSectionView) {
            view.bind(items[position], isItemViewToggled(position))
        }
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return View(context)
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }

}
