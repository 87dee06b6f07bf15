/*
 * Lets the user send chosen inventory items to a destination. onCreate copies the items passed in
 * the intent into CiSelected objects, asks the presenter for destinations and a letterhead, and
 * wires the spinners and text fields. showDestination, showAssignee and showLetterHead fill the
 * screen; their spinner listeners write ids into ciTrxForm, and choosing a destination requests
 * its assignees. Every selection or text change reruns updateResolveBtn to enable or disable
 * confirm. The confirm click fills the remaining form fields and hands ciTrxForm to the presenter,
 * while the file-level transferItem set also holds the items.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.AssigneeData
import com.zensavia.sds.entity.CiListing
import com.zensavia.sds.entity.CiSelected
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.LetterHeadData
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventorySel
import com.zensavia.sds.mvp.Inventory.InventoryListing.itemSelected
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt

import fr.ganfra.materialspinner.MaterialSpinner

import javax.inject.Inject

import org.jetbrains.anko.alert

/**
 * File-level set that outlives the activity, so onCreate, the confirm click and transferSuccess
 * each clear it. Being a set, it keeps one of any CiSelected entries that compare equal.
 */
var transferItem: MutableSet<CiSelected> = mutableSetOf()

class InventoryTransferActivity : BaseActivity(), IInventoryTransferView, AdapterView.OnItemSelectedListener, TextWatcher {

    companion object {
        val TAG = javaClass.simpleName

        /**
         * Puts the chosen items under CI_SELECTED and the organization id under ORG_ID; the cast
         * means callers must pass an ArrayList.
         */
        fun show(activity: Activity, organizationId: Int, itemsSelected: MutableList<InventorySel>) {
            val intent = Intent(activity, InventoryTransferActivity::class.java)
            intent.putExtra("CI_SELECTED", itemsSelected as ArrayList<InventorySel>)
            intent.putExtra("ORG_ID", organizationId)
            activity.startActivity(intent)
        }
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }

    lateinit var userTypeLbl: TextView
    lateinit var destinationLbl: TextView
    lateinit var assigneeLbl: TextView

    lateinit var confirmBtn: Button
    lateinit var cnNo: TextInputLayout
    lateinit var transport: TextInputLayout
    lateinit var remark: TextInputLayout
    lateinit var userCategorySpinner: MaterialSpinner
    lateinit var destinationSpinner: MaterialSpinner
    lateinit var assigneeSpinner: MaterialSpinner

    @Inject
    lateinit var presenter: IInventoryTransferPresenter

    // Built empty in onCreate and filled in pieces: spinner listeners set destinationLocationId
    // and assigneeId as choices change, and the confirm click sets the rest just before
    // submitting.
    lateinit var ciTrxForm: CiTrxForm
    var ciSelected: CiSelected? = null
    // Stays null until showLetterHead delivers at least one letterhead; while it is null, the
    // confirm click shows an alert instead of submitting.
    var letterheadId: Int? = null
    var ciList: CiListing? = null

    var destinationName: String? = null
    var assigneeName: String? = null
    // Snapshot of transferItem taken in onCreate; the form is sent from this list, so clearing
    // transferItem before submitting does not empty the request.
    var items: MutableList<CiSelected> = mutableListOf()
    var userType: String = "inventory"

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_inv_transfer)
        // Injection has to run before presenter is used below; the module gets this activity as
        // the view the presenter reports to.
        DaggerInventoryTransferComponent.builder()
                .applicationComponent(Application.component)
                .inventoryTransferModule(InventoryTransferModule(this))
                .build()
                .inject(this)

        setSupportActionBar(bind(R.id.toolbar))
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.transfer_title)

        transferItem.clear()

        val mItemSelected: MutableList<InventorySel> = intent.getSerializableExtra("CI_SELECTED") as MutableList<InventorySel>
        val orgId = intent.getIntExtra("ORG_ID", 0)
        val orgName = intent.getStringExtra("ORG_NAME")
        Log.d("itemselectCi", "" + mItemSelected)
        Log.d("org", "" + orgId)

        ciTrxForm = CiTrxForm()
        confirmBtn = bind(R.id.confirm_btn)
        cnNo = bind(com.zensavia.ssd.fe.china1.R.id.cn_no_input)
        transport = bind(com.zensavia.ssd.fe.china1.R.id.transporter_input)
        remark = bind(R.id.misc_input)
        userTypeLbl = bind(R.id.user_type_tv)
        destinationLbl = bind(R.id.destination_tv)
        assigneeLbl = bind(R.id.assignee_tv)

        Log.d("orgname", "$orgName")
        Log.d("orgId", "$orgId")

        userTypeLbl.text = getString(R.string.user_type_title) + "*"
        destinationLbl.text = getString(R.string.destination_title) + "*"
        // Copies the serial number, name, condition and SO number of each chosen item into a new
        // CiSelected.
        for (ci in mItemSelected) {
            ciSelected = CiSelected()
            ciSelected!!.ciSN = ci.ciSn
            ciSelected!!.ciName = ci.ciName
            ciSelected!!.ciCondition = ci.ciCondition
            ciSelected!!.soNo = ci.soNo
            transferItem.add(ciSelected!!)
        }
        items = transferItem.toMutableList()

        // The spinner contents and letterheadId are set only when showDestination and
        // showLetterHead are called with results.
        presenter.loadDestination(true)
        presenter.getLetterhead(orgId)

        userCategorySpinner = findViewById(R.id.user_category_selection)
        destinationSpinner = findViewById(R.id.destination_selection)
        assigneeSpinner = findViewById(R.id.assignee_selection)

        showUserCategory()

        confirmBtn.setOnClickListener {

            // String templates turn a missing EditText into the text null rather than failing.
            ciTrxForm.transferType = ""
            ciTrxForm.organizationId = orgId
            ciTrxForm.cnNo = "${cnNo.editText?.text}"
            ciTrxForm.configItems = items.toMutableList()
            ciTrxForm.transporter = "${transport.editText?.text}"
            ciTrxForm.remark = "${remark.editText?.text}"
            // This value is always replaced below by a label chosen from the category position: 1
            // gives Inventory, 2 gives FE, and any other position gives Inventory.
            ciTrxForm.deliverTo = destinationSpinner.selectedItem.toString()

            if (userCategorySpinner.selectedItemPosition == 1) {
                ciTrxForm.deliverTo = "Inventory"
            } else if (userCategorySpinner.selectedItemPosition == 2) {
                ciTrxForm.deliverTo = "FE"
            } else {
                ciTrxForm.deliverTo = "Inventory"
            }

            // Without a letterhead the form is not sent; the alert offers only OK, so the user
            // stays on the screen.
            if (letterheadId == null) {
                alert(getString(R.string.no_letterhead_dialog_msg), getString(R.string.ci_transfer_dialog_title)) {
                    positiveButton(android.R.string.ok) { }
                }.show()
            } else {

                ciTrxForm.letterheadId = letterheadId

                // The shared set is emptied before the request is made; the form already holds its
                // own copy built from items.
                transferItem.clear()
                presenter.confirmTransfer(ciTrxForm)
            }

            Log.d("ciForm", "" + ciTrxForm)
            Log.d("ciForm2", "" + ciTrxForm)
        }

        confirmBtn.disableIt()
        confirmBtn.setBackgroundResource(R.drawable.circle_button_disable)
        confirmBtn.alpha = 0.75f

        // Only the CN and transporter fields are watched, so typing a remark never changes the
        // button state.
        cnNo.editText?.addTextChangedListener(this)
        transport.editText?.addTextChangedListener(this)
        // Keep touches on the remark field from being taken by the scrolling parent
        remark.editText?.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking keeps only the action code, so multi-pointer events still match. On finger
            // lift the parent may intercept again, and returning false lets the EditText still
            // handle the touch.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    // Closes the screen and empties the shared set, so submitted items are not carried into a
    // later transfer.
    override fun transferSuccess() {
        finish()
        transferItem.clear()
    }

    // Keeps the id of the last letterhead in the list. An empty list leaves letterheadId
    // unchanged, so with no earlier value the confirm click keeps showing the no-letterhead alert.
    override fun showLetterHead(letterHead: List<LetterHeadData>) {
        letterHead.forEach { letterheadId = it.letterHeadId }
    }

    override fun onBackPressed() {

        super.onBackPressed()
        itemSelected.clear()
        finish()
    }

    override fun showDestination(destination: List<DestinationData>) {

        Log.d("itemDesData", "destinationData " + destination)

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, destination)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        destinationSpinner.adapter = adapter
        destinationSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A chosen destination stores its id and requests assignees for the current
                // userType. A negative position clears the destination and assignee and empties
                // the assignee spinner.
                if (position >= 0) {
                    val destination = adapter.getItem(position)
                    Log.d("itemDes", "destination " + destination)
                    ciTrxForm.destinationLocationId = destination?.destinationId
                    destinationName = destination?.name
                    presenter.loadAssignee(userType, destination!!)
                } else {
                    ciTrxForm.destinationLocationId = null
                    ciTrxForm.assigneeId = null
                    destinationName = null
                    assigneeSpinner.adapter = ArrayAdapter(this@InventoryTransferActivity, android.R.layout.simple_spinner_item, emptyList<AssigneeData>())
                }
                updateResolveBtn()
            }
        })
    }

    // Replaces the assignee list. Choosing an entry stores its userId in the form, and a negative
    // position clears it.
    override fun showAssignee(assignee: List<AssigneeData>) {

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, assignee)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        assigneeSpinner.adapter = adapter
        assigneeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    val assignee = adapter.getItem(position)
                    ciTrxForm.assigneeId = assignee?.userId
                    assigneeName = assignee?.fullName
                } else {
                    ciTrxForm.assigneeId = null
                    assigneeName = null
                }
                updateResolveBtn()
            }
        })
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {

        updateResolveBtn()
    }


    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }

    // Enables the confirm button only when every required field is filled in
    fun updateResolveBtn() {

        Log.d("formd", "$ciTrxForm")

        // Counts missing inputs. With category position 1, CN and transporter text are required,
        // and a field that is filled has its error cleared. A visible destination needs position 1
        // or higher. With category 2, a visible assignee needs that too. Example: category 1, CN
        // empty, transporter filled and destination at 0 gives a count of 2, so the button stays
        // disabled.
        var noOfEmptyText = 0

        if (userCategorySpinner.selectedItemPosition == 1) {
            if (findViewById<TextInputLayout>(R.id.cn_no_input).editText?.text?.isEmpty()!!) {
                noOfEmptyText += 1
            } else {
                findViewById<TextInputLayout>(R.id.cn_no_input).error = null
            }

            if (findViewById<TextInputLayout>(R.id.transporter_input).editText?.text?.isEmpty()!!) {
                noOfEmptyText += 1
            } else {
                findViewById<TextInputLayout>(R.id.transporter_input).error = null
            }
        }

        if (findViewById<LinearLayout>(R.id.destination_layout).visibility == View.VISIBLE && destinationSpinner.selectedItemPosition < 1) {
            noOfEmptyText += 1
        }

        if (userCategorySpinner.selectedItemPosition == 2 && findViewById<LinearLayout>(R.id.assignee_layout).visibility == View.VISIBLE && assigneeSpinner.selectedItemPosition < 1) {
            noOfEmptyText += 1
        }

        if (noOfEmptyText == 0) {
            confirmBtn.enableIt()
            confirmBtn.setBackgroundResource(R.drawable.circle_button)
            confirmBtn.alpha = 1.0f
        } else {
            confirmBtn.disableIt()
            confirmBtn.setBackgroundResource(R.drawable.circle_button_disable)
            confirmBtn.alpha = 0.75f
        }
    }

    // Fills the category spinner with INV and FE and presets it from the conditions of the shared
    // itemSelected items. The listener adjusts hints and required markers to the chosen category.
    fun showUserCategory() {

        var spinnerArrays = arrayListOf<String>()
        spinnerArrays.add("INV")
        spinnerArrays.add("FE")

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerArrays)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        userCategorySpinner.adapter = adapter

        // The selection follows the last item checked, but once a Faulty or OBF item locks the
        // spinner to INV and disables it, it stays so. A null ciCondition throws on the !!.
        for (item in itemSelected) {
            if (item.ciCondition!! == "Faulty" || item.ciCondition == "OBF") {
                userCategorySpinner.setSelection(1)
                userCategorySpinner.isEnabled = false
                userCategorySpinner.isClickable = false
            } else if (userCategorySpinner.isEnabled) {
                userCategorySpinner.setSelection(0)
            }
        }

        userCategorySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {}
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

                // Position 1 switches userType to fe, drops the required star from CN and
                // transporter and adds it to assignee. Position 0 and any other value restore
                // inventory and the opposite markers.
                if (p2 == 1) {
                    userType = "fe"
                    cnNo.hint = getString(R.string.cn_no_title)
                    transport.hint = getString(R.string.transporter_title)
                    assigneeLbl.text = getString(R.string.assignee_title) + "*"
                } else if (p2 == 0) {
                    userType = "inventory"
                    cnNo.hint = getString(R.string.cn_no_title) + "*"
                    transport.hint = getString(R.string.transporter_title) + "*"
                    assigneeLbl.text = getString(R.string.assignee_title)
                } else {
                    userType = "inventory"
                    cnNo.hint = getString(R.string.cn_no_title) + "*"
                    transport.hint = getString(R.string.transporter_title) + "*"
                    assigneeLbl.text = getString(R.string.assignee_title)
                }

                // Resetting destination and assignee drops choices made under the previous
                // category, and the button state is then checked again.
                destinationSpinner.setSelection(0)
                assigneeSpinner.setSelection(0)
                updateResolveBtn()
            }
        })
    }
}
