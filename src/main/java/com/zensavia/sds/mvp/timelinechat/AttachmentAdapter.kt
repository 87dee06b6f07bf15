package com.zensavia.sds.mvp.timelinechat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.UploadedFileItemView

/**
 * Files attached to the next chat message, shown as a strip above the input.
 */
class AttachmentAdapter(
        context: Context,
        private val listener: View.OnClickListener,
        private val retryListener: View.OnClickListener
) : RecyclerAdapter<UploadedFile>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = UploadedFileItemView(context)

    override fun onBindItemView(view: View, position: Int) {
        if (view is UploadedFileItemView) {
            view.bind(items[position], listener, retryListener)
        }
    }
}
