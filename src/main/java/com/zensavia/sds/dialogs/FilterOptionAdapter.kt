/*
 * Feeds FilterOption items to a sectioned RecyclerView, grouping them by the lambda below, which
 * returns each item's section field. Item rows are FilterOptionItemView, bound with the item and
 * whether its position is toggled. Headers are FilterOptionSectionView, bound with the section
 * key.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter

class FilterOptionAdapter(context: Context) : RecyclerSectionAdapter<Int, FilterOption>(context,
        { sortOption -> sortOption.section }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return FilterOptionItemView(context)
    }

    // A view of another type is skipped by as?.
    override fun onBindItemView(view: View, position: Int) {
        (view as? FilterOptionItemView)?.bind(items[position], isItemViewToggled(position))
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return FilterOptionSectionView(context)
    }

    // sectionAt can return null, and the header is then left without text.
    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
        val section = sectionAt(sectionPosition)
        if (section != null) {
            (sectionView as? FilterOptionSectionView)?.bind(section)
        }
    }
}
