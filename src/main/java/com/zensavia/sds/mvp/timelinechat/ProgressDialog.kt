/*
 * Builds a dialog that shows the progress_dialog layout over a transparent window background.
 */
package com.zensavia.sds.mvp.timelinechat

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.zensavia.sds.R

class ProgressDialog {
    companion object {

        fun progressDialog(context: Context): Dialog {
            val dialog = Dialog(context)

            dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.progress_dialog, null))
            // The back button and outside taps cannot close it, so the caller must dismiss it.
            dialog.setCancelable(false)

            // The !! throws if the dialog has no window.
            val window = dialog.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            return dialog
        }
    }
}
