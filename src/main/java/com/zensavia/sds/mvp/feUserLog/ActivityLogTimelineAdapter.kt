/*
 * Feeds FEActivityLog items to a RecyclerView. Each new row is an ActivityLogTimelineItemView that
 * gets the presenter and view type, and binding fills it from the item at that position.
 */
package com.zensavia.sds.mvp.feUserLog

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.FEActivityLog

class ActivityLogTimelineAdapter(context: Context, val presenter: IFEUserActivityLogPresenter) : RecyclerAdapter<FEActivityLog>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return ActivityLogTimelineItemView(context, presenter, viewType)
    }

    override fun onBindItemView(view: View, position: Int) {
        (view as? ActivityLogTimelineItemView)?.bind(items[position])
    }

}
