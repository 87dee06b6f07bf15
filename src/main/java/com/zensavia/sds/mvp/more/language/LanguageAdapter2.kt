/*
 * Adapts Language2 items to a sectioned list: the constructor lambda keys each item by its section
 * value, rows are LanguageItemView2, headers are LanguageSectionView2, and the adapter's toggled
 * state decides which row shows its tick.
 */
package com.zensavia.sds.mvp.more.language

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter

class LanguageAdapter2(context: Context) : RecyclerSectionAdapter<Int, Language2>(context, { it.section }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View =
            LanguageItemView2(context)

    override fun onBindItemView(view: View, position: Int) {
            (view as? LanguageItemView2)?.bind(items[position], isItemViewToggled(position))
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View =
            LanguageSectionView2(context)

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {

        // sectionAt may yield null, in which case the header view is left unbound.
        sectionAt(sectionPosition)?.let { (sectionView as? LanguageSectionView2)?.bind(it) }
    }
}
