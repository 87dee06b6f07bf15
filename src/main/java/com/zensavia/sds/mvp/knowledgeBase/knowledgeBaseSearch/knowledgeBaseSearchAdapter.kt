/*
 * Adapts search results to a RecyclerView: each article becomes a knowledgeBaseSearchItemView
 * showing its name, and sections get a blank View with nothing bound to it.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.KnowledgeBaseSearchArticleData

// Every item maps to the same section key, so the list is shown as one section
class knowledgeBaseSearchAdapter(context:Context):RecyclerSectionAdapter<Int,
        KnowledgeBaseSearchArticleData>(
    context,
    {987}){
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return knowledgeBaseSearchItemView(context)
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        // A plain View with no content, so the single section has no visible header.
        return View(context)
    }

    override fun onBindItemView(view: View, position: Int) {
        // Only views of this type are bound; any other view is left untouched.
        if (view is knowledgeBaseSearchItemView){
            view.bind(items[position],isItemViewToggled(position))
        }
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {

    }

}
