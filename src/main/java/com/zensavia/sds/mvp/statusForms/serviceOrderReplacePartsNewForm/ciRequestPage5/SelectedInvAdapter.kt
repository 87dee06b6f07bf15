/*
 * Adapter for SelectedInventory rows, built like the asset adapter: every row is a
 * SelectedInvItemView holding the shared presenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4.SelectedInventory

class SelectedInvAdapter(context: Context, val presenter: ICiRequestPage5Presenter) :
        RecyclerAdapter<SelectedInventory>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        // One view class for all rows; viewType is not consulted.
        return SelectedInvItemView(parent.context, presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        // Any view that is not a SelectedInvItemView is left unbound.
        when (view) {
            is SelectedInvItemView -> view.bind(items[position])
        }
    }
}
