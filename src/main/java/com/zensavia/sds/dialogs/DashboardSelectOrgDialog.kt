/*
 * Shows a dialog listing organizations with multiple choice, pre-checks any organizations passed
 * in as selected and reports the checked ones back. onCreate fills the adapter from orgs in their
 * given order. The update button turns the adapter's checked positions back into organizations by
 * indexing orgs, which works because both lists share that order.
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
import com.zensavia.sds.entity.Organization

/**
 * When handler is null, the update button only closes the dialog. When selectedOrgs is null, the
 * list opens with nothing checked.
 */
class DashboardSelectOrgDialog(
    context: Context,
    val handler: ((List<Organization>) -> Unit)? = null,
    val orgs: List<Organization>,
    val selectedOrgs: List<Organization>? = null
) :
    AlertDialog(context) {

    lateinit var recyclerView: RecyclerView
    lateinit var cancelBtn: Button
    private lateinit var orgsAdapter: OrganizationAdapter
    lateinit var updateChartBtn: Button

    companion object {
        fun show(
            activity: Activity,
            orgs: List<Organization>,
            selectedOrgs: List<Organization>? = null,
            handler: ((List<Organization>) -> Unit)? = null
        ): DashboardSelectOrgDialog {
            val dialog = DashboardSelectOrgDialog(activity, handler, orgs, selectedOrgs)
            dialog.show()
            return dialog
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_org_dialog)
        recyclerView = findViewById(R.id.orgs_recycler_view)!!
        cancelBtn = findViewById(R.id.set_cancel)!!
        updateChartBtn = findViewById(R.id.update_chart_btn)!!

        orgsAdapter = OrganizationAdapter(context)
        orgsAdapter.setItems(orgs.toMutableList())
        orgsAdapter.setChoiceMode(ChoiceMode.MULTIPLE)
        recyclerView.adapter = orgsAdapter

        // Previously chosen organizations are matched by id, so they may be different instances
        // from the ones in orgs. With orgs ids [7, 9, 12] and a selection holding id 12, position
        // 2 is toggled. Ids that are not found give -1 and are skipped.
        selectedOrgs?.forEach {
            val position = orgsAdapter.items.indexOfFirst { org ->
                org.id == it.id
            }
            if (position >= 0) {
                orgsAdapter.toggleItemView(position)
            }
        }

        updateChartBtn.setOnClickListener {
            // Each checked position indexes orgs directly. For example, checked positions [0, 2]
            // return the organizations with ids 7 and 12.
            val selectedOrgs = orgsAdapter.selectedItemViews.map {
                orgs[it]
            }
            handler?.invoke(selectedOrgs)
            dismiss()
        }
        // Cancelling dismisses without calling the handler.
        cancelBtn.setOnClickListener {
            dismiss()
        }
    }


}
