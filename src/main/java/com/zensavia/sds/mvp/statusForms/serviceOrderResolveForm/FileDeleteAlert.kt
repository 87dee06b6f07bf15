/*
 * Builds the confirm dialog for removing an uploaded file: yes subtracts the file's size from
 * totalFileSize, removes it from the files adapter and refreshes the list, while no leaves
 * everything unchanged.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

internal class FileDeleteAlert(private val activity: ServiceOrderResolveFormActivity,
                               private val file: kotlin.jvm.internal.Ref.ObjectRef<com.zensavia.sds.entity.UploadedFile>): (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.positiveButton(android.R.string.yes) {
            with(activity) {
                totalFileSize -= file.element.fileSize
                filesAdapter.items.remove(file.element)
                filesAdapter.notifyDataSetChanged()
            }
        }
        alert.negativeButton(android.R.string.no) {
        }
    }


}
