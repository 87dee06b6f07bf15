/*
 * Adapter that binds each FeInventory item to a ReplacementPartItemView row, and every row gets
 * the adapter's presenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.FeInventory

/**
 * Lists FeInventory rows using ReplacementPartItemView views built with the presenter. bind runs only when
 * the view is that type.
 */
class ReplacementPartAdapter(context: Context, val presenter : IServiceOrderReplacePartsFormPresenter) : RecyclerAdapter<FeInventory>(context) {

    /**
     * viewType is not consulted, so there is one row type, built fresh in code.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = ReplacementPartItemView(context, presenter)
    override fun onBindItemView(view: View, position: Int) {
        // The FeInventory at this position in the RecyclerAdapter's items list fills the row.
        if (view is ReplacementPartItemView) view.bind(items[position])
    }

}
