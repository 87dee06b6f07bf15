/*
 * Shows knowledge base folders through a sectioned RecyclerView adapter. Each row is a
 * FolderSectionView filled from the adapter's items, and each section header is an empty plain
 * View.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.KnowledgeBaseFolderData

/**
 * Every folder maps to the same constant section key, so the list has a single section.
 */
class FolderAdapter(context: Context) : RecyclerSectionAdapter<Int, KnowledgeBaseFolderData>(context, { 987 }) {
    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {

    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is FolderSectionView) {
            // The position indexes the adapter's own items list.
            val data = items[position]
            view.bind(data, isItemViewToggled(position))
        }
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = FolderSectionView(context)

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View = View(context)

}
