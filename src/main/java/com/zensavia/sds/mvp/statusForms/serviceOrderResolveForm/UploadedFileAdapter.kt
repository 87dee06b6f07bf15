/*
 * Shows a list of UploadedFile items, creating an UploadedFileItemView for each row and binding
 * the item at that position with the two click listeners given to the constructor.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.UploadedFile

class UploadedFileAdapter(
        context: Context,
        private val listener: View.OnClickListener,
        private val retryListener: View.OnClickListener
) : RecyclerAdapter<UploadedFile>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = UploadedFileItemView(context)

    override fun onBindItemView(view: View, position: Int) {
        // Views of any other type are left unbound.
        if (view is UploadedFileItemView) {
            view.bind(items[position], listener, retryListener)
        }
    }
}
