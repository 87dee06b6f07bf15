/*
 * Adapter that turns each SiteAsset item into a FaultyPartItemView row, and every row shares the
 * adapter's presenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.SiteAsset

/**
 * Lists SiteAsset rows. Each row is a FaultyPartItemView built with the presenter, and binding skips a
 * view of any other type.
 */
class FaultyPartAdapter(context: Context, val presenter : IServiceOrderReplacePartsFormPresenter) : RecyclerAdapter<SiteAsset>(context) {

    /**
     * viewType is ignored: every row uses the same view class, created fresh with the adapter's
     * context.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = FaultyPartItemView(context, presenter)
    override fun onBindItemView(view: View, position: Int) {
        // items is the RecyclerAdapter's list, and the SiteAsset at this position fills the row.
        if (view is FaultyPartItemView) view.bind(items[position])
    }


}
