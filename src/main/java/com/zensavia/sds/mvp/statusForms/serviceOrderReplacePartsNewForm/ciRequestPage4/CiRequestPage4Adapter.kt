/*
 * Recycler adapter that creates one CiRequestPage4ItemView per row, giving it the presenter so row
 * taps reach it. It binds the FEInventoryData at each position, and the activity replaces items
 * and calls notifyDataSetChanged.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.FEInventoryData

class CiRequestPage4Adapter(context: Context,val presenter: ICiRequestPage4Presenter) : RecyclerAdapter<FEInventoryData>(context) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return CiRequestPage4ItemView(parent.context, presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is CiRequestPage4ItemView) {
            view.bind(items[position])
        }
    }
}
