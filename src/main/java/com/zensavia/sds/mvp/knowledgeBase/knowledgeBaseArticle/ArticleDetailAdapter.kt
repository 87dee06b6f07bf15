/*
 * Shows an article's related items in a sectioned list; each item becomes an
 * ArticleDetailSectionView bound with its position's toggled state, and section headers stay
 * blank.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.ArticleDetailDataRelated

/**
 * The section lambda returns one constant for every item, so all related articles land in a single
 * section.
 */
class ArticleDetailAdapter(context: Context) :
    RecyclerSectionAdapter<Int, ArticleDetailDataRelated>(context, { 987 }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return ArticleDetailSectionView(context)
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is ArticleDetailSectionView) {
            val article = items[position]
            view.bind(article, isItemViewToggled(position))
        }
    }

    // Section headers are plain empty views with nothing bound.
    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return View(context)
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {}

}
