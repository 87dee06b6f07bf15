/*
 * Collects a reassign or follow-up decision for one service order across two ViewPager pages: a
 * menu of targets such as the service desk, engineers or vendors, then a form with reason and
 * vendor spinners and a free-text box. The launching intent supplies the order and the mode. The
 * injected presenter loads data and calls back into the view methods here to fill the lists and to
 * move between pages. Every choice is written into serviceOrderForm, which is replaced with a new
 * instance whenever a new target is picked. The spinner and text listeners set its reason and turn
 * the submit button on or off, and finishWithResult returns the form together with an activity-log
 * entry to the caller.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.BriefEscalateReason
import com.zensavia.sds.entity.BriefFollowUpReason
import com.zensavia.sds.entity.FEActivityLogPost
import com.zensavia.sds.entity.ReassignReason
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.mvp.serviceOrderList.DaggerServiceOrderReassignFormComponent
import com.zensavia.sds.mvp.serviceOrderList.IServiceOrderReassignFormPresenter
import com.zensavia.sds.mvp.serviceOrderList.IServiceOrderReassignFormView
import com.zensavia.sds.mvp.serviceOrderList.ServiceOrderReassignFormModule
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import fr.ganfra.materialspinner.MaterialSpinner
import java.util.LinkedList
import javax.inject.Inject

class ServiceOrderReassignFormActivity : BaseActivity(), IServiceOrderReassignFormView {

    /**
     * Left empty because the UI is built in onCreate and in the pager adapter's instantiateItem.
     */
    override fun setUpUi() {

    }

    /**
     * Rebuilt on each setFollowUpReason call, with the "others" label always appended as the last
     * entry.
     */
    var followUpReasons: ArrayList<String> = ArrayList()
    /**
     * Rebuilt on each setEscalateReason call, with the "others" label always last, so its size
     * minus one is the free-text position.
     */
    var escalateReasons: ArrayList<String> = ArrayList()
    lateinit var viewpager: ViewPager
    lateinit var vendorsList: ArrayList<String>
    /**
     * This field and the other page-1 views below it are bound only when the pager instantiates
     * page 1. Reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var nameTv: TextView
    lateinit var descTv: TextView
    lateinit var profilePicIv: ImageView
    lateinit var submitBtn: Button
    /**
     * Bound when page 0 is instantiated, so setMenuItems must not run before that.
     */
    lateinit var optionsRecyclerView: RecyclerView
    /**
     * Holds every choice made on screen. Picking an engineer, the service desk or a vendor
     * replaces it, which discards fields set earlier, except where a constructor argument carries
     * the reason over.
     */
    lateinit var serviceOrderForm: ServiceOrderReassignForm
    /**
     * Left blank until finishWithResult fills in the user, the activity name and the description.
     */
    lateinit var feLogs: FEActivityLogPost
    lateinit var adapter: EngineerAdapter
    lateinit var descriptionTil: TextInputLayout
    lateinit var reasonSp: MaterialSpinner
    lateinit var firstSelectionSp: MaterialSpinner
    lateinit var descriptionLayout: ViewGroup

    var mode = REASSIGN_MODE

    @Inject
    lateinit var presenter: IServiceOrderReassignFormPresenter
    lateinit var mAwesomeValidation: AwesomeValidation
    lateinit var so: ServiceOrderDetailData
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_order_reassign_form)

        viewpager = bind(R.id.viewpager)
        submitBtn = bind(R.id.submit_btn)
        // Any launch without the extra falls back to reassign mode.
        mode = intent.getIntExtra(MODE, REASSIGN_MODE)




        serviceOrderForm = ServiceOrderReassignForm()
        feLogs = FEActivityLogPost()
        // Callers must put the order under SO, as showReassign and showFollowUp do. A missing
        // extra yields null, and the non-null cast then throws.
        so = intent.getSerializableExtra(SO) as ServiceOrderDetailData

        setSupportActionBar(bind(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).setText(if (mode == FOLLOWUP_MODE) getString(R.string.follow_up_title) else getString(R.string.reassign_title))
        submitBtn.setText(if (mode == FOLLOWUP_MODE) getString(R.string.submit_follow_up_btn) else getString(R.string.submit_follow_up_btn))
        // Injection happens before the pager adapter is attached, because instantiating page 0
        // calls the presenter straight away.
        DaggerServiceOrderReassignFormComponent
                .builder()
                .applicationComponent(Application.component)
                .serviceOrderReassignFormModule(ServiceOrderReassignFormModule(this))
                .build()
                .inject(this)
        viewpager.adapter = ServiceOrderReassignFormAdapter(this)
        // With only two pages, this limit keeps both pages alive, so the page-1 views bound in
        // instantiateItem are never destroyed and rebound.
        viewpager.offscreenPageLimit = 3
        // TextUtils.isEmpty treats both null and "" as empty. Submission therefore reaches the
        // presenter only once a listed reason is chosen or a description has been typed.
        submitBtn.setOnClickListener({ _ ->
            if (TextUtils.isEmpty(serviceOrderForm.reason)){
                // no reason chosen yet
                val toast = Toast.makeText(this@ServiceOrderReassignFormActivity, R.string.select_reason_error_msg, Toast.LENGTH_SHORT)
                toast.show()

            }else{
                presenter.onClickReassignSubmitBtn()


            }
        })


        // Reaching page 1 loads the reason data that fits the current target. Because the form is
        // read at selection time, a target must be chosen before the page is switched.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    if (serviceOrderForm.isVendor) {
                        // In the vendor path, vendors and escalate reasons are loaded by the
                        // site's organization, the engineer card is hidden and the vendor spinner
                        // is shown. The engineer path below does the reverse and loads follow-up
                        // reasons.
                        presenter.loadVendors(so.site?.organizationId!!)
                        presenter.loadEscalateReason(so.site?.organizationId!!)
                        findViewById<View>(R.id.engineer_card_at_reassign_form)
                                .visibility = View.GONE
                        firstSelectionSp.visibility = View.VISIBLE
                    } else {
                        presenter.loadFollowUpReason(so.site?.organizationId!!)
                        findViewById<View>(R.id.engineer_card_at_reassign_form)
                                .visibility = View.VISIBLE
                        firstSelectionSp.visibility = View.GONE
                    }

                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        })

        // Hidden on the menu page. goToReasonUi and goToVendorsUi make it visible.
        submitBtn.visibility = View.GONE
    }

    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)

    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    /**
     * On page 1, the keyboard is hidden and the presenter is asked to step back. On page 0, the
     * screen closes as cancelled. Returning true marks the up action as handled either way.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (viewpager.currentItem != 0) {
            hideKeyboard()
            presenter.onClickPreviousBtn()
        } else {
            this.finishWithoutResult()
        }
        return true
    }

    /**
     * The back key always cancels, whichever page is showing, unlike the toolbar up arrow.
     */
    override fun onBackPressed() {
        this.finishWithoutResult()
    }

    /**
     * isFollowUp is taken from the mode at submit time. Both branches take the user id from the
     * repository's profile and differ only in the activity name and the description string, which
     * in reassign mode also includes the reason.
     */
    override fun finishWithResult() {
        serviceOrderForm.isFollowUp = mode == FOLLOWUP_MODE
        if (serviceOrderForm.isFollowUp) {
            feLogs!!.userId = Application.component?.repository()?.getUserProfile()?.id
            feLogs!!.activityName = "SO Follow Up"
            feLogs!!.desc = this.getString(R.string.log_so_follow_up, so?.soNo, serviceOrderForm.engineerName)
        } else {
            feLogs!!.userId = Application.component?.repository()?.getUserProfile()?.id
            feLogs!!.activityName = "SO Reassigned"
            feLogs!!.desc = this.getString(R.string.log_so_reassigned, so?.soNo, serviceOrderForm.engineerName, serviceOrderForm.reason)

        }

        Log.d("ttg", serviceOrderForm.toString())
        // The launching intent is reused as the result, so the caller receives the SO and MODE
        // extras as well as the form and the log.
        intent.putExtra(SO_FORM, serviceOrderForm)
        intent.putExtra(FE_LOG, feLogs)
        setResult(Activity.RESULT_OK, intent)
        Log.w("sozz", "so is " + serviceOrderForm.engineerId)
        finish()
    }


    /**
     * No data intent is sent, so the caller sees RESULT_CANCELED with null data.
     */
    override fun finishWithoutResult() {
        setResult(Activity.RESULT_CANCELED)
        Log.w("sozz", "so is cancel " + serviceOrderForm.engineerId)
        finish()
    }

    /**
     * Returning to the menu hides submit again, so it is never visible on page 0.
     */
    override fun goToMenuUi() {
        submitBtn.visibility = View.GONE
        viewpager.currentItem = 0
    }

    /**
     * Vendor targets show only the vendor text. Engineer targets also load the profile picture,
     * with a placeholder while it loads. Moving to page 1 fires onPageSelected only if the page
     * actually changes, and that loads the reason lists.
     */
    override fun goToReasonUi() {
        submitBtn.visibility = View.VISIBLE

        if (serviceOrderForm.isVendor) {
            nameTv.text = serviceOrderForm.vendorText
        } else {
            GlideApp.with(this)
                    .load(serviceOrderForm.engineerProfilePic)
                    .placeholder(R.drawable.person_avatar)
                    .dontTransform()
                    .into(profilePicIv)
            nameTv.text = serviceOrderForm.engineerName
        }



        viewpager.currentItem = 1
    }

    /**
     * Shares the same header logic and page switch as goToReasonUi. The vendor spinner and the
     * reasons are then loaded by the page-change listener.
     */
    override fun goToVendorsUi() {
        submitBtn.visibility = View.VISIBLE

        if (serviceOrderForm.isVendor) {
            nameTv.text = serviceOrderForm.vendorText
        } else {
            GlideApp.with(this)
                    .load(serviceOrderForm.engineerProfilePic)
                    .placeholder(R.drawable.person_avatar)
                    .dontTransform()
                    .into(profilePicIv)
            nameTv.text = serviceOrderForm.engineerName
        }


        viewpager.currentItem = 1
    }

    /**
     * A fresh adapter is built on every call. Click positions map to actions: 0 always targets the
     * service desk, 1 opens the vendor path in follow-up mode, and every other position picks the
     * engineer at that index.
     */
    override fun setMenuItems(items: List<ReassignMenuItem>) {
        adapter = EngineerAdapter(this)
        adapter.setItems(items.toMutableList())
        adapter.setChoiceMode(ChoiceMode.NONE)
        optionsRecyclerView.adapter = adapter

        adapter.setOnClick { view: View, i: Int ->
            when (i) {
                0 -> {//reassign to service desk
                    // A new form drops any vendor or reason left from an earlier pick. Engineer id
                    // 0 and the service-desk label stand for the desk itself.
                    serviceOrderForm = ServiceOrderReassignForm()
                    serviceOrderForm.reAssignToServiceDesc = true
                    serviceOrderForm.engineerId = 0
                    serviceOrderForm.engineerName = getString(R.string.reassign_service_desc)

                    presenter.chooseEngineer()
                }
                1 -> {//vendors in follow-up mode, otherwise an engineer
                    if (mode == FOLLOWUP_MODE) {
                        // The current form is kept rather than replaced. followUpToVendor stays
                        // false until a vendor is actually picked in the vendor spinner.
                        serviceOrderForm.isVendor = true
                        serviceOrderForm.followUpToVendor = false
                        presenter.goToVendors()
                    } else {
                        val item = adapter.items[i]
                        serviceOrderForm = ServiceOrderReassignForm()
                        // The non-null assertions throw if the tapped item lacks an id, a name or
                        // a picture, so the presenter's engineer items must carry all three.
                        serviceOrderForm.engineerId = item.id!!
                        serviceOrderForm.engineerName = item.name!!
                        serviceOrderForm.engineerProfilePic = item.profilePic!!
                        presenter.chooseEngineer()
                    }

                }

                else -> {
                    val item = adapter.items[i]
                    serviceOrderForm = ServiceOrderReassignForm()
                    serviceOrderForm.engineerId = item.id!!
                    serviceOrderForm.engineerName = item.name!!
                    serviceOrderForm.engineerProfilePic = item.profilePic!!
                    presenter.chooseEngineer()
                }

            }
        }

    }

    /**
     * The spinner lists vendorText in the same order as items, so a spinner position indexes
     * straight back into items.
     */
    override fun setVendors(items: LinkedList<ReassignMenuItem>) {
        vendorsList = ArrayList()
        for (item in items) {
            vendorsList.add(item.vendorText!!)
        }

        val spinnerArrayAdapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_item, vendorsList) // selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        firstSelectionSp!!.setAdapter(spinnerArrayAdapter)

        firstSelectionSp.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // A negative position is treated as no vendor chosen, and submit is disabled.
                if (p2 < 0) {
                    submitBtn.disableIt()
                    submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                    submitBtn.alpha = .75f
                } else {
                    // Picking a vendor replaces the form but keeps the reason chosen earlier.
                    serviceOrderForm = ServiceOrderReassignForm(reason = serviceOrderForm.reason)
                    serviceOrderForm.isVendor = true
                    serviceOrderForm.vendorValue = items!!.get(p2)!!.vendorValue!!
                    serviceOrderForm.vendorText = items!!.get(p2)!!.vendorText!!
                    serviceOrderForm.followUpToVendor = true

                    //should also check reason sp
                    if (reasonSp.selectedItemPosition == 0) {
                        submitBtn.disableIt()
                        submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                        submitBtn.alpha = .75f
                    } else {
                        submitBtn.enableIt()
                        submitBtn.setBackgroundResource(R.drawable.circle_button)
                        submitBtn.alpha = 1.0f
                    }

                }


            }

        })


    }

    /**
     * Builds page 0's fixed entries. Reassign mode has only the service desk, and follow-up mode
     * adds the vendor entry at position 1, which matches the click mapping in setMenuItems.
     */
    override fun getMenuItems(): LinkedList<ReassignMenuItem> {
        if (mode == REASSIGN_MODE) {
            return LinkedList<ReassignMenuItem>().apply {
                add(ReassignMenuItem(getString(R.string.reassign_service_desc), 0, 0))
            }
        } else {
            return LinkedList<ReassignMenuItem>().apply {
                add(ReassignMenuItem(getString(R.string.reassign_service_desc), 0, 0))
                add(ReassignMenuItem(getString(R.string.follow_up_vendor), 0, 0))
            }
        }

    }

    /**
     * Replaces the reason spinner's adapter and listener. The listed reasons come first and the
     * "others" label last; for example, 3 server reasons give 4 entries, and position 3 opens the
     * description box.
     */
    override fun showReassign(items: ArrayList<ReassignReason>) {

        Log.d("title2",items.toString())

        // Nullable strings are allowed because each ReassignReason's reason is added as it is.
        val reasons = ArrayList<String?>()
        for (item in items) {
            reasons.add(item.reason)
        }
        reasons.add(resources.getString(R.string.others))

        val spinnerArrayAdapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_item,
                reasons) // selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        reasonSp!!.setAdapter(spinnerArrayAdapter)

        reasonSp.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                if (p2 < 0) {
                    descriptionLayout.visibility = View.GONE
                    serviceOrderForm.reason = ""
                    submitBtn.disableIt()
                    submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                    submitBtn.alpha = .75f
                } else {
                    if (p2 == reasons.size - 1) {
                        // Choosing "others" shows the text box. The reason becomes whatever is
                        // already typed, or "" with submit disabled. Later edits are handled by
                        // the page-1 text watcher.
                        descriptionLayout.visibility = View.VISIBLE
                        var reasonText = ""
                        if (!TextUtils.isEmpty(descriptionTil.editText?.text?.toString())) {
                            Log.d("reason2", "" + descriptionTil.editText?.text?.toString())
                            submitBtn.enableIt()
                            submitBtn.setBackgroundResource(R.drawable.circle_button)
                            submitBtn.alpha = 1.0f
                            reasonText = descriptionTil.editText?.text?.toString()!!

                        } else {
                            submitBtn.disableIt()
                            submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                            submitBtn.alpha = .75f
                        }

                        serviceOrderForm.reason = reasonText
                    } else {
                        // Any listed reason hides the description box and enables submit at once.
                        descriptionLayout.visibility = View.GONE
                        serviceOrderForm.reason = items[p2].toString()
                        submitBtn.enableIt()
                        submitBtn.setBackgroundResource(R.drawable.circle_button)
                        submitBtn.alpha = 1.0f
                    }


                }


            }

        })


    }

    /**
     * The spinner is filled only in follow-up mode. In reassign mode, the presenter is asked for
     * reassign reasons and the spinner gets an empty list here, until showReassign installs its
     * own adapter and listener.
     */
    override fun setFollowUpReason(items: ArrayList<BriefFollowUpReason>) {
        var reasons = ArrayList<String>()
        if (mode == FOLLOWUP_MODE) {
            followUpReasons = ArrayList()
            for (item in items) {
                followUpReasons.add(item.text!!)
            }
            followUpReasons.add(resources.getString(R.string.others))

            // Assigns the same list object, not a copy, so the listener below indexes
            // followUpReasons directly.
            reasons = followUpReasons

        } else {
            presenter.reassignreason(so.site?.organizationId!!)
        }

        val spinnerArrayAdapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_item,
                reasons) // selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        reasonSp!!.setAdapter(spinnerArrayAdapter)

        reasonSp.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                if (p2 < 0) {
                    descriptionLayout.visibility = View.GONE
                    serviceOrderForm.reason = ""
                    submitBtn.disableIt()
                    submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                    submitBtn.alpha = .75f
                } else {
                    // The last index is the appended "others" entry. With 2 server reasons,
                    // positions 0 and 1 take those texts and position 2 asks for a typed
                    // description.
                    if (p2 == reasons.size - 1) {
                        descriptionLayout.visibility = View.VISIBLE
                        var reasonText = ""
                        if (!TextUtils.isEmpty(descriptionTil.editText?.text?.toString())) {
                            submitBtn.enableIt()
                            submitBtn.setBackgroundResource(R.drawable.circle_button)
                            submitBtn.alpha = 1.0f
                            reasonText = descriptionTil.editText?.text?.toString()!!

                        } else {
                            submitBtn.disableIt()
                            submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                            submitBtn.alpha = .75f
                        }

                        serviceOrderForm.reason = reasonText
                    } else {
                        descriptionLayout.visibility = View.GONE
                        serviceOrderForm.reason = reasons[p2]
                        submitBtn.enableIt()
                        submitBtn.setBackgroundResource(R.drawable.circle_button)
                        submitBtn.alpha = 1.0f
                    }


                }


            }

        })
    }

    /**
     * Used in the vendor path. A listed reason enables submit only when the vendor spinner is off
     * position 0, which mirrors the reason-spinner check in setVendors.
     */
    override fun setEscalateReason(items: ArrayList<BriefEscalateReason>) {
        escalateReasons = ArrayList()
        for (item in items) {
            escalateReasons.add(item.text!!)
        }
        escalateReasons.add(resources.getString(R.string.others))

        val reasons = escalateReasons

        val spinnerArrayAdapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_item,
                reasons) // selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        reasonSp!!.setAdapter(spinnerArrayAdapter)

        reasonSp.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                if (p2 < 0) {
                    descriptionLayout.visibility = View.GONE
                    serviceOrderForm.reason = ""
                    submitBtn.disableIt()
                    submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                    submitBtn.alpha = .75f
                } else {
                    // The "others" entry behaves as in the other reason spinners: the typed text
                    // alone decides whether submit is enabled.
                    if (p2 == reasons.size - 1) {
                        descriptionLayout.visibility = View.VISIBLE
                        var reasonText = ""
                        if (!TextUtils.isEmpty(descriptionTil.editText?.text?.toString())) {
                            submitBtn.enableIt()
                            submitBtn.setBackgroundResource(R.drawable.circle_button)
                            submitBtn.alpha = 1.0f
                            reasonText = descriptionTil.editText?.text?.toString()!!

                        } else {
                            submitBtn.disableIt()
                            submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                            submitBtn.alpha = .75f
                        }

                        serviceOrderForm.reason = reasonText
                    } else {
                        descriptionLayout.visibility = View.GONE
                        serviceOrderForm.reason = reasons[p2]
                        // Vendor-spinner position 0 is treated as no vendor chosen, so submit
                        // stays disabled until both spinners hold a choice.
                        if (firstSelectionSp.selectedItemPosition == 0) {
                            submitBtn.disableIt()
                            submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                            submitBtn.alpha = .75f
                        } else {
                            submitBtn.enableIt()
                            submitBtn.setBackgroundResource(R.drawable.circle_button)
                            submitBtn.alpha = 1.0f
                        }
                    }


                }


            }

        })
    }

    /**
     * Supplies exactly two pages. Position 0 inflates the menu layout and any other position the
     * form layout. Creating each page also binds the activity's lateinit views and starts loading
     * data, so these side effects run once per instantiation.
     */
    inner class ServiceOrderReassignFormAdapter(val mContext: Context) : PagerAdapter() {


        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val resId = if (position == 0) R.layout.reassign_form_select_menu else R.layout.reassign_form_select_form
            val inflater = LayoutInflater.from(mContext)
            val layout = inflater.inflate(resId, collection, false) as ViewGroup
            when (position) {
                0 -> {
                    optionsRecyclerView = layout.findViewById(R.id.reassign_form_options_recycler_view)
                    if (mode == REASSIGN_MODE) {
                        // The engineer list is requested by mode. The presenter then fills the
                        // list through setMenuItems.
                        presenter.loadEngineers()
                    } else {
                        presenter.loadEngineersForFollowup()
                    }

                }
                1 -> {
                    nameTv = layout.findViewById(R.id.engineer_name_tv)
                    profilePicIv = layout.findViewById(R.id.engineer_iv)
                    descTv = layout.findViewById(R.id.engineer_desc_tv)
                    descriptionTil = layout.findViewById(R.id.input_layout_reason)
                    descriptionLayout = layout.findViewById(R.id.desc_layout)
                    reasonSp = layout.findViewById(R.id.reassign_reason_spinner)
                    firstSelectionSp = layout.findViewById(R.id.reassign_first_selection_spinner)

                    // Runs on every edit once the description box is visible. It overwrites the
                    // form's reason with the text, or with "" when the box is cleared, and
                    // disables submit in that case.
                    descriptionTil.editText?.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(p0: Editable?) {
                            if (serviceOrderForm != null) {
                                if (p0 == null || TextUtils.isEmpty(p0.toString())) {
                                    submitBtn.disableIt()
                                    submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                                    submitBtn.alpha = .75f
                                    serviceOrderForm.reason = ""

                                } else {
                                    submitBtn.enableIt()
                                    submitBtn.setBackgroundResource(R.drawable.circle_button)
                                    submitBtn.alpha = 1.0f
                                    serviceOrderForm.reason = p0.toString()

                                }

                            }
                        }

                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                    })
                }
            }


            // The inflated layout is added to the container and also returned as the page key,
            // which lets isViewFromObject match pages by identity.
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            // Removes the page view that instantiateItem returned as its key.
            collection.removeView(view as View)
        }


        override fun getCount(): Int {
            return 2
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }


    }


    companion object {
        /**
         * Starts the screen in reassign mode. The caller's onActivityResult receives RESOLVE_CODE
         * with either the form and log extras or a cancel.
         */
        fun showReassign(activity: Activity, serviceOrder: ServiceOrderDetailData) {
            val intent = Intent(activity, ServiceOrderReassignFormActivity::class.java).apply {
                putExtra(SO, serviceOrder)
                putExtra(MODE, REASSIGN_MODE)
            }
            activity.startActivityForResult(intent, RESOLVE_CODE)
        }

        /**
         * Same as showReassign except for FOLLOWUP_MODE, which adds the vendor option to the menu
         * and selects the follow-up log text.
         */
        fun showFollowUp(activity: Activity, serviceOrder: ServiceOrderDetailData) {
            val intent = Intent(activity, ServiceOrderReassignFormActivity::class.java).apply {
                putExtra(SO, serviceOrder)
                putExtra(MODE, FOLLOWUP_MODE)
            }
            activity.startActivityForResult(intent, RESOLVE_CODE)
        }

        val TAG = javaClass.simpleName
        //Mode
        val REASSIGN_MODE = 0
        val FOLLOWUP_MODE = 1

        //Intent
        val RESOLVE_CODE = 1222
        /**
         * SO and MODE are read in onCreate. SO_FORM and FE_LOG are the keys the caller reads from
         * the result intent.
         */
        val SO = "so"
        val SO_FORM = "so_form"
        val FE_LOG = "fe_logs"
        val MODE = "mode"

    }


}
