/*
 * Feeds KnowledgeBaseOtherData into a sectioned RecyclerView, where each item row is a new
 * KbOtherSectionView bound to the item at that position.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.KnowledgeBaseOtherData

/**
 * The lambda ignores its item and returns one constant, so every item gets the same section key.
 */
class KbOtherAdapter(context: Context) :
        RecyclerSectionAdapter<Int, KnowledgeBaseOtherData>(context, { 987 }){

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = KbOtherSectionView(context)
    override fun onBindItemView(view: View, position: Int) {
        when (view) {
            is KbOtherSectionView -> view.bind(items[position], isItemViewToggled(position))
        }
    }

    // Section rows are bare empty Views, and nothing is bound to them.
    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int) = View(context)

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }
}
