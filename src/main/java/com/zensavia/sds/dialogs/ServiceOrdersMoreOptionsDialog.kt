/*
 * Bottom sheet that offers follow-on actions for a service order and reports the chosen one to the
 * caller as a DestinationUi value. The companion show builds and displays it. onCreate binds nine
 * buttons from the layout and wires each to call the handler with a fixed destination and then
 * close the sheet. It then makes a subset of buttons visible according to the order state it was
 * given. The sheet navigates nowhere itself; the caller decides what each destination leads to.
 */
package com.zensavia.sds.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zensavia.sds.R
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.DestinationUi
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States

/**
 * state picks which buttons are made visible. manualSignOffStatus matters only for the two resolve
 * states, where true keeps the sign-off button from being made visible.
 */
class ServiceOrdersMoreOptionsDialog(
    context: Context,
    val state: States,
    val manualSignOffStatus: Boolean,
    val handler: (DestinationUi) -> Unit
) : BottomSheetDialog(context) {

    lateinit var resolveOnSite: Button
    lateinit var resolveByPhone: Button
    lateinit var resolveByRemote: Button
    lateinit var resolve: Button
    lateinit var hold: Button
    lateinit var reassign: Button
    lateinit var setReminder: Button
    lateinit var followUp: Button
    lateinit var signOff: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.service_orders_more_options_dialog)
        // Each lookup is forced with !!, so if the layout lacks any of these ids, onCreate throws
        // instead of leaving a lateinit property unset.
        resolveOnSite = findViewById(R.id.resolve_on_site)!!
        resolveByPhone = findViewById(R.id.resolve_by_phone_btn)!!
        resolveByRemote = findViewById(R.id.resolve_by_remote_btn)!!
        resolve = findViewById(R.id.resolve_btn)!!
        hold = findViewById(R.id.hold_btn)!!
        reassign = findViewById(R.id.reassign_btn)!!
        setReminder = findViewById(R.id.remind_btn)!!
        followUp = findViewById(R.id.follow_up_btn)!!
        signOff = findViewById(R.id.signoff_btn)!!
        // Every listener calls the handler before dismiss, so the caller's reaction runs while the
        // sheet is still open. Resolve on site and plain resolve both map to RESOLVE_SCREEN.
        resolveOnSite.setOnClickListener {
            handler.invoke(DestinationUi.RESOLVE_SCREEN)
            dismiss()
        }
        resolve.setOnClickListener {
            handler.invoke(DestinationUi.RESOLVE_SCREEN)
            dismiss()
        }
        resolveByPhone.setOnClickListener {
            handler.invoke(DestinationUi.RESOLVE_BY_PHONE_SCREEN)
            dismiss()
        }
        resolveByRemote.setOnClickListener {
            handler.invoke(DestinationUi.RESOLVE_BY_REMOTE_SCREEN)
            dismiss()
        }
        hold.setOnClickListener {
            handler.invoke(DestinationUi.ON_HOLD_SCREEN)
            dismiss()
        }
        reassign.setOnClickListener {
            handler.invoke(DestinationUi.REASSIGN_SCREEN)
            dismiss()
        }
        setReminder.setOnClickListener {
            handler.invoke(DestinationUi.REMINDER_DIALOG)
            dismiss()
        }
        followUp.setOnClickListener {
            handler.invoke(DestinationUi.FOLLOWUP_SCREEN)
            dismiss()
        }
        signOff.setOnClickListener {
            handler.invoke(DestinationUi.SIGNOFF_SCREEN)
            dismiss()
        }

        // Show only the options that apply to the current order state
        when (state) {
            // Visibility is only ever switched to VISIBLE here, never hidden. Any button not named
            // for a state keeps the visibility the layout gives it, and so does every button for
            // states that fall to the else branch.
            States.NEW -> {
                reassign.visibility = View.VISIBLE
                setReminder.visibility = View.VISIBLE
            }
            States.RESOLVE_WITH_PARTS, States.RESOLVE_WITHOUT_PARTS -> {
                followUp.visibility = View.VISIBLE
                // Example: RESOLVE_WITH_PARTS with manualSignOffStatus false shows follow-up and
                // sign-off; with true it shows only follow-up.
                if (!manualSignOffStatus) signOff.visibility = View.VISIBLE
            }
            States.ACCEPT -> {
                resolveByPhone.visibility = View.VISIBLE
                resolveByRemote.visibility = View.VISIBLE
                reassign.visibility = View.VISIBLE
                setReminder.visibility = View.VISIBLE
            }
            States.EN_ROUTE -> {
                hold.visibility = View.VISIBLE
                resolveByPhone.visibility = View.VISIBLE
                reassign.visibility = View.VISIBLE
                setReminder.visibility = View.VISIBLE
            }
            States.CHECK_IN -> {
                setReminder.visibility = View.VISIBLE
            }
            States.HOLD_ON -> {
                resolveByPhone.visibility = View.VISIBLE
                reassign.visibility = View.VISIBLE
                setReminder.visibility = View.VISIBLE
            }
            States.ASSIGN -> {
                reassign.visibility = View.VISIBLE
                setReminder.visibility = View.VISIBLE
            }
            States.REASSIGN -> {
                reassign.visibility = View.VISIBLE
                setReminder.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    companion object {
        fun show(
            activity: Activity,
            state: States,
            manualSignOffStatus: Boolean,
            handler: (DestinationUi) -> Unit
        ): ServiceOrdersMoreOptionsDialog {
            // The activity serves as the dialog's context. The sheet is returned already showing,
            // so the caller can dismiss it later.
            val dialog = ServiceOrdersMoreOptionsDialog(activity, state, manualSignOffStatus, handler)
            dialog.show()
            return dialog
        }
    }

}
