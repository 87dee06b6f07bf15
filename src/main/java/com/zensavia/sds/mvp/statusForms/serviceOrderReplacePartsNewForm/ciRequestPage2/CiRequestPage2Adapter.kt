/*
 * Shows site layout assets as rows. Each row is a CiRequestPage2ItemView given the presenter and
 * bound to the asset at its position.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.SiteLayoutAssetData

class CiRequestPage2Adapter(context: Context, val presenter: ICiRequestPage2Presenter) : RecyclerAdapter<SiteLayoutAssetData>(context) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return CiRequestPage2ItemView(parent.context, presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        // Only views of that type are bound; any other view is left as it is.
        if (view is CiRequestPage2ItemView)
            view.bind(items[position])
    }

}
