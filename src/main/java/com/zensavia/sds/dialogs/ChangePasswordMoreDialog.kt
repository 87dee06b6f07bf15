/*
 * Shows a bottom sheet offering a password reset. The companion show builds and displays the
 * sheet, and onCreate inflates the layout and wires the single button, which runs the caller's
 * handler and then closes the sheet.
 */
package com.zensavia.sds.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zensavia.sds.R

class ChangePasswordMoreDialog(context: Context, val handler: () -> Unit) :
    BottomSheetDialog(context) {

    lateinit var resetPassword: Button

    companion object {
        fun show(activity: Activity, handler: () -> Unit): ChangePasswordMoreDialog {
            val dialog = ChangePasswordMoreDialog(activity, handler)
            dialog.show()
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_password_more_dialog)

        // The button only exists after setContentView above, so this lookup must stay after it.
        resetPassword = findViewById(R.id.reset_password_button)!!

        resetPassword.setOnClickListener {
            // The handler runs before dismiss, so it still runs while the sheet is showing.
            handler()
            dismiss()
        }

    }
}
