/*
 * Lets the user pick one engineer from a single-choice list and reports the pick to a callback.
 * onCreate inflates the layout, loads the engineer list into the adapter and pre-toggles the row
 * whose name matches the passed name. Row taps store name, id and picture in the selected fields,
 * and the OK button reads them after dismissing the dialog; the companion show builds and shows
 * the dialog in one call.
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
import com.zensavia.sds.entity.BriefEngineer

class SelectFEInvDialog(
    context: Context,
    userNameSelected: String,
    engineers: List<BriefEngineer>,
    val handler: ((userNameSet: String, userIdSet: Int?, userImageLink: String?) -> Unit)
) : AlertDialog(context) {

    private lateinit var feInvUserAdapter: FEInvUserAdapter
    lateinit var setUserBtn: Button
    lateinit var cancelBtn: Button
    lateinit var recyclerView: RecyclerView

    /**
     * Filled only by row taps; the pre-toggled row does not set them, so OK without a tap calls no
     * handler.
     */
    var selectedUserName: String? = null
    var selectedUserId: Int? = null
    var selectedUserImage: String? = null

    var engineerList: List<BriefEngineer> = engineers
    var chosenUserName: String = userNameSelected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.working_schedule_user_selection_dialog)

        recyclerView = findViewById(R.id.working_schedule_userlist_rv)!!
        setUserBtn = findViewById(R.id.working_schedule_set_userlist_ok_btn)!!
        cancelBtn = findViewById(R.id.working_schedule_set_userlist_cancel_btn)!!

        feInvUserAdapter = FEInvUserAdapter(context)
        feInvUserAdapter.items = engineerList
        feInvUserAdapter.choiceMode = ChoiceMode.SINGLE
        recyclerView.adapter = feInvUserAdapter

        // Matching takes the first engineer with that name, so duplicate names preselect the
        // earliest one.
        val index = feInvUserAdapter.items.indexOfFirst {
            it.name == chosenUserName
        }
        feInvUserAdapter.toggleItemView(index)
        feInvUserAdapter.setOnClick { _, index ->
            selectedUserName = engineerList[index].name
            selectedUserId = engineerList[index].id
            selectedUserImage = engineerList[index].profile_pic
        }

        cancelBtn.setOnClickListener {
            this.dismiss()
        }

        setUserBtn.setOnClickListener {
            this.dismiss()
            // A missing image still reports the pick, passing the literal string "null" in its
            // place; a missing name or id reports nothing.
            if (selectedUserName != null && selectedUserId != null && selectedUserImage != null) {
                handler(selectedUserName!!, selectedUserId!!, selectedUserImage!!)
            } else if (selectedUserName != null && selectedUserId != null && selectedUserImage == null) {
                handler(selectedUserName!!, selectedUserId!!, "null")
            }
        }

    }

    companion object {
        fun show(
            activity: Activity,
            userNameSelected: String,
            feInvUser: List<BriefEngineer>,
            handler: ((userNameSet: String, userIdSet: Int?, userImageLink: String?) -> Unit)
        ): SelectFEInvDialog {
            // The dialog is shown before returning, so callers get an instance that is already on
            // screen.
            val dialog = SelectFEInvDialog(activity, userNameSelected, feInvUser, handler)
            dialog.show()
            return dialog
        }
    }
}
