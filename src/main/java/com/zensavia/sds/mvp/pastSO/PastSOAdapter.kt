/*
 * RecyclerView adapter that creates a PastSOItemView for each row and fills it from the matching
 * PastServiceOrderData in the inherited items list. The presenter is only handed on to each row
 * view.
 */
package com.zensavia.sds.mvp.pastSO

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.PastServiceOrderData

class PastSOAdapter(context: Context, val presenter: IPastServiceOrderPresenter) : RecyclerAdapter<PastServiceOrderData>(context) {
    override fun onBindItemView(view: View, position: Int) {
        if (view is PastSOItemView) {
            view.bind(items[position])
        }
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return PastSOItemView(context, presenter = presenter)
    }
}
