/*
 * Binds a list of CiBreakdownData into rows, creating one SelectedAssetItemView per row and
 * passing it the shared presenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.CiBreakdownData

class SelectedAssetAdapter(context: Context, val presenter: ICiRequestPage5Presenter) :
        RecyclerAdapter<CiBreakdownData>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        // viewType is ignored, so every row uses this single view class.
        return SelectedAssetItemView(parent.context, presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        // Views of any other type are skipped silently.
        when (view) {
            is SelectedAssetItemView -> view.bind(items[position])
        }
    }
}
