/*
 * Shows a single-choice list of working-schedule users in an alert dialog and reports the picked
 * user to a caller-supplied callback. onCreate fills the adapter and highlights the preselected
 * user. Tapping a row stores that user's name, id and picture in the selected fields, and the
 * confirm button dismisses the dialog, reads those fields and invokes the handler. The companion
 * show builds and shows the dialog in one call.
 */
package com.zensavia.sds.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.R
import com.zensavia.sds.entity.WorkingScheduleUser

class WorkingScheduleFilterByUserDialog(context: Context,userNameSelected:String,users:List<WorkingScheduleUser>,val handler:(String,Int,String)->Unit):AlertDialog(context){
    lateinit var recyclerView:RecyclerView
    lateinit var setUserBtn:Button
    lateinit var cancelBtn:Button
    var workingScheduleUser:List<WorkingScheduleUser> = users
    var chosenUserName:String = userNameSelected
    /**
     * These stay null until a row is tapped, so the highlighted preselection alone never reaches
     * the handler.
     */
    var selectedUserName:String? = null
    var selectedUserId:Int? = null
    var selectedUserImage:String? = null
    private lateinit var workingScheduleUserAdapter:WorkingScheduleUserAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.working_schedule_user_selection_dialog)
        recyclerView = findViewById(R.id.working_schedule_userlist_rv)!!
        setUserBtn = findViewById(R.id.working_schedule_set_userlist_ok_btn)!!
        cancelBtn = findViewById(R.id.working_schedule_set_userlist_cancel_btn)!!
        workingScheduleUserAdapter = WorkingScheduleUserAdapter(getContext())
        workingScheduleUserAdapter.items = workingScheduleUser
        workingScheduleUserAdapter.choiceMode = ChoiceMode.SINGLE
        recyclerView.adapter = workingScheduleUserAdapter
        // toggle the user whose name matches the currently chosen one (-1 if none)
        val index = workingScheduleUserAdapter.items.indexOfFirst { it.username == chosenUserName }
        workingScheduleUserAdapter.toggleItemView(index)
        // The user is looked up in the dialog's own list by the clicked position.
        workingScheduleUserAdapter.setOnClick { _, position ->
            selectedUserName = workingScheduleUser[position].username
            selectedUserId = workingScheduleUser[position].userId
            selectedUserImage = workingScheduleUser[position].userProfilePic
        }
        // Cancel closes the dialog without calling the handler.
        cancelBtn.setOnClickListener {
            dismiss()
        }
        setUserBtn.setOnClickListener {
            dismiss()
            // The handler runs only when both name and id are set. A missing picture is sent as
            // the literal string "null", and with no tapped row the dialog closes without a
            // callback.
            if (selectedUserName != null && selectedUserId != null && selectedUserImage != null){
                handler(selectedUserName!!,selectedUserId!!,selectedUserImage!!)
            }
            else {
                if (selectedUserName != null && selectedUserId != null && selectedUserImage == null) {
                    handler(selectedUserName!!, selectedUserId!!, "null")
                }
            }
        }
    }

    companion object {
        fun show(
                activity: Activity,
                userNameSelected:String,
                workingScheduleUser:List<WorkingScheduleUser>,
                handler: (String,Int,String) -> Unit
        ): WorkingScheduleFilterByUserDialog {
            // Returns the already-shown dialog so the caller can keep or dismiss it.
            val dialog = WorkingScheduleFilterByUserDialog(activity,userNameSelected,workingScheduleUser,handler)
            dialog.show()
            return dialog
        }
    }
}
