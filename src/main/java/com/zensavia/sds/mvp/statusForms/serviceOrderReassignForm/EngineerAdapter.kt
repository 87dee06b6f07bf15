/*
 * Lists reassign menu entries grouped into sections keyed by each entry's type. Rows are
 * EngineerItemView instances and section headers are EngineerSectionView instances, and each is
 * filled through its own bind method.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter

class EngineerAdapter(context: Context)
    : RecyclerSectionAdapter<Int, ReassignMenuItem>(context, { it.type }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return EngineerItemView(context) }

    override fun onBindItemView(view: View, position: Int) {
        if (view is EngineerItemView) {
            // Also passes whether the adapter currently has this row toggled.
            view.bind(items[position], isItemViewToggled(position))
        } }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return EngineerSectionView(context) }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
        // The section value is an entry type; if it is null, the header is left unbound.
        val section = sectionAt(sectionPosition)
        if (section != null) {
            if (sectionView is EngineerSectionView) {
                sectionView.bind(section) } } }
}
