/*
 * Feeds Language items to a sectioned RecyclerView, grouped by each item's section field. Item
 * rows are LanguageItemView, bound with the language and whether its position is toggled. Headers
 * are LanguageSectionView, bound with the section key, and a null from sectionAt leaves the header
 * unbound.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter

class LanguageAdapter(context: Context) : RecyclerSectionAdapter<Int, Language>(context,
        { language -> language.section }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return LanguageItemView(context)
    }

    // A view that is not a LanguageItemView is left unbound.
    override fun onBindItemView(view: View, position: Int) {
        (view as? LanguageItemView)?.bind(items[position], isItemViewToggled(position))
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return LanguageSectionView(context)
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
        val section = sectionAt(sectionPosition)
        if (section != null) {
            (sectionView as? LanguageSectionView)?.bind(section)
        }
    }
}
