/*
 * Shows a list of CiBreakdownData in a RecyclerView. Each row is a new CiRequestPage3ItemView that
 * holds the shared presenter, and binding hands that view the item at the row's position.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.CiBreakdownData

class CiRequestPage3Adapter(context: Context, val presenter: ICiRequestPage3Presenter) : RecyclerAdapter<CiBreakdownData>(context) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return CiRequestPage3ItemView(parent.context,presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is CiRequestPage3ItemView) {
            // The type check skips views of any other kind and leaves them unbound.
            view.bind(items[position])
        }
    }
}
