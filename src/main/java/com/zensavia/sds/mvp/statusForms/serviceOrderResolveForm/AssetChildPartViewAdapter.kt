/*
 * Feeds ServiceOrderReplacePartsForm items to a RecyclerAdapter, creating an
 * AssetChildPartItemView for each row and binding it to the item at that row's position.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm

class AssetChildPartViewAdapter(context: Context) : RecyclerAdapter<ServiceOrderReplacePartsForm>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = AssetChildPartItemView(context)

    override fun onBindItemView(view: View, position: Int) {
        // A view of any other type is left unbound.
        when (view) {
            is AssetChildPartItemView -> {
                val item = items[position]
                view.bind(item)
            }
        }
    }
}
