/*
 * Lets the user edit one outbound transaction's CN number, transporter, misc note, user type,
 * destination and assignee, then submit it through the injected presenter. onCreate reads the
 * selected transaction from the launching intent and asks the presenter for its child rows, stored
 * form values and destinations. The presenter answers through the view callbacks:
 * showOutboundChild builds the user-type spinner, showDestination fills destinations, and choosing
 * a destination makes the presenter load assignees into showAssignee. Every text change and
 * spinner pick reruns updateResolveBtn, which enables the update button only when the fields
 * required for the current user type are filled.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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

import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.AssigneeData
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.OutboundDataChild
import com.zensavia.sds.entity.OutboundDataParent
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundActivity
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundSelected
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt

import fr.ganfra.materialspinner.MaterialSpinner

import java.io.Serializable

import javax.inject.Inject

/**
 * The class implements OnItemSelectedListener and TextWatcher itself, but only the TextWatcher
 * callbacks are used; each spinner gets its own anonymous listener.
 */
class OutboundEditActivity : BaseActivity(), IOutboundEditView, AdapterView.OnItemSelectedListener, TextWatcher {

    @Inject
    lateinit var presenter: IOutboundEditPresenter
    /**
     * The form collects the values sent to presenter.confirmUpdate; destinationId and assigneeId
     * are set by the spinner listeners, the text fields only when update is pressed.
     */
    lateinit var outboundEditForm: OutboundEditForm

    lateinit var trxNo: TextView
    lateinit var cnNo: TextInputLayout
    lateinit var transporter: TextInputLayout
    lateinit var misc: TextInputLayout
    lateinit var updateBtn: Button
    lateinit var destinationUserLbl: TextView
    lateinit var destinationLbl: TextView
    lateinit var assigneeLbl: TextView
    lateinit var userTypeSpinner: MaterialSpinner
    lateinit var destinationSpinner: MaterialSpinner
    lateinit var assigneeSpinner: MaterialSpinner
    var itemsSelected: OutboundSelected? = null

    private var profile: ProfileRes? = null
    /**
     * Sent unchanged as the form's operation on every update.
     */
    var operation: String = "UPDATE_OUTBOUND_CI"
    var destinationList: List<DestinationData> = ArrayList()
    var assigneeList: List<AssigneeData> = ArrayList()
    var outboundChild: MutableList<OutboundDataChild> = ArrayList()
    /**
     * Passed to presenter.loadAssignee; the user-type listener sets it to "fe" only for position
     * 1, and to "inventory" otherwise.
     */
    var userType: String = "inventory"
    /**
     * While true, the next user-type selection callback only resets this flag instead of clearing
     * destination, assignee and text fields, so selections made during setup keep loaded values.
     */
    var firstLoad: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.outbound_edit)
        DaggerOutboundEditComponent.builder().applicationComponent(Application.component).outboundEditModule(OutboundEditModule(this)).build().inject(this)

        val toolbar = bind<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val titleTv = findViewById<TextView>(R.id.toolbar_title)
        titleTv.text = getString(R.string.edit)

        // The extra is written by show() in the companion; the cast and the later !! uses fail if
        // the activity is started without it.
        itemsSelected = intent.getSerializableExtra("OUTBOUND_SELECTED") as OutboundSelected
        Log.d("itemOutboundedit", "" + itemsSelected)
        outboundEditForm = OutboundEditForm()
        trxNo = bind(R.id.trx_no)
        cnNo = bind(com.zensavia.ssd.fe.china1.R.id.cn_no_input)
        transporter = bind(com.zensavia.ssd.fe.china1.R.id.transporter_input)
        misc = bind(R.id.misc_input)
        updateBtn = bind(R.id.update_btn)
        firstLoad = true
        destinationUserLbl = bind(R.id.user_type_tv)
        destinationLbl = bind(R.id.destination_tv)
        assigneeLbl = bind(R.id.assignee_tv)
        // These three requests are made before the spinner fields are assigned, so the view
        // callbacks they lead to depend on the spinners being set by the time they arrive.
        presenter.loadOutboundChild(itemsSelected?.trxNo!!)
        presenter.loadOutboundForm(itemsSelected!!)
        presenter.loadDestination()

        userTypeSpinner = findViewById(R.id.user_type_selection)
        destinationSpinner = findViewById(R.id.destination_selection)
        assigneeSpinner = findViewById(R.id.assignee_selection)
        trxNo.text = itemsSelected!!.trxNo

        // Text values are read from the inputs only at click time, while IDs already sit in the
        // form from the spinner listeners.
        updateBtn.setOnClickListener {
            outboundEditForm.trxNo = itemsSelected!!.trxNo.toString()
            outboundEditForm.cnNo =  cnNo.editText?.text.toString()
            outboundEditForm.transporter = transporter.editText?.text.toString()
            outboundEditForm.misc = misc.editText?.text.toString()
            outboundEditForm.operation = operation
            Log.d("transp", "" + outboundEditForm?.transporter)
            Log.d("transp2", "" + transporter.editText?.text)
            Log.d("formms", "" + outboundEditForm)
            presenter.confirmUpdate(outboundEditForm)
        }

        // The button starts disabled and only updateResolveBtn enables it.
        updateBtn.disableIt()
        updateBtn.setBackgroundResource(R.drawable.circle_button_disable)
        updateBtn.alpha = 0.75f
        // All three inputs share this activity as watcher, so any edit, including
        // renderOutboundEdit filling them, re-checks the button.
        cnNo.editText?.addTextChangedListener(this)
        transporter.editText?.addTextChangedListener(this)
        misc.editText?.addTextChangedListener(this)

        destinationUserLbl.text = getString(R.string.user_type_title) + "*"
        destinationLbl.text = getString(R.string.destination_title) + "*"

        // Keep the parent from intercepting scroll gestures while the misc field is touched
        misc.editText?.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        // Selections made while the screen is still loading don't clear the form
        val handler = Handler(Looper.getMainLooper())
        // A fallback that ends the loading phase after two seconds even if no user-type selection
        // callback has reset firstLoad.
        handler.postDelayed({
            firstLoad = false
        }, 2000)
    }

    override fun showDestination(destination: List<DestinationData>) {
        destinationList = destination.toMutableList()
        val destinationAdapter: ArrayAdapter<DestinationData> = ArrayAdapter(this, android.R.layout.simple_spinner_item, destinationList)
        destinationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        destinationSpinner.adapter = destinationAdapter
        // getIndex searches the spinner's items and returns 0 when nothing matches; the result is
        // shifted by one before selecting.
        destinationSpinner.setSelection(getIndex(destinationSpinner, itemsSelected?.destination.toString()) + 1)
        destinationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A non-negative position loads assignees for the current userType and the picked
                // destination, which leads to showAssignee.
                if (position >= 0) {
                    val item = destinationAdapter.getItem(position)
                    outboundEditForm.destinationId = item?.destinationId
                    presenter.loadAssignee(userType!!, item!!)
                } else {
                    // Clearing the destination also clears the assignee ID and empties the
                    // assignee spinner, so no assignee from an earlier destination stays selected.
                    outboundEditForm.destinationId = null
                    outboundEditForm.assigneeId = ""
                    assigneeSpinner.adapter = ArrayAdapter(
                            this@OutboundEditActivity, android.R.layout.simple_spinner_item, listOf<DestinationData>())
                }
                updateResolveBtn()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun showAssignee(assignee: List<AssigneeData>) {
        assigneeList = assignee.toMutableList()
        val assigneeAdapter: ArrayAdapter<AssigneeData> = ArrayAdapter(this, android.R.layout.simple_spinner_item, assigneeList)
        assigneeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        assigneeSpinner.adapter = assigneeAdapter
        // Preselects the stored assignee only if its name equals an entry's fullName; otherwise,
        // or when none was stored, position 0 is selected.
        if (!itemsSelected?.assignee.isNullOrEmpty()) {
            for (assignee in assigneeList!!) {
                if (itemsSelected?.assignee!! == assignee.fullName) {
                    Log.d("in3", "in")
                    assigneeSpinner.setSelection(getIndex(assigneeSpinner, itemsSelected?.assignee.toString()) + 1)
                }
            }
        } else {
            assigneeSpinner.setSelection(0)
        }
        assigneeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    val item = assigneeAdapter.getItem(position)
                    outboundEditForm.assigneeId = item?.userId.toString()
                } else {
                    outboundEditForm.assigneeId = ""
                }
                updateResolveBtn()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Builds the user-type choices from the loaded child rows, so it runs from showOutboundChild
     * once those rows arrive.
     */
    private fun showUserType() {
        val userList: MutableList<String> = ArrayList()
        // firstOrNull() logs "null" if no child rows were delivered, and ciCondition!!
        // throws on a child with a null condition.
        Log.d("1st", outboundChild.firstOrNull()?.ciCondition.toString())
        // Counts child rows whose condition contains "Faulty" or "OBF"; one such row is enough to
        // lock the choice to INV.
        var count = 0
        for(outboundChild2 in outboundChild){
            if(outboundChild2.ciCondition!!.contains("Faulty") || outboundChild2.ciCondition!!.contains("OBF")){
                count += 1
            }
        }
        // Starting position when no assignee is stored; with an assignee the loop below sets it
        // from assigneeType.
        var position = 1

        if(count == 0){
            userList.add("INV")
            userList.add("FE")
            if (itemsSelected?.assignee != null){
                position = 0
                // The last entry in assigneeType decides the position. For example ["inventory",
                // "fe"] gives 2, while ["fe", "other"] gives 0 because the final entry matches
                // neither word.
                for (assType in itemsSelected?.assigneeType.orEmpty()){
                    if (assType.contains("inventory", true)){
                        position = 1
                    }
                    else if (assType.contains("fe", true)){
                        position = 2
                    }
                    else {
                        position = 0
                    }
                }
            }
        }else{
            // With only INV offered, the spinner is disabled so the user can't switch types.
            userList.add("INV")
            userTypeSpinner.isEnabled = false
            userTypeSpinner.isClickable = false
        }
        val userAdapter: ArrayAdapter<String> = ArrayAdapter(this, android.R.layout.simple_spinner_item, userList)
        userAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        userTypeSpinner.adapter = userAdapter
        // Set just before setSelection so the callback that selection triggers is absorbed instead
        // of clearing the fields just loaded.
        firstLoad = true
        userTypeSpinner.setSelection(position)
        userTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 1 marks the assignee label as required, while positions 0 and anything
                // else mark CN number and transporter as required and set userType to "inventory".
                when (position) {
                    0 -> {
                        userType = "inventory"
                        cnNo.hint = getString(R.string.cn_no_title) + "*"
                        transporter.hint = getString(R.string.transporter_title) + "*"
                        assigneeLbl.text = getString(R.string.assignee_title)
                    }
                    1 -> {
                        userType = "fe"
                        cnNo.hint = getString(R.string.cn_no_title)
                        transporter.hint = getString(R.string.transporter_title)
                        assigneeLbl.text = getString(R.string.assignee_title) + "*"
                    }
                    else -> {
                        userType = "inventory"
                        cnNo.hint = getString(R.string.cn_no_title) + "*"
                        transporter.hint = getString(R.string.transporter_title) + "*"
                        assigneeLbl.text = getString(R.string.assignee_title)
                    }
                }
                // After loading, a user-driven change of type resets destination and assignee to
                // position 0 and clears all three text fields, so values from the earlier type
                // don't carry over.
                if (!firstLoad){
                    destinationSpinner.setSelection(0)
                    assigneeSpinner.setSelection(0)
                    cnNo.editText?.setText("")
                    transporter.editText?.setText("")
                    misc.editText?.setText("")
                } else {
                    firstLoad = false
                }
                updateResolveBtn()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    override fun showUpdateOutboundDetail(outbound: OutboundDataParent) {
        finish()
    }

    /**
     * Rows are appended, not replaced, so a second delivery adds duplicates before the spinner is
     * rebuilt.
     */
    override fun showOutboundChild(child: List<OutboundDataChild>) {
        for (childs in child){
            outboundChild.add(childs)
        }
        showUserType()
        Log.d("childlistt", outboundChild.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Only the final text state matters, so the button check runs after each change.
     */
    override fun afterTextChanged(s: Editable?) {
        updateResolveBtn()
    }

    /**
     * Sets the update button's enabled state, background and opacity from the user-type position,
     * the text inputs and the destination and assignee spinners.
     */
    fun updateResolveBtn(){
        var resolveGuard = false
        // Position 0 always keeps the button disabled.
        if (userTypeSpinner.selectedItemPosition == 0){
            resolveGuard = true
        }
        // At position 1 both CN number and transporter must be non-empty; a filled field has its
        // error cleared.
        if(userTypeSpinner.selectedItemPosition == 1){
            if (findViewById<TextInputLayout>(R.id.cn_no_input).editText?.text!!.isEmpty()){
                resolveGuard = true
            }else{
                findViewById<TextInputLayout>(R.id.cn_no_input).error = null
            }
            if (findViewById<TextInputLayout>(R.id.transporter_input).editText?.text!!.isEmpty()){
                resolveGuard = true
            }else{
                findViewById<TextInputLayout>(R.id.transporter_input).error = null
            }
        }else if(userTypeSpinner.selectedItemPosition == 2){
            // At position 2 an assignee must be chosen, at position 1 or higher, but only while
            // the assignee layout is visible.
            if (findViewById<LinearLayout>(R.id.assignee_layout).visibility == View.VISIBLE){
                if (assigneeSpinner.selectedItemPosition < 1){
                    resolveGuard = true
                }
            }
        }
        // A visible destination layout needs a destination at position 1 or higher. Example:
        // position 2, assignee at 3, destination at 0 leaves the button disabled.
        if ((findViewById<LinearLayout>(R.id.destination_layout).visibility == View.VISIBLE && destinationSpinner.selectedItemPosition < 1) || resolveGuard){
            updateBtn.disableIt()
            updateBtn.setBackgroundResource(R.drawable.circle_button_disable)
            updateBtn.alpha = 0.75f
        }else{
            updateBtn.enableIt()
            updateBtn.setBackgroundResource(R.drawable.circle_button)
            updateBtn.alpha = 1f
        }
    }

    /**
     * Returns the submitted form under OUTBOUND_EDIT with RESULT_OK, then opens the outbound list
     * and closes this screen.
     */
    override fun goToOutboundList() {
        intent.putExtra(OUTBOUND_EDIT, outboundEditForm as Serializable)
        setResult(Activity.RESULT_OK, intent)
        OutboundActivity.show(this)
        finish()
    }

    /**
     * Setting the text fires the shared TextWatcher, so the button state is re-checked after the
     * stored values load.
     */
    override fun renderOutboundEdit(items: OutboundSelected) {
        cnNo.editText?.setText(items.cnNo)
        transporter.editText?.setText(items.transporter)
        misc.editText?.setText(items.misc)
    }

    /**
     * Compares each item's toString() to the text ignoring case and returns the first match; 0 is
     * returned both for a match at index 0 and for no match.
     */
    private fun getIndex(spinner: MaterialSpinner, myString: String): Int {
        for (i in 0 until spinner.count) {
            if (spinner.getItemAtPosition(i).toString().equals(myString, ignoreCase = true)) {
                return i
            }
        }
        return 0
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun attachPresenter(recreated: Boolean) {}

    override fun deattachPresenter() {}

    companion object {
        val OUTBOUND_EDIT = "outbound_edit"
        val TAG = javaClass.simpleName
        /**
         * Stores the selection under the same "OUTBOUND_SELECTED" key that onCreate reads.
         */
        fun show(activity: Activity, itemSelected: OutboundSelected) {
            val intent = Intent(activity, OutboundEditActivity::class.java)
            intent.putExtra("OUTBOUND_SELECTED", itemSelected)
            activity.startActivity(intent)
        }
    }
}
