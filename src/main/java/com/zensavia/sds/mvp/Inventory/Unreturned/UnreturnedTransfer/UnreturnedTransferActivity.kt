/*
 * Screen that collects a return of selected configuration items: it copies the chosen items into
 * the shared returnItem set, loads destinations and a letterhead through the presenter, and fills
 * a ReturnForm from spinners and text fields. Spinner callbacks and the text watcher write into
 * returnCi as the user edits, and each change re-runs updateResolveBtn, which keeps the confirm
 * button disabled until a destination, a CN number and a transporter are present. On confirm the
 * click handler completes the form and refuses to send it while no letterhead id has arrived.
 * Otherwise it hands the form to the presenter, and returnSuccess closes the screen.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer

import android.app.Activity
import android.app.AlertDialog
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
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.AssigneeData
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.CiSelected
import com.zensavia.sds.entity.CiTransferResponse
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.LetterHeadData
import com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnSelect
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import fr.ganfra.materialspinner.MaterialSpinner
import javax.inject.Inject
import java.util.LinkedHashSet

// items collected for the return form
var returnItem: MutableSet<CiSelected> = LinkedHashSet()

class UnreturnedTransferActivity : BaseActivity(),
        IUnreturnedTransferView,
        AdapterView.OnItemSelectedListener,
        TextWatcher {

    companion object {
        val TAG = javaClass.simpleName

        /**
         * Starts the screen with the organization id and the selected items as extras; the cast
         * requires itemSelect to be an ArrayList, and any other List type throws
         * ClassCastException. No SITE_ID extra is put here, so onCreate reads 0 and sends a null
         * site.
         */
        fun show(activity: Activity, orgId: Int, itemSelect: List<UnreturnSelect>) {
            val intent = Intent(activity, UnreturnedTransferActivity::class.java)
            intent.putExtra("ORG_ID", orgId)
            intent.putExtra("CI_SELECT", itemSelect as ArrayList<UnreturnSelect>)
            activity.startActivity(intent)
        }
    }

    // Filled by the Dagger component in onCreate and must not be used before that injection runs.
    @Inject
    lateinit var presenter: IUnreturnedTransferPresenter
    // Passed to loadAssignee with each destination choice; the category listener only ever sets it
    // to "inventory".
    var userType = "inventory"
    // Set by showLetterHead from the first letterhead returned; while it is null, confirming shows
    // a dialog instead of submitting.
    var letterheadId: Int? = null

    lateinit var userCategorySpinner: MaterialSpinner
    lateinit var destinationSpinner: MaterialSpinner
    lateinit var assigneeSpinner: MaterialSpinner
    lateinit var cnNo: TextInputLayout
    lateinit var transport: TextInputLayout
    lateinit var misc: TextInputLayout
    lateinit var updateBtn: Button
    lateinit var destinationLbl: TextView
    lateinit var assigneeLbl: TextView
    lateinit var userTypeLbl: TextView

    // Scratch reference that onCreate points at a new CiSelected for each incoming item.
    var ciSelected: CiSelected? = null
    lateinit var unreturned: Ci

    // One form instance per screen; listeners and the click handler update it in place, so values
    // set by earlier selections carry into the submitted request.
    lateinit var returnCi: ReturnForm

    // Left empty: the presenter receives the view through UnreturnedTransferModule's constructor,
    // not through an attach step here.
    override fun attachPresenter(recreated: Boolean) {

    }

    override fun deattachPresenter() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_inv_transfer)

        //injecting presenter
        DaggerUnreturnedTransferComponent
                .builder()
                .applicationComponent(Application.component)
                .unreturnedTransferModule(UnreturnedTransferModule(this))
                .build()
                .inject(this)

        //toolbar handling
        setSupportActionBar(bind(this@UnreturnedTransferActivity, R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.return_title)

        //inisialisasi returnConfi Form
        returnCi = ReturnForm()
        // returnItem is a top-level set that outlives this activity, so items left from an earlier
        // screen are dropped before this screen's items are added.
        returnItem.clear()

        //menangkap data dari intent
        val orgId = intent.getIntExtra("ORG_ID", 0)
        Log.d("orggg", orgId.toString())

        // Reads 0 when the extra is absent, and the click handler turns 0 into a null siteId.
        val siteId = intent.getIntExtra("SITE_ID", 0)
        Log.d("siteee", siteId.toString())

        // Unchecked cast of the list put by show; a missing extra gives null, and this cast then
        // throws.
        val ci = intent.getSerializableExtra("CI_SELECT") as MutableList<UnreturnSelect>

        //binding all widgets
        cnNo = bind(this@UnreturnedTransferActivity, com.zensavia.ssd.fe.china1.R.id.cn_no_input)
        transport = bind(this@UnreturnedTransferActivity, com.zensavia.ssd.fe.china1.R.id.transporter_input)
        misc = bind(this@UnreturnedTransferActivity, R.id.misc_input)
        updateBtn = bind(this@UnreturnedTransferActivity, R.id.confirm_btn)

        // set spinner data destination
        presenter.loadDestination(true)
        presenter.getLetterhead(orgId)


        userCategorySpinner = findViewById(R.id.user_category_selection) as MaterialSpinner
        destinationSpinner = findViewById(R.id.destination_selection) as MaterialSpinner
        assigneeSpinner = findViewById(R.id.assignee_selection) as MaterialSpinner

        // Only CN number and transporter are watched because they are the two required text
        // inputs; edits to misc do not re-run the button check.
        cnNo.editText?.addTextChangedListener(this)
        transport.editText?.addTextChangedListener(this)

        userTypeLbl = bind(this@UnreturnedTransferActivity, R.id.user_type_tv)
        destinationLbl = bind(this@UnreturnedTransferActivity, R.id.destination_tv)
        assigneeLbl = bind(this@UnreturnedTransferActivity, R.id.assignee_tv)

        showUserCategory()

        // Each selected item becomes a new CiSelected in the shared set; LinkedHashSet keeps
        // selection order, and items that CiSelected's equality treats as equal collapse into one.
        ci.forEach {
            val sn = it.ciSn
            val name = it.ciName
            val itemCondition = it.ciCondition
            val soNum = it.soNo

            ciSelected = CiSelected()

            ciSelected!!.ciSN = sn
            ciSelected!!.ciName = name
            ciSelected!!.ciCondition = itemCondition
            ciSelected!!.soNo = soNum
            returnItem.add(ciSelected!!)
        }

        // The asterisk marks the field as required in its label.
        userTypeLbl.text = getString(R.string.user_type_title) + "*"
        destinationLbl.text = getString(R.string.destination_title) + "*"

        // Re-reads the text fields and site from the widgets on every tap, so edits made after an
        // earlier tap are picked up; destination and assignee ids come from the spinner listeners
        // instead.
        updateBtn.setOnClickListener {
            returnCi.transferType = "RETURN"
            returnCi.organizationId = orgId
            returnCi.cnNo = cnNo.editText?.text.toString()
            if (returnItem.isNotEmpty()) {
                returnCi.configItems = returnItem.toMutableList()
            }
            returnCi.transporter = transport.editText?.text.toString()
            returnCi.misc = misc.editText?.text.toString()
            // Uses the toString text of the selected DestinationData as the delivery label.
            returnCi.deliverTo = destinationSpinner.selectedItem.toString()
            // Example: a SITE_ID extra of 12 gives siteId 12, while an absent extra reads 0 and is
            // sent as null.
            if (siteId != 0) {
                returnCi.siteId = siteId
            } else {
                returnCi.siteId = null
            }

            // letterhead validation
            if (letterheadId == null) {
                //set the alert for letterhead empty
                val dialogBuilder = AlertDialog.Builder(this)
                // The dialog only informs: its OK button does nothing and the form is not sent, so
                // the user stays on the screen with the inputs intact.
                dialogBuilder.setTitle(getString(R.string.ci_transfer_dialog_title))
                dialogBuilder.setMessage(getString(R.string.no_letterhead_dialog_msg))
                dialogBuilder.setPositiveButton(getString(R.string.ok), { _, _ ->
                    /* do nothing */
                })
                dialogBuilder.show()
            } else {
                returnCi.letterheadId = letterheadId
                Log.d("confi", returnCi.toString())
                // Success is reported back through returnSuccess; nothing here waits for it.
                presenter.confirmReturned(returnCi)
                // Clearing happens before returnSuccess arrives, so a later tap keeps the
                // configItems list the form already holds.
                returnItem.clear()
            }
        }

        misc.editText?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true)
                // Masking the action strips the pointer-index bits so multi-touch events still
                // compare equal. On finger lift the parent may intercept again, and returning
                // false lets the EditText handle the touch for its own scrolling and cursor.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.getParent().requestDisallowInterceptTouchEvent(false)
                }
                return false
            }
        })

        // Sets the initial disabled state, since every required input starts empty.
        updateResolveBtn()
    }

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }

    // Fires for either watched field; both values are re-read so the form matches whichever field
    // changed.
    override fun afterTextChanged(s: Editable?) {
        returnCi.cnNo = cnNo.editText?.text.toString()
        returnCi.transporter = transport.editText?.text.toString()
        updateResolveBtn()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun showLetterHead(letterHead: List<LetterHeadData>) {
        // Only the first letterhead is used; an empty list resets the id to null, which blocks
        // submission.
        letterheadId = if (letterHead.size > 0) {
            letterHead.first().letterHeadId
        } else {
            null
        }
    }

    override fun returnSuccess(msg: CiTransferResponse) {
        // finish only schedules the close, so the following clear still runs and the next screen
        // starts without these items in the shared set.
        finish()
        returnItem.clear()
    }

    override fun showDestination(destination: List<DestinationData>) {
        // ---- assign options into spinner ----
        val adapter = ArrayAdapter<DestinationData>(this, android.R.layout.simple_spinner_item, destination)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        destinationSpinner.adapter = adapter
        // Choosing a destination stores its id and requests assignees for the current userType. A
        // negative position is treated as no choice: it clears both ids and empties the assignee
        // spinner so no stale assignee remains.
        destinationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                if (position >= 0) {
                    val data = adapter.getItem(position)
                    Log.d("itemDes", "destination " + data)
                    returnCi.destinationLocationId = data?.destinationId
                    presenter.loadAssignee(userType, data!!)
                } else {
                    returnCi.destinationLocationId = null
                    returnCi.assigneeId = null
                    assigneeSpinner.adapter = ArrayAdapter<DestinationData>(this@UnreturnedTransferActivity, android.R.layout.simple_spinner_item, emptyList())
                }
                // Re-evaluated on every selection so the button tracks the destination state.
                updateResolveBtn()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // -------------------------------------
    }

    override fun showAssignee(assignee: List<AssigneeData>) {
        // ---- assign options into spinner ----
        val adapter = ArrayAdapter<AssigneeData>(this, android.R.layout.simple_spinner_item, assignee)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        assigneeSpinner.adapter = adapter
        // Each assignee choice overwrites assigneeId and a negative position clears it;
        // updateResolveBtn does not check the assignee, so the form can be sent without one.
        assigneeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                if (position >= 0) {
                    val data = adapter.getItem(position)
                    returnCi.assigneeId = data?.userId
                } else {
                    returnCi.assigneeId = null
                }
                updateResolveBtn()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    // Offers a single fixed option, selects it, then disables the spinner so the user cannot
    // change it.
    fun showUserCategory() {
        val her = ArrayList<String>()
        her.add("INV")

        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, her)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        userCategorySpinner.adapter = adapter

        // check if only one data is available on dropdown
        if (her.size == 1) {
            // Index 1 is chosen here; elsewhere the code counts a selectedItemPosition below 1 as
            // no choice.
            userCategorySpinner.setSelection(1)
        }
        updateResolveBtn()

        userCategorySpinner.setEnabled(false);
        userCategorySpinner.setClickable(false);

        userCategorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                // Both branches set the same userType, hints and label, so the outcome does not
                // depend on position.
                if (position == 0) {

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

                // clear all spinner selection
                destinationSpinner.setSelection(0)
                assigneeSpinner.setSelection(0)

                // clear all edit text
                cnNo.editText?.setText("")
                transport.editText?.setText("")
                misc.editText?.setText("")

                updateResolveBtn()

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

    }

    // Enables confirm only when every check passes: the destination spinner, if visible, has a
    // selectedItemPosition of at least 1, and the CN number and transporter texts are non-empty.
    // Example: destination chosen, CN "A1" and transporter empty give a disabled button; misc and
    // assignee are not checked.
    internal fun updateResolveBtn() {
        var isFailed = false

        // disable btn if destination is visible and not selected
        if (destinationSpinner.visibility == View.VISIBLE && destinationSpinner.selectedItemPosition < 1) {
            isFailed = true
        }

        // disable btn if no text is entered and cn no input empty
        if (cnNo.editText!!.text.length == 0) {
            isFailed = true
        } else {
            cnNo.error = null
        }

        // disable btn if no text is entered and transporter input empty
        if (transport.editText!!.text.length == 0) {
            isFailed = true
        } else {
            transport.error = null
        }

        // Besides the enabled state, the background and alpha change so the state is visible.
        if (isFailed) {
            updateBtn.disableIt()
            updateBtn.setBackgroundResource(R.drawable.circle_button_disable)
            updateBtn.alpha = 0.75f
        } else {
            updateBtn.enableIt()
            updateBtn.setBackgroundResource(R.drawable.circle_button)
            updateBtn.alpha = 1f
        }
    }
}
