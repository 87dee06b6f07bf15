/*
 * Recycler adapter listing files chosen for upload; every row, whatever its view type, is a
 * SOUploadedFileItemView bound to the item at its position together with both click listeners.
 */
package com.zensavia.sds.mvp.soAddAttachment

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.UploadedFile

class SOUploadedFileAdapter(
        context: Context,
        private val listener: View.OnClickListener,
        private val retryListener: View.OnClickListener
) : RecyclerAdapter<UploadedFile>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return SOUploadedFileItemView(context)
    }

    override fun onBindItemView(view: View, position: Int) {
        // Views of any other class are left unbound.
        if (view is SOUploadedFileItemView) {
            view.bind(items[position], listener, retryListener)
        }
    }
}
