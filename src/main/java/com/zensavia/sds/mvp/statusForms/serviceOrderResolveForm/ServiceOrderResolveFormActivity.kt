/*
 * Collects how a service order was resolved, in one of three modes (on site, by phone or by
 * remote), and returns the filled ServiceOrderResolveForm to the screen that launched it. One of
 * the showResolve helpers starts the activity with the order and a mode. onCreate reads them,
 * injects the presenter, wires the listeners and calls setUpUi, which sets which fields are
 * visible and asks the presenter to load the spinner data that comes back through the show
 * methods. Replaced parts arrive from two part-entry screens, and attachments arrive from a
 * document picker, a photo picker, the camera and a crop screen. Pressing Resolve copies the
 * inputs into the form and hands it to the presenter. The top-level variables below hold the
 * order, the form and the part lists at process level, so they outlive any single instance of the
 * activity.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braver.tool.picker.BraverDocPathUtils
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.dialogs.SelectTypeOfFileDialog
import com.zensavia.sds.dialogs.ServiceOrderSetDateTimeDialog
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductBreakDown
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType
import com.zensavia.sds.entity.ReplacePartsInv
import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.entity.ReturnSolve
import com.zensavia.sds.entity.ServiceCategory1
import com.zensavia.sds.entity.ServiceCategory2
import com.zensavia.sds.entity.ServiceCategory3
import com.zensavia.sds.entity.ServiceCategory4
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.ServiceOrderResolveForm
import com.zensavia.sds.entity.SiteLayoutAssetData
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity
import com.zensavia.sds.mvp.serviceOrderList.DaggerServiceOrderResolveFormComponent
import com.zensavia.sds.mvp.serviceOrderList.IServiceOrderResolveFormPresenter
import com.zensavia.sds.mvp.serviceOrderList.IServiceOrderResolveFormView
import com.zensavia.sds.mvp.serviceOrderList.ServiceOrderResolveFormModule
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsFormActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1.CiRequestPage1Activity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import com.zensavia.sds.utils.format
import com.tedpark.tedpermission.rx2.TedRx2Permission
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import fr.ganfra.materialspinner.MaterialSpinner
import java.io.File
import java.io.IOException
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

/**
 * Set in onCreate from the SO extra and read by the part screens, setUpUi, the subscription checks
 * and deleteUploadedFile. Because it is a top-level property, a later launch overwrites it for
 * every reader.
 */
var so: ServiceOrderDetailData? = null
/**
 * Replaced with a fresh ServiceOrderResolveForm in each onCreate. The code unwraps form.parts,
 * form.files and form.withParts with !!, so it depends on those starting non-null.
 */
var serviceOrderForm: ServiceOrderResolveForm? = null
/**
 * Filled from the "layout" extra of a CiRequestPage1Activity result. The safe cast leaves it null
 * when the extra is missing or has another type.
 */
internal var layout: SiteLayoutData? = null
/**
 * Filled in the same way from the "asset_label" extra of the CI request result.
 */
internal var assetLabel: SiteLayoutAssetData? = null
/**
 * Rebuilt from the old serial of every part on the form each time Add Parts is pressed, before
 * another part screen opens.
 */
var selectedFaultySerials: ArrayList<String> = ArrayList()
/**
 * Rebuilt at the same moment from the new serial of every part on the form.
 */
var selectedReplacementSerials: ArrayList<String> = ArrayList()
/**
 * Cleared at the start of each part result. In the CI request path it collects every returned form
 * after the first, and a copy of it becomes that part's child list.
 */
var replacePartChildList: MutableList<ServiceOrderReplacePartsForm> = ArrayList()
/**
 * Receives every form returned by the CI request screen, the first one included. It is passed back
 * to that screen, turned into partsInv on Resolve, and cleared in onCreate and in
 * finishWithoutResult.
 */
var allPartCR: MutableList<ServiceOrderReplacePartsForm> = ArrayList()
/**
 * Holds one grouped ReplacedPart per CI request result. The parts list shows it, and Resolve
 * checks it, when both the organisation and the site have inventorySubscription 1.
 */
var selectedPart: MutableList<ReplacedPart> = ArrayList()

/**
 * Registers itself as the TextWatcher on the action taken, remarks and product description fields,
 * so every edit in them runs updateResolveBtn.
 */
class ServiceOrderResolveFormActivity : BaseActivity(), IServiceOrderResolveFormView, TextWatcher {

    companion object {
        val TAG: String = javaClass.simpleName
        /**
         * Set in onCreate to the display width divided by columnNum, for example 1080 / 3 = 360
         * pixels. It sits in the companion, so all instances share it.
         */
        var imageSize = 0
        /**
         * The three launchers differ only in the MODE extra. All of them start with RESOLVE_CODE,
         * so the caller gets the result in its own onActivityResult under 1221.
         */
        fun showResolveByPhone(activity: Activity, serviceOrder: ServiceOrderDetailData) {
            val intent = Intent(activity, ServiceOrderResolveFormActivity::class.java)
            intent.putExtra(SO, serviceOrder)
            intent.putExtra(MODE, BY_PHONE_MODE)
            activity.startActivityForResult(intent, RESOLVE_CODE)
        }

        fun showResolveByRemote(activity: Activity, serviceOrder: ServiceOrderDetailData) {
            val intent = Intent(activity, ServiceOrderResolveFormActivity::class.java)
            intent.putExtra(SO, serviceOrder)
            intent.putExtra(MODE, BY_REMOTE_MODE)
            activity.startActivityForResult(intent, RESOLVE_CODE)
        }

        fun showResolveOnSite(activity: Activity, serviceOrder: ServiceOrderDetailData) {
            val intent = Intent(activity, ServiceOrderResolveFormActivity::class.java)
            intent.putExtra(SO, serviceOrder)
            intent.putExtra(MODE, ON_SITE_MODE)
            activity.startActivityForResult(intent, RESOLVE_CODE)
        }

        /**
         * Request code used by the launchers for the result that finishWithResult or
         * finishWithoutResult sends back.
         */
        const val RESOLVE_CODE = 1221
        /**
         * The mode values read in onCreate. A missing MODE extra falls back to ON_SITE_MODE.
         */
        const val ON_SITE_MODE = 0
        const val BY_PHONE_MODE = 1
        const val BY_REMOTE_MODE = 2

        /**
         * Extra keys. SO carries the order in, SO_FORM carries the filled form back out (and also
         * part forms from the part screens), and MODE carries the mode both ways.
         */
        const val SO = "so"
        const val SO_FORM = "so_form"
        const val MODE = "mode"
    }

    // Used only to derive imageSize.
    private val columnNum = 3//Here you decide the cols for your grid

    // Copied from so.site in setUpUi. cid decides which blocks are shown and which presenter load
    // runs, and orgId is the argument of that load.
    var cid: Int? = null
    var orgId: Int? = null
    var mode: Int = ON_SITE_MODE

    lateinit var state: States

    // Created in onCreate. Resolve fills soId and siteID from the order.
    lateinit var returnSolve: ReturnSolve

    // A new ReplacePartsInv is assigned here for each allPartCR entry while Resolve builds
    // partsInv.
    lateinit var replaceItemInv: ReplacePartsInv
    lateinit var actionTaken: TextInputLayout
    lateinit var remarks: TextInputLayout
    lateinit var resolveBtn: Button
    lateinit var csrNumber: TextInputLayout
    lateinit var csrLayout: ViewGroup
    lateinit var siteName: TextView
    lateinit var severity: TextView
    lateinit var resolutionIv: ImageView
    lateinit var isWithpartsCb: CheckBox
    lateinit var partsContainer: ViewGroup
    lateinit var filesContainer: ViewGroup
    lateinit var dateContainer: ViewGroup
    lateinit var selectFilesBtn: ViewGroup
    lateinit var addPartsBtn: ViewGroup
    lateinit var mileageTo: EditText
    lateinit var feeGo: EditText
    lateinit var transPortFeeGo: EditText
    lateinit var lodgingFee: EditText
    lateinit var partsTitleTv: TextView
    lateinit var partsRv: RecyclerView
    lateinit var filesRv: RecyclerView
    lateinit var dateInputEditText: EditText
    lateinit var dateInputTextInputLayout: TextInputLayout
    lateinit var actionTakenLbl: TextView
    lateinit var csrLbl: TextView

    // Running total, in bytes, of attachments accepted from every picker. Each add first checks
    // totalFileSize + len against 25 * 1024 * 1024 = 26,214,400 bytes. For example, with 20 MiB
    // already held, a 6 MiB file gives 26 MiB and is rejected.
    var totalFileSize = 0L
    // Set by the Dagger inject call in onCreate. That call has to run before setUpUi, which
    // already calls the presenter.
    @Inject
    lateinit var presenter: IServiceOrderResolveFormPresenter
    // Registered in onCreate. Its result handler checks each returned document's extension and
    // size before adding it as a document attachment.
    var activityResultLauncherForDocs: ActivityResultLauncher<Intent>? = null
    lateinit var filesAdapter: UploadedFileAdapter
    lateinit var partsAdapter: ReplacedPartAdapter


    // The steps run in a fixed order. Injection and form creation come first, because setUpUi and
    // the listeners use the presenter and serviceOrderForm. registerForActivityResult is also
    // called here, since the Activity Result API requires registration while the activity is being
    // created.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_order_status_form)
        setSupportActionBar(bind(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        returnSolve = ReturnSolve()

        // Appears only in a log call inside the Resolve handler.
        var itemselect = ArrayList<String>()
        DaggerServiceOrderResolveFormComponent.builder()
            .applicationComponent(Application.component)
            .serviceOrderResolveFormModule(ServiceOrderResolveFormModule(this))
            .build()
            .inject(this)
        serviceOrderForm = ServiceOrderResolveForm()
        // Callers have to supply the SO extra. If it is missing, the cast of null to the non-null
        // type throws.
        so = intent.getSerializableExtra(SO) as ServiceOrderDetailData
        mode = intent.getIntExtra(MODE, ON_SITE_MODE)
        actionTaken = findViewById(R.id.input_layout_action_taken)
        remarks = findViewById(R.id.input_layout_remarks)
        resolveBtn = findViewById(R.id.resolve_btn)
        csrNumber = findViewById(R.id.input_layout_csr)
        csrLayout = findViewById(R.id.csr_layout)
        siteName = findViewById(R.id.site_name_tv)
        severity = findViewById(R.id.so_severity_tv)
        isWithpartsCb = findViewById(R.id.parts_cb)
        partsContainer = findViewById(R.id.parts_container)
        filesContainer = findViewById(R.id.files_container)
        dateContainer = findViewById(R.id.date_container)
        selectFilesBtn = findViewById(R.id.uploads_btn)
        addPartsBtn = findViewById(R.id.add_parts_btn)
        partsRv = findViewById(R.id.parts_recycler_view)
        filesRv = findViewById(R.id.files_recycler_view)
        partsTitleTv = findViewById(R.id.parts_title_tv)
        dateInputTextInputLayout = findViewById(R.id.input_layout_date_set_tv)
        dateInputEditText = findViewById(R.id.input_date_set_et)
        mileageTo = findViewById(R.id.input_layout_milage_go_text)
        feeGo = findViewById(R.id.input_layout_toll_go_text)
        transPortFeeGo = findViewById(R.id.input_layout_transport_fee_text)
        lodgingFee = findViewById(R.id.input_layout_lodging_fee_text)
        actionTakenLbl = findViewById(R.id.action_taken_tv)
        csrLbl = findViewById(R.id.csr_tv)
        resolutionIv = findViewById(R.id.resolve_form_iv)

        // The asterisk marks Action Taken as required, which matches updateResolveBtn keeping
        // Resolve disabled while that field is empty.
        actionTakenLbl.text = getString(R.string.action_taken) + "*"
        csrLbl.text = getString(R.string.csr_number)

        // selectedPart and allPartCR are emptied on every creation, so a new form starts with no CI parts.
        selectedPart.clear()
        allPartCR.clear()

        // Each fee field gets two watchers: a DecimalLimiterTextWatcher built with the value 2,
        // and an anonymous watcher that moves the cursor to the end in every callback, so new
        // input always appends.
        feeGo.addTextChangedListener(DecimalLimiterTextWatcher(feeGo, this, 2))
        feeGo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                feeGo.setSelection(feeGo.text.length)
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
                feeGo.setSelection(feeGo.text.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                feeGo.setSelection(feeGo.text.length)
            }
        })

        // Same pair of watchers as the toll fee field, for the transport fee.
        transPortFeeGo.addTextChangedListener(DecimalLimiterTextWatcher(transPortFeeGo, this, 2))
        transPortFeeGo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                transPortFeeGo.setSelection(transPortFeeGo.text.length)
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
                transPortFeeGo.setSelection(transPortFeeGo.text.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                transPortFeeGo.setSelection(transPortFeeGo.text.length)
            }
        })

        // Same pair of watchers for the lodging fee.
        lodgingFee.addTextChangedListener(DecimalLimiterTextWatcher(lodgingFee, this, 2))
        lodgingFee.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                lodgingFee.setSelection(lodgingFee.text.length)
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
                lodgingFee.setSelection(lodgingFee.text.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                lodgingFee.setSelection(lodgingFee.text.length)
            }
        })

        // Copies the checkbox state into withParts, shows or hides the parts container, and
        // re-runs updateResolveBtn.
        isWithpartsCb.setOnCheckedChangeListener { _, isChecked ->
            serviceOrderForm?.withParts = isChecked
            if (isChecked) {
                partsContainer.visibility = View.VISIBLE
            } else {
                partsContainer.visibility = View.GONE
            }
            updateResolveBtn()
        }
        isWithpartsCb.isChecked = false
        // The screen opened depends on the organisation and site inventorySubscription values. A
        // null organisation value or 0 opens the old replace-parts screen. An organisation value
        // of 1 opens the old screen for site 0, or CiRequestPage1Activity with allPartCR for site
        // 1. Any other combination opens nothing.
        addPartsBtn.setOnClickListener {
            // Both serial lists are refreshed from the parts already on the form before another
            // part screen opens.
            selectedFaultySerials.clear()
            for (i in serviceOrderForm!!.parts!!.iterator()) {
                selectedFaultySerials.add(i.oldPartSerial.toString())
            }

            selectedReplacementSerials.clear()
            for (i in serviceOrderForm!!.parts!!.iterator()) {
                selectedReplacementSerials.add(i.newPartSerial.toString())
            }
            if (so?.site?.organisation?.inventorySubscription != null) {
                if (so?.site?.organisation?.inventorySubscription == 0) {
                    ServiceOrderReplacePartsFormActivity.show(this@ServiceOrderResolveFormActivity, so!!)
                } else {
                    if (so?.site?.organisation?.inventorySubscription == 1) {
                        if (so?.site?.inventorySubscription == 0) {
                            ServiceOrderReplacePartsFormActivity.show(this@ServiceOrderResolveFormActivity, so!!)

                        } else if (so?.site?.inventorySubscription == 1) {
                            CiRequestPage1Activity.show(this@ServiceOrderResolveFormActivity, so!!,allPartCR)
                        }
                    }

                }
            } else {
                ServiceOrderReplacePartsFormActivity.show(this@ServiceOrderResolveFormActivity, so!!)
            }
        }
        // Copies the inputs into serviceOrderForm, refuses to submit a with-parts form that has no
        // parts, builds partsInv from allPartCR and passes the form to the presenter. A failed
        // parts check shows a toast and returns before anything else is copied.
        resolveBtn.setOnClickListener {
            serviceOrderForm?.remarks = remarks.editText?.text.toString()
            serviceOrderForm?.actionTaken = actionTaken.editText?.text.toString()
            if (mode == BY_PHONE_MODE || mode == BY_REMOTE_MODE) {
                // Phone and remote resolutions are stamped with the current moment, formatted as
                // yyyy-MM-dd HH:mm:ss in the repository's timezone string.
                val dateTimeSelectedInUtc = run {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    sdf.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
                    sdf.format(Date().time).toString()
                }
                serviceOrderForm?.dateSet = dateTimeSelectedInUtc
            }

            // Only on-site resolutions copy the CSR number. The CSR layout is hidden in the other
            // two modes.
            if (mode == ON_SITE_MODE) {
                serviceOrderForm?.csr = csrNumber.editText?.text.toString()
            }
            // The list checked follows the same routing as Add Parts. For organisation 1 with site
            // 1 it is selectedPart; for organisation 1 with site 0, or any organisation value
            // other than 1, it is form.parts. Organisation 1 with any other site value skips the
            // check.
            if (so?.site?.organisation?.inventorySubscription == 1) {
                if (so?.site?.inventorySubscription == 0) {
                    //Old parts replacement form
                    if (serviceOrderForm?.withParts!! && serviceOrderForm?.parts!!.isEmpty()) {
                        Toast.makeText(this, R.string.cannot_submit_without_parts, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                } else {
                    if (so?.site?.inventorySubscription == 1) {
                        if (serviceOrderForm?.withParts!! && selectedPart.isEmpty()) {
                            Toast.makeText(this, R.string.cannot_submit_without_parts, Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }
                }
            } else {
                //Old parts replacement form
                if (serviceOrderForm?.withParts!! && serviceOrderForm?.parts!!.isEmpty()) {
                    Toast.makeText(this, R.string.cannot_submit_without_parts, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            // toFloatOrNull stores null for empty or unparsable text, so "" becomes null and
            // "12.5" becomes 12.5. Mileage uses toIntOrNull, so "12.5" also becomes null.
            serviceOrderForm?.transportFee = findViewById<TextInputLayout>(R.id.input_layout_transport_fee)
                .editText?.text.toString().toFloatOrNull()
            serviceOrderForm?.lodgingFee = findViewById<TextInputLayout>(R.id.input_layout_lodging_fee)
                .editText?.text.toString().toFloatOrNull()
            serviceOrderForm?.productDescription = findViewById<TextInputLayout>(R.id.input_layout_product_description)
                .editText?.text.toString()
            serviceOrderForm?.mileageGo = findViewById<TextInputLayout>(R.id.input_layout_milage_go)
                .editText?.text.toString().toIntOrNull()
            serviceOrderForm?.goFee =
                findViewById<TextInputLayout>(R.id.input_layout_toll_go).editText?.text.toString().toFloatOrNull()

            returnSolve.soId = so?.id
            returnSolve.siteID = so?.site?.siteId
            Log.d("testoooo", "" + serviceOrderForm?.parts!!.size)

            // partsInv is cleared and rebuilt on each press, so pressing Resolve twice does not
            // duplicate entries. Each CI form's new part becomes the inventory item, and its old
            // part becomes the site item.
            var partSetCR = allPartCR.size
            serviceOrderForm?.partsInv?.clear()
            if (partSetCR > 0) {
                for (n in 0..partSetCR - 1) {
                    replaceItemInv = ReplacePartsInv()
                    replaceItemInv.invItem = allPartCR[n].newPartSerial
                    replaceItemInv.invItemId = allPartCR[n].newPartId
                    replaceItemInv.siteItem = allPartCR[n].oldPartSerial
                    replaceItemInv.siteItemId = allPartCR[n].oldPartId
                    replaceItemInv.layoutId = allPartCR[n].layoutId
                    replaceItemInv.layoutName = allPartCR[n].layoutName
                    replaceItemInv.ciName = allPartCR[n].oldPartName
                    replaceItemInv.labelId = allPartCR[n].labelId
                    Log.d("lay01", replaceItemInv.toString())
                    serviceOrderForm?.partsInv?.add(replaceItemInv)
                    Log.d("itemreturn::", "testing " + itemselect)
                }
            }
            Log.d("lay02", serviceOrderForm?.partsInv.toString())
            // The outcome comes back through the view callbacks. returnSuccess, for example,
            // either calls clickOnResolveBtn again or shows an error dialog.
            presenter.clickOnResolveBtn(serviceOrderForm!!)
        }
        // Resolve starts disabled, and only updateResolveBtn turns it on once the visible required
        // inputs are filled.
        resolveBtn.disableIt()
        resolveBtn.setBackgroundResource(R.drawable.circle_button_disable)
        resolveBtn.alpha = 0.75f
        setUpUi()
        // These three fields use the activity itself as their watcher. The fee fields have their
        // own watchers.
        actionTaken.editText?.addTextChangedListener(this)
        remarks.editText?.addTextChangedListener(this)
        findViewById<TextInputLayout>(R.id.input_layout_product_description).editText?.addTextChangedListener(this)

        // Let the remarks field scroll itself when its text exceeds maxLines
        remarks.editText?.setOnTouchListener { v, event ->
            var hasConsumed = false
            // When the text has more lines than maxLines, the parent is asked not to intercept
            // touches, so the field scrolls its own content. On ACTION_UP scrolling goes back to
            // the parent. Returning false leaves normal EditText handling such as cursor placement
            // untouched.
            if (v.id == remarks.editText?.id) {
                if (remarks.editText!!.lineCount > remarks.editText!!.maxLines) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                when (event.actionMasked) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener hasConsumed
        }

        // Let the action taken field scroll itself when its text exceeds maxLines
        actionTaken.editText?.setOnTouchListener { v, event ->
            var hasConsumed = false
            // Same touch handling as the remarks field, applied to Action Taken.
            if (v.id == actionTaken.editText?.id) {
                if (actionTaken.editText!!.lineCount > actionTaken.editText!!.maxLines) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                when (event.actionMasked) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener hasConsumed
        }

        // The first callback asks for delete confirmation through DeletePartAlert. The second
        // reopens the part screen in edit mode with index order - 1, because order is 1-based: the
        // part with order 3 edits list index 2. onActivityResult reads that index back as
        // editedReplacePartsIndex.
        partsAdapter = ReplacedPartAdapter(
            this,
            { view ->
                alert(getString(R.string.delete_parts_confirmation_message), init = DeletePartAlert(view, this)).show()
            },
            {
                val part = it.tag as ReplacedPart
                Log.d("ggo", part.toString())
                ServiceOrderReplacePartsFormActivity.show(this@ServiceOrderResolveFormActivity, so!!, true, part.order - 1, part)
            }
        )
        partsAdapter.choiceMode = ChoiceMode.SINGLE
        partsRv.adapter = partsAdapter

        // Attachments are shown in a single horizontal row.
        filesRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        filesAdapter = UploadedFileAdapter(
            this,
            {
                // Wraps the UploadedFile taken from the clicked view's tag in an ObjectRef holder,
                // which is the form FileDeleteAlert receives.
                val file = kotlin.jvm.internal.Ref.ObjectRef<UploadedFile>().apply { element = it!!.tag as UploadedFile }
                alert(
                    getString(R.string.delete_attachment_message), getString(R.string.delete_attachment_title), FileDeleteAlert(this, file)
                ).show()
            },
            {
            }
        )
        // addFile appends to serviceOrderForm.files and then refreshes this adapter, while the
        // five-file limit is checked against filesAdapter.items.
        filesAdapter.setItems(serviceOrderForm?.files!!)
        filesAdapter.choiceMode = ChoiceMode.SINGLE
        filesRv.adapter = filesAdapter
        selectFilesBtn.setOnClickListener {
            // All three permissions are requested together. A grant opens the file-type dialog, a
            // denial shows a toast, and errors from the permission stream are dropped by the empty
            // handler.
            TedRx2Permission.with(this)
                .setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .request()
                .subscribe(
                    {
                        if (it.isGranted) {
                            SelectTypeOfFileDialog.showWithFileSelection(this, TypeOfFileSelectHandler(this))
                        } else {
                            Toast.makeText(
                                this,
                                "Permission Denied",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    },
                    {

                    }
                )
        }

        // Measures the default display width to derive imageSize, the side of one cell when
        // columnNum cells share the width.
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val widthPixels = displayMetrics.widthPixels
        imageSize = widthPixels / columnNum

        // Opens the date-time dialog with the field's current text. setUpUi hides dateContainer in
        // all three modes.
        dateInputEditText.setOnClickListener {
            ServiceOrderSetDateTimeDialog.show(this, so!!, DateSelectedHandler(this), false, dateInputEditText.text.toString())
        }

        // A multi-selection arrives in clipData and a single pick in data. Each path is resolved
        // through BraverDocPathUtils, checked for extension and size, and added as a document. Any
        // exception is logged and stops processing, so items handled before it stay added.
        activityResultLauncherForDocs = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    try {
                        Log.d(
                            "multifile",
                            "" + result.data!!.clipData?.itemCount + " " + result.data!!.clipData?.getItemAt(0)?.uri
                        )
                        val clipData = result.data!!.clipData
                        if (clipData != null) {
                            val itemCount = result.data!!.clipData?.itemCount ?: 0
                            if (itemCount > 0) {
                                for (i in 0 until itemCount) {
                                    val uri = result.data!!.clipData?.getItemAt(i)?.uri
                                    tempFileAbsolutePath = BraverDocPathUtils.getSourceDocPath(this, uri!!).toString()
                                    Log.d(
                                        "multifile2",
                                        tempFileAbsolutePath
                                    )
                                    val f = File(tempFileAbsolutePath)
                                    var len = f.length()
                                    // The extension test looks for each listed extension anywhere
                                    // in the path, not only at its end. In the multi-selection
                                    // loop a rejected item shows a toast and the loop goes on to
                                    // the next one.
                                    if (!tempFileAbsolutePath.contains(".xls") && !tempFileAbsolutePath.contains(".xlsx") &&
                                        !tempFileAbsolutePath.contains(".csv") && !tempFileAbsolutePath.contains(".ppt") &&
                                        !tempFileAbsolutePath.contains(".pptx") && !tempFileAbsolutePath.contains(".txt") &&
                                        !tempFileAbsolutePath.contains(".doc") && !tempFileAbsolutePath.contains(".docx") &&
                                        !tempFileAbsolutePath.contains(".rtf") && !tempFileAbsolutePath.contains(".zip") &&
                                        !tempFileAbsolutePath.contains(".pdf")
                                    ) {
                                        Toast.makeText(
                                            this,
                                            getString(R.string.non_supported_file_type),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else if (totalFileSize + len > 25 * (1024 * 1024)) {
                                        Toast.makeText(
                                            this,
                                            getString(R.string.selected_files_not_more_than_25mb),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        totalFileSize += len
                                        addFile(tempFileAbsolutePath, true, len)
                                    }
                                }
                            }
                        } else {
                            // Single pick. Unlike the loop above, an unsupported type returns from
                            // the handler straight away.
                            val uri = result.data!!.data
                            tempFileAbsolutePath =
                                BraverDocPathUtils.getSourceDocPath(this, uri!!).toString()
                            Log.d(
                                "multifile2",
                                tempFileAbsolutePath
                            )
                            val f = File(tempFileAbsolutePath)
                            var len = f.length()
                            if (!tempFileAbsolutePath.contains(".xls") && !tempFileAbsolutePath.contains(".xlsx") &&
                                !tempFileAbsolutePath.contains(".csv") && !tempFileAbsolutePath.contains(".ppt") &&
                                !tempFileAbsolutePath.contains(".pptx") && !tempFileAbsolutePath.contains(".txt") &&
                                !tempFileAbsolutePath.contains(".doc") && !tempFileAbsolutePath.contains(".docx") &&
                                !tempFileAbsolutePath.contains(".rtf") && !tempFileAbsolutePath.contains(".zip") &&
                                !tempFileAbsolutePath.contains(".pdf")
                            ) {
                                Toast.makeText(
                                    this,
                                    getString(R.string.non_supported_file_type),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@registerForActivityResult
                            }
                            if (totalFileSize + len > 25 * (1024 * 1024)) {
                                Toast.makeText(
                                    this,
                                    getString(R.string.selected_files_not_more_than_25mb),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                totalFileSize += len
                                addFile(tempFileAbsolutePath, true, len)
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("Docs", "Exception-------->" + e.message)
                    }
                }
            }
        }
    }

    // Holds the most recently resolved document path. Both branches of the document handler
    // overwrite it.
    private var tempFileAbsolutePath = ""

    // The watcher removes itself before setText and adds itself back afterwards, so its own edit
    // does not re-enter afterTextChanged. An empty text returns early, which also keeps
    // decimalLimiter from reading index 0 of an empty string.
    fun EditText.addDecimalLimiter(maxLimit: Int = 2) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    return
                }
                this@addDecimalLimiter.removeTextChangedListener(this)

                this@addDecimalLimiter.setText(decimalLimiter(s.toString(), maxLimit))
                this@addDecimalLimiter.setSelection(this@addDecimalLimiter.text.length)

                this@addDecimalLimiter.addTextChangedListener(this)
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    // Requires a non-empty string. A leading dot gets a zero, so ".5" becomes "0.5". A second dot
    // drops only the last character, so "1.2." + "3" typed after "1.2." gives "1.2." back. Digits
    // past maxLimit after the dot are cut: "3.456" with 2 returns "3.45".
    fun decimalLimiter(string: String, maxLimit: Int): String {
        var string = string
        if (string[0] == '.') {
            string = "0" + string
        }
        var dotCount = 0
        for (c in string) {
            if (c == '.') {
                dotCount++
            }
        }
        if (dotCount > 1) {
            return string.dropLast(1)
        }
        var dotFound = false
        var decimalPlacedCount = 0
        var str = ""
        for (c in string) {
            if (c == '.' || dotFound) {
                if (c == '.') {
                    dotFound = true
                } else {
                    decimalPlacedCount++
                    if (decimalPlacedCount > maxLimit) {
                        return str
                    }
                }
            }
            str = str + c
        }
        return str
    }

    // Fires for action taken, remarks and product description, so the Resolve button follows each
    // edit.
    override fun afterTextChanged(s: Editable?) {
        updateResolveBtn()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // Forwards view attachment, and the recreated flag, to the presenter.
    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    // The toolbar Up arrow and the back key both leave through finishWithoutResult, so neither
    // returns a form.
    override fun onSupportNavigateUp(): Boolean {
        finishWithoutResult()
        return true
    }

    override fun onBackPressed() {
        finishWithoutResult()
    }

    // Content URIs get their type from the ContentResolver. Other URIs get it from the lowercased
    // file extension through MimeTypeMap. Either way the result can be null, and the photo
    // handling unwraps it with !!.
    private fun getMimeType(uri: Uri): String? {
        val mimeType: String? = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = this.applicationContext.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                uri.toString()
            )
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase()
            )
        }
        return mimeType
    }

    // Queries the MediaStore DATA column for the URI and returns its value from the first row. The
    // cursor is managed by the activity.
    private fun getMediaFilePath(uri: Uri): String {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        val cursor: Cursor = managedQuery(uri, projection, null, null, null)
        //To get the index of the column named 'MediaColumns.DATA'
        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        startManagingCursor(cursor)
        //To move the cursor to the first row, if possible
        cursor.moveToFirst()
        //To get column value, it returns the path of the file
        return cursor.getString(columnIndex)
    }

    // Any result other than RESULT_OK returns at once. The remaining branches are told apart by
    // request code: part edits, CI requests, photo picks (233), crops and camera captures.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // An edit result (isEdit true) replaces the part at editedReplacePartsIndex and keeps that
        // part's order. Any other result from this screen appends a new part.
        if (requestCode == ServiceOrderReplacePartsFormActivity.RESOLVE_CODE) {
            if (data != null && data.getBooleanExtra("isEdit", false)) {
                val form = data.getSerializableExtra(SO_FORM) as ServiceOrderReplacePartsForm
                Log.d("kkkr", form.toString())
                replacePartChildList.clear()

                // Edit The Selected Replace Parts

                var replacepart = serviceOrderForm?.parts!!
                // Entries built from part forms get -1 for id and serviceOrderId, and take their
                // product ids from the returned product, type and category objects.
                val temp = ReplacedPart(
                    id = -1,
                    serviceOrderId = -1,
                    newPartName = form.newPartName,
                    newPartSerial = form.newPartSerial,
                    oldPartName = form.oldPartName,
                    oldPartSerial = form.oldPartSerial,
                    partProductId = form.partProduct?.id,
                    partProductTypeId = form.partType?.id,
                    partProductCategoryId = form.partCategory?.id,
                    partProduct = form.partProduct,
                    partProductType = form.partType,
                    partProductCategory = form.partCategory,
                    child = replacePartChildList,
                    order = serviceOrderForm?.parts!!.get(data.getIntExtra("editedReplacePartsIndex", -1)).order
                )

                replacepart.set(data.getIntExtra("editedReplacePartsIndex", -1), temp)
                newPartAdded()
            } else {
                // order is taken from the size before the add, so it counts from 1: with two parts
                // on the form, the new one gets order 3.
                val form = data?.getSerializableExtra(SO_FORM) as ServiceOrderReplacePartsForm
                Log.d("kkkr2", form.toString())
                replacePartChildList.clear()

                // Add New Replace Parts into list
                serviceOrderForm?.parts?.add(
                    ReplacedPart(
                        id = -1,
                        serviceOrderId = -1,
                        newPartName = form.newPartName,
                        newPartSerial = form.newPartSerial,
                        oldPartName = form.oldPartName,
                        oldPartSerial = form.oldPartSerial,
                        partProductId = form.partProduct?.id,
                        partProductTypeId = form.partType?.id,
                        partProductCategoryId = form.partCategory?.id,
                        partProduct = form.partProduct,
                        partProductType = form.partType,
                        partProductCategory = form.partCategory,
                        child = replacePartChildList,
                        order = serviceOrderForm?.parts!!.size + 1
                    )
                )
                Log.d("kkrr", serviceOrderForm?.parts.toString())
                newPartAdded()
            }
        } else if (requestCode == CiRequestPage1Activity.REQ_CODE) {
            val forms = data?.getSerializableExtra(SO_FORM) as MutableList<ServiceOrderReplacePartsForm>
            Log.d("formm", forms.toString())

            layout = data.getSerializableExtra("layout") as? SiteLayoutData
            Log.d("lay0", layout.toString())

            assetLabel = data.getSerializableExtra("asset_label") as? SiteLayoutAssetData
            Log.d("asset0", assetLabel.toString())
            replacePartChildList.clear()
            val form2 = ReplacedPart()
            // With an empty forms list the loop does not run, and a default ReplacedPart is still
            // added to selectedPart.
            for (i in 0..forms.size - 1) {
                if (i == 0) {
                    form2.apply {
                        id = -1
                        serviceOrderId = -1
                        newPartName = forms[i].newPartName
                        newPartSerial = forms[i].newPartSerial
                        oldPartName = forms[i].oldPartName
                        oldPartSerial = forms[i].oldPartSerial
                        partProductId = forms[i].partProduct?.id
                        partProductTypeId = forms[i].partType?.id
                        partProductCategoryId = forms[i].partCategory?.id
                        partProduct = forms[i].partProduct
                        partProductType = forms[i].partType
                        partProductCategory = forms[i].partCategory
                        order = selectedPart.size + 1
                    }
                } else {
                    replacePartChildList.add(forms[i])
                }
                allPartCR.add(forms[i])
            }

            // toMutableList makes a separate list, so clearing replacePartChildList on the next
            // result does not empty this part's children.
            form2.child = replacePartChildList.toMutableList()
            selectedPart.add(form2)

            Log.d("formm", replacePartChildList.toString())
            Log.d("formm2", form2.toString())
            newPartAdded()
        } else if (requestCode == 233) {
            val imgPaths = data?.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
            if ((imgPaths?.size ?: 0) > 1) {
                imgPaths?.forEach {
                    val mimeType = getMimeType(it)
                    val filepath = getMediaFilePath(it)
                    val fileInputStream = contentResolver.openAssetFileDescriptor(it, "r")!!
                    // The size comes from the asset file descriptor's length, and the descriptor
                    // is closed once it is read.
                    val fileSize = fileInputStream.length
                    fileInputStream.close()
                    if (mimeType!!.contains("jpg") || mimeType.contains("jpeg") || mimeType.contains("gif") || mimeType.contains(
                            "png"
                        )
                    ) {
                        val len: Long = fileSize
                        if (totalFileSize + len > 25 * (1024 * 1024)) {
                            Toast.makeText(
                                this,
                                getString(R.string.selected_files_not_more_than_25mb),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            totalFileSize += len
                            addFile(filepath, false, len)
                        }
                    } else if (mimeType.contains("mp4") || mimeType.contains("3gp") || mimeType.contains(
                            "webm"
                        ) || mimeType.contains("mkv")
                    ) {
                        val len: Long = fileSize
                        if (totalFileSize + len > 25 * (1024 * 1024)) {
                            Toast.makeText(
                                this,
                                getString(R.string.selected_files_not_more_than_25mb),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            totalFileSize += len
                            addFile(filepath, false, len)
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.non_supported_file_type), Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                imgPaths?.forEach {
                    val mimeType = getMimeType(it)
                    val filepath = getMediaFilePath(it)
                    val fileInputStream = contentResolver.openAssetFileDescriptor(it, "r")!!
                    val fileSize = fileInputStream.length
                    fileInputStream.close()
                    if (mimeType!!.contains("jpg") || mimeType.contains("jpeg") || mimeType.contains("gif") || mimeType.contains(
                            "png"
                        )
                    ) {
                        // The cropped image comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE,
                        // where its size is checked and it is added. Output quality is set to 50.
                        CropImage.activity(it)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setInitialCropWindowPaddingRatio(0f)
                            .setGuidelinesColor(Color.parseColor("#A9A9A9"))
                            .setOutputCompressQuality(50)
                            .start(this)
                    } else if (mimeType.contains("mp4") || mimeType.contains("3gp") || mimeType.contains(
                            "webm"
                        ) || mimeType.contains("mkv")
                    ) {
                        val len: Long = fileSize
                        if (totalFileSize + len > 25 * (1024 * 1024)) {
                            Toast.makeText(
                                this,
                                getString(R.string.selected_files_not_more_than_25mb),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            totalFileSize += len
                            addFile(filepath, false, len)
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.non_supported_file_type), Toast.LENGTH_LONG).show()
                        // For a single pick, an unsupported type only shows the toast and the
                        // form stays open.
                    }
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The cropped file is read from result.uri.path, checked against the 25 MiB total and
            // added as a non-document attachment.
            val result = CropImage.getActivityResult(data)
            if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show()
            } else {
                val f = File(result.uri.path!!)
                var len = f.length()
                if (totalFileSize + len > 25 * (1024 * 1024)) {
                    Toast.makeText(
                        this,
                        getString(R.string.selected_files_not_more_than_25mb),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    totalFileSize += len
                    addFile(result.uri.path, false, len)
                }
                Log.w(
                    "imagez",
                    "crop image activity " + result.uri.path + " " + len + " byte"
                )
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO_WITH_CAMERA) {
            Log.w(
                "imagez",
                " $cameraOutputUri"
            )
            CropImage.activity(cameraOutputUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setInitialCropWindowPaddingRatio(0f)
                .setGuidelinesColor(Color.parseColor("#A9A9A9"))
                .setOutputCompressQuality(50)
                .start(this)
        }
    }

    // A path already in form.files is ignored. A new path is refused with a toast once the adapter
    // holds five items. In every case the list is refreshed and scrolled to its last item.
    private fun addFile(path: String?, isDoc: Boolean, fileSize: Long = 0L) {
        val uploadFile = UploadedFile(path = path, isDoc = isDoc, uploaded = true, fileSize = fileSize)
        val pos = serviceOrderForm?.files?.indexOfFirst { it.path == path }
        if (pos!! < 0) {
            if (filesAdapter.items.size >= 5) {
                Toast.makeText(this, R.string.cannot_add_more_than_5_files, Toast.LENGTH_SHORT).show()
            } else {
                serviceOrderForm?.files?.add(uploadFile)
            }
        }

        filesAdapter.notifyDataSetChanged()
        filesRv.scrollToPosition(filesAdapter.items.size - 1)
    }

    // Shows the parts list that matches the subscription routing: form.parts for the old form,
    // selectedPart for the CI request form. Each list is passed as a new copy. For organisation 1
    // with a site value other than 0 or 1, the adapter keeps its items and is only notified.
    private fun newPartAdded() {
        //Old parts replacement form
        if (so?.site?.organisation?.inventorySubscription == 1) {
            if (so?.site?.inventorySubscription == 0) {
                partsAdapter.setItems(serviceOrderForm?.parts!!.toMutableList())
            } else {
                if (so?.site?.inventorySubscription == 1) {
                    //INV CR form
                    partsAdapter.setItems(selectedPart.toMutableList())
                }
            }
        } else {
            //Old parts replacement form
            partsAdapter.setItems(serviceOrderForm?.parts!!.toMutableList())
        }
        partsAdapter.notifyDataSetChanged()
    }

    // Fills the header from the order and loads the organisation logo through Glide, with a
    // default placeholder. It then sets visibility by mode; a mode value outside the three
    // constants leaves the layout's own defaults.
    override fun setUpUi() {
        cid = so?.site?.countryId
        orgId = so?.site?.organizationId
        siteName.text = so?.site?.siteName
        severity.text = so?.assignmentSeverityName
        GlideApp.with(this).load(so?.organizationLogoS3).placeholder(R.drawable.default_organisation).dontTransform()
            .into(resolutionIv)
        when (mode) {
            ON_SITE_MODE -> {
                csrLayout.visibility = View.VISIBLE
                isWithpartsCb.visibility = View.VISIBLE
                filesContainer.visibility = View.VISIBLE
                partsTitleTv.visibility = View.VISIBLE
                dateContainer.visibility = View.GONE
                findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.resolve_on_site_title)
                val orgUri = URI("https", "images.example", "/" + ServiceOrderDetailsActivity.serviceOrderOrgLogoToBeTransferredTemporary, null).toASCIIString()
                // When cid is 44, the fee, product and service category blocks are shown, mileage
                // and toll are hidden, and categories are loaded with orgId!!. Any other cid loads
                // only the products, and a null orgId is passed as the string "null".
                when (cid) {
                    44 -> {
                        findViewById<LinearLayout>(R.id.transport_fee_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.lodging_fee_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.product_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.product_type_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.product_category_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.product_breakdown_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.service_category_1_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.service_category_2_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.service_category_3_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.service_category_4_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.milage_go_layout).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.toll_go_layout).visibility = View.GONE
                        presenter.loadProductAndServiceCategories(orgId!!.toString())
                    }
                    211 -> {
                        presenter.loadProducts(orgId.toString())
                    }
                    else -> {
                        presenter.loadProducts(orgId.toString())
                    }
                }
            }
            // Phone and remote resolutions hide CSR, parts, files, date, mileage and toll, and
            // load no spinner data.
            BY_PHONE_MODE -> {
                findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.resolve_by_phone_title)
                csrLayout.visibility = View.GONE
                isWithpartsCb.visibility = View.GONE
                partsTitleTv.visibility = View.GONE
                filesContainer.visibility = View.GONE
                dateContainer.visibility = View.GONE
                findViewById<LinearLayout>(R.id.milage_go_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.toll_go_layout).visibility = View.GONE
                val orgUri = URI("https", "images.example", "/" + ServiceOrderDetailsActivity.serviceOrderOrgLogoToBeTransferredTemporary, null).toASCIIString()
            }
            BY_REMOTE_MODE -> {
                findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.resolve_by_remote_alias)
                csrLayout.visibility = View.GONE
                isWithpartsCb.visibility = View.GONE
                partsTitleTv.visibility = View.GONE
                filesContainer.visibility = View.GONE
                dateContainer.visibility = View.GONE
                findViewById<LinearLayout>(R.id.milage_go_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.toll_go_layout).visibility = View.GONE
                val orgUri = URI("https", "images.example", "/" + ServiceOrderDetailsActivity.serviceOrderOrgLogoToBeTransferredTemporary, null).toASCIIString()
            }
        }
    }

    // The form and mode are put into the intent that launched this activity, so the caller gets
    // the original SO extra back as well as SO_FORM and MODE, with RESULT_OK.
    @Suppress("DEPRECATION")
    override fun finishWithResult() {
        Log.d("CR replace", selectedPart.toString())
        Log.d("CR replace5", serviceOrderForm.toString())

        intent.putExtra(SO_FORM, serviceOrderForm)
        intent.putExtra(MODE, mode)
        setResult(androidx.appcompat.app.AppCompatActivity.RESULT_OK, intent)
        finish()
    }

    // Clearing allPartCR here means the next launch does not resend CI parts left from a cancelled
    // form.
    @Suppress("DEPRECATION")
    override fun finishWithoutResult() {
        setResult(androidx.appcompat.app.AppCompatActivity.RESULT_CANCELED)
        allPartCR.clear()
        finish()
    }

    // Here enable becomes true when any visible required input is missing, and true keeps Resolve
    // disabled. A spinner at position below 1 counts as no selection, and the sg3 and sg4 spinners
    // are not checked. For example, on site with cid 44, a chosen product but sg2 still at 0 keeps
    // the button disabled.
    fun updateResolveBtn() {
        var enable = false
        if (findViewById<LinearLayout>(R.id.product_type_layout).visibility == View.VISIBLE) {
            if (findViewById<MaterialSpinner>(R.id.product_type_spinner).selectedItemPosition < 1) {
                enable = true
            }
        }
        if (findViewById<LinearLayout>(R.id.product_category_layout).visibility == View.VISIBLE) {
            if (findViewById<MaterialSpinner>(R.id.product_category_spinner).selectedItemPosition < 1) {
                enable = true
            }
        }
        if (findViewById<LinearLayout>(R.id.product_layout).visibility == View.VISIBLE) {
            if (findViewById<MaterialSpinner>(R.id.product_spinner).selectedItemPosition < 1) {
                enable = true
            }
        }
        if (findViewById<LinearLayout>(R.id.product_breakdown_layout).visibility == View.VISIBLE) {
            if (findViewById<MaterialSpinner>(R.id.product_breakdown_spinner).selectedItemPosition < 1) {
                enable = true
            }
        }
        if (findViewById<LinearLayout>(R.id.service_category_1_layout).visibility == View.VISIBLE) {
            if (findViewById<MaterialSpinner>(R.id.sg1_spinner).selectedItemPosition < 1) {
                enable = true
            }
        }
        if (findViewById<LinearLayout>(R.id.service_category_2_layout).visibility == View.VISIBLE) {
            if (findViewById<MaterialSpinner>(R.id.sg2_spinner).selectedItemPosition < 1) {
                enable = true
            }
        }
        if (findViewById<LinearLayout>(R.id.product_description_layout).visibility == View.VISIBLE) {
            if (findViewById<TextInputLayout>(R.id.input_layout_product_description).editText?.text?.isEmpty()!!) {
                enable = true
            }
        }
        // An empty Action Taken keeps Resolve disabled, and a filled one clears any error shown on
        // that field.
        if (actionTaken.editText?.text?.isEmpty()!!) {
            enable = true
        } else {
            actionTaken.error = null
        }
        if (actionTaken.editText?.text?.isEmpty()!! || enable) {
            resolveBtn.disableIt()
            resolveBtn.setBackgroundResource(R.drawable.circle_button_disable)
            resolveBtn.alpha = 0.75f
        } else {
            resolveBtn.enableIt()
            resolveBtn.setBackgroundResource(R.drawable.circle_button)
            resolveBtn.alpha = 1f
        }
    }


    // On the exact text "success" the current form is passed to presenter.clickOnResolveBtn again.
    // Any other message appears in a dialog whose Cancel button shows an "Ok" toast.
    override fun returnSuccess(msg: String) {
        if (msg.toString() == "success") {
            presenter.clickOnResolveBtn(serviceOrderForm!!)
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Error")
            builder.setMessage(msg.toString())
            builder.setNeutralButton("Cancel") { _, _ ->
                Toast.makeText(applicationContext, "Ok", Toast.LENGTH_LONG).show()
            }
            // create dialog box
            val dialog = builder.create()
            // display dialog box
            dialog.show()
        }
    }


    // Presenter callback that re-checks Resolve and redraws the attachment row.
    override fun updateUploadRecyclerView() {
        updateResolveBtn()
        filesAdapter.notifyDataSetChanged()
    }

    // Removes the upload with the same id from the order's uploads, through a cast to MutableList,
    // and removes the file from the adapter's items.
    override fun deleteUploadedFile(file: UploadedFile) {
        updateResolveBtn()
        val index = so?.uploads?.indexOfFirst { it.id == file.id }
        if (index != null && index >= 0) {
            (so?.uploads as MutableList<com.zensavia.sds.entity.UploadFile>?)?.removeAt(index.toInt())
        }
        filesAdapter.items.remove(file)
        filesAdapter.notifyDataSetChanged()
    }

    // Each show method builds an ArrayAdapter over the loaded list and attaches a selection
    // listener that is given the adapter and this activity. The seven methods differ only in the
    // spinner and listener class.
    override fun showProducts(products: List<Product>) {
        Log.d("productList", "Product: $products")
        val ad = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, products
        )
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<MaterialSpinner>(R.id.product_spinner).adapter = ad
        findViewById<MaterialSpinner>(R.id.product_spinner).onItemSelectedListener = ProductSelectionListener(ad, this)
    }

    // Fills the product type spinner, which updateResolveBtn checks while its layout is visible.
    override fun showProductTypes(productTypes: List<ProductType>) {
        val ad = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, productTypes
        )
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<MaterialSpinner>(R.id.product_type_spinner).adapter = ad
        findViewById<MaterialSpinner>(R.id.product_type_spinner).onItemSelectedListener = ProductTypeSelectionListener(ad, this)
    }

    // Fills the product category spinner, checked in the same way.
    override fun showProductCategories(productCategories: List<ProductCategory>) {
        val ad = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, productCategories
        )
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<MaterialSpinner>(R.id.product_category_spinner).adapter = ad
        findViewById<MaterialSpinner>(R.id.product_category_spinner).onItemSelectedListener = ProductCategorySelectionListener(ad, this)
    }

    // Fills the product breakdown spinner, checked in the same way.
    override fun showProductBreakdown(productsBreakdown: List<ProductBreakDown>) {
        val ad = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, productsBreakdown
        )
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<MaterialSpinner>(R.id.product_breakdown_spinner).adapter = ad
        findViewById<MaterialSpinner>(R.id.product_breakdown_spinner).onItemSelectedListener = ProductBreakdownSelectionListener(ad, this)
    }

    // Fills service category 1, which updateResolveBtn requires while its layout is visible.
    override fun showServiceCategory1(serviceCategories: List<ServiceCategory1>) {
        val ad = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, serviceCategories
        )
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<MaterialSpinner>(R.id.sg1_spinner).adapter = ad
        findViewById<MaterialSpinner>(R.id.sg1_spinner).onItemSelectedListener = ServiceCategory1SelectionListener(ad, this)
    }

    // Fills service category 2, also required while visible.
    override fun showServiceCategory2(serviceCategories: List<ServiceCategory2>) {
        val ad = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, serviceCategories
        )
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<MaterialSpinner>(R.id.sg2_spinner).adapter = ad
        findViewById<MaterialSpinner>(R.id.sg2_spinner).onItemSelectedListener = ServiceCategory2SelectionListener(ad, this)
    }

    // Fills service category 3, which updateResolveBtn does not check.
    override fun showServiceCategory3(serviceCategories: List<ServiceCategory3>) {
        val ad = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, serviceCategories
        )
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<MaterialSpinner>(R.id.sg3_spinner).adapter = ad
        findViewById<MaterialSpinner>(R.id.sg3_spinner).onItemSelectedListener = ServiceCategory3SelectionListener(ad, this)
    }

    // Fills service category 4, which updateResolveBtn does not check either.
    override fun showServiceCategory4(serviceCategories: List<ServiceCategory4>) {
        val ad = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, serviceCategories
        )
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<MaterialSpinner>(R.id.sg4_spinner).adapter = ad
        findViewById<MaterialSpinner>(R.id.sg4_spinner).onItemSelectedListener = ServiceCategory4SelectionListener(ad, this)
    }

    // Builds the name from a prefix and a timestamp in the repository timezone. createTempFile
    // adds a unique part and the .png suffix. If the app's external pictures directory is null,
    // Java uses the default temporary directory.
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").run {
            timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
            format(Date())
        }
        val imageFileName = "SMART_FE" + timeStamp + "_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */
            ".png", /* suffix */
            storageDir      /* directory */
        )
    }

    // Output URI of the last camera capture, read when REQUEST_TAKE_PHOTO_WITH_CAMERA returns so
    // the photo can be cropped.
    internal var cameraOutputUri: Uri? = null
    internal val REQUEST_TAKE_PHOTO_WITH_CAMERA = 2203
    // Starts nothing if no camera app resolves the intent or if the image file cannot be created,
    // because the IOException is swallowed and photoFile stays null.
    fun takephotoWithCamera() {
        var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                var photoURI: Uri
                // From Android N on, the file is shared through FileProvider under the authority
                // "<packageName>.provider", which the manifest provider has to declare. Older
                // versions pass a file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(
                        this, "$packageName.provider",
                        photoFile
                    )
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
                Log.w("imagez", "if photofil !=null $photoURI")
                cameraOutputUri = photoURI
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, REQUEST_TAKE_PHOTO_WITH_CAMERA)
            }
        }
    }

    // With no cursor the URI's own path is returned. Otherwise the MediaStore DATA column of the
    // first row is returned and the cursor is closed.
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }

}
