/*
 * Shows a list of UploadFile items in a recycler list. Each row gets a new
 * IncidentAttachmentItemView, and the item at its position is bound to it along with the shared
 * click listener.
 */
package com.zensavia.sds.mvp.serviceOrderDetails.incidentDetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.UploadFile

class IncidentAttachmentAdapter(context: Context, private val listener: View.OnClickListener) : RecyclerAdapter<UploadFile>(context) {

    override fun onBindItemView(view: View, position: Int) {
        // Views of any other type are left unbound.
        if (view is IncidentAttachmentItemView) {
            val `object` = items[position]
            view.bind(`object`, listener)
        }
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return IncidentAttachmentItemView(context)
    }
}
