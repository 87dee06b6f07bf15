/*
 * Shows one service order and turns taps into presenter calls. The view callbacks
 * setNewServiceOrder and renderServiceOrder are the entry points: the first stores the order in
 * serviceOrder, and the second reads it to fill every view, pick the primary and more-action
 * buttons for the order's state, and start the check-out lock and SLA countdown timers. Form
 * screens opened from here report back through onActivityResult, which unpacks the returned form
 * and dispatches the matching resolve, reassign, follow-up or on-hold call. Many methods
 * dereference serviceOrder with !!, so they must not run before an order has been stored. Dialog
 * helpers, dial intents and the attachment adapter with its card view complete the screen.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.github.aakira.expandablelayout.ExpandableLinearLayout
import com.github.siyamed.shapeimageview.CircularImageView
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.common.GPSTracker
import com.zensavia.sds.common.backgroundLocation.LocationService
import com.zensavia.sds.dialogs.ServiceOrdersMoreOptionsDialog
import com.zensavia.sds.dialogs.ServiceOrdersSetEtaDialog
import com.zensavia.sds.dialogs.ServiceOrdersSetReminderDialog
import com.zensavia.sds.dialogs.ServiceRatingDetailDialog
import com.zensavia.sds.dialogs.SetBillingReturnDialog
import com.zensavia.sds.dialogs.SetReturnMilageTollDialog
import com.zensavia.sds.entity.CsrResponseData
import com.zensavia.sds.entity.PartReplaced
import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.ServiceOrderResolveForm
import com.zensavia.sds.entity.SignOffStatus
import com.zensavia.sds.entity.SoIncident
import com.zensavia.sds.entity.SoSite
import com.zensavia.sds.entity.UploadFile
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.events.ServiceRatingReceived
import com.zensavia.sds.mvp.ImageViewer.ImageViewerActivity
import com.zensavia.sds.mvp.feClockIn.ClockInList
import com.zensavia.sds.mvp.knowledgeBaseSoRelated.KnowledgeBaseSoRelatedActivity
import com.zensavia.sds.mvp.manualSignOff.ManualSignOffActivity
import com.zensavia.sds.mvp.pastSO.PastServiceOrderActivity
import com.zensavia.sds.mvp.serviceOrderDetails.incidentDetail.IncidentDetailActivity
import com.zensavia.sds.mvp.soAddAttachment.SOAddAttachmentActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm.ServiceOrderOnHoldForm
import com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm.ServiceOrderOnHoldFormActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ServiceOrderReassignForm
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ServiceOrderReassignFormActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ReplacedPartAdapter
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ReplacedPartNewAdapter
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ServiceOrderResolveFormActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.so
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity
import com.zensavia.sds.mvp.timelinechat.ProgressDialog
import com.zensavia.sds.mvp.videoViewer.VideoViewerActivity
import com.zensavia.sds.utils.MyCountDownTimer
import com.zensavia.sds.utils.TimestampGridViewAdapter
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.customCancelButton
import com.zensavia.sds.utils.customFormat
import com.zensavia.sds.utils.customYesButton
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import com.zensavia.sds.utils.format
import com.zensavia.sds.utils.navigateButton
import com.zensavia.sds.utils.setAlarmNotificationForSo
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton
import org.jetbrains.anko.textColor

/**
 * Declared at top level rather than as a member, so one list is shared by every instance for the
 * life of the process and can be reached from outside this class. onCreate empties it, so each new
 * details screen starts with no selected parts.
 */
var selectedPart: MutableList<ReplacedPart> = ArrayList()

/**
 * Shared top-level list like selectedPart. onCreate empties it, and so does every OK resolve-form
 * result, so parts stored in it do not carry over into the next resolve form.
 */
var replacePartChildList: MutableList<ServiceOrderReplacePartsForm> = ArrayList()

// Service order details screen: attachment, dialling and navigation click handlers, the time zone
// and SLA colour and remaining-time logic, and the ETA dialog.
/**
 * Screen showing one service order; the presenter drives loading and the button actions.
 *
 * Service order detail screen. It renders one ServiceOrderDetailData and sets its action buttons,
 * SLA and ETA display from the order's state.
 *
 * The view fields below are lateinit, so reading any of them before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class ServiceOrderDetailsActivity : BaseActivity(), IServiceOrderDetailsView {
    // Holds the intent-extra keys and the two ways to open this screen.
    companion object {
        // Evaluated inside the companion, so this resolves to the companion's class name
        val TAG: String = javaClass.simpleName

        /**
         * Extra keys. onCreate and attachPresenter test and read the literal strings
         * "serviceOrderNo" and "serviceOrderId" instead of these constants, so renaming a value
         * here without changing those literals breaks the lookup. onSaveInstanceState likewise
         * writes the literal "serviceOrder".
         */
        const val SERVICE_ORDER = "serviceOrder"
        const val SERVICE_ORDER_ID = "serviceOrderId"
        const val SERVICE_ORDER_NO = "serviceOrderNo"

        /**
         * Lives in the companion, so it is a single static slot shared by every instance of this
         * activity. It outlives any one instance and is not cleared when the activity is recreated.
         *
         * Held in the companion, so one value is shared by every instance for the life of the
         * process.
         */
        var serviceOrderOrgLogoToBeTransferredTemporary: String? = null
        /**
         * Opens the screen with only the id extra. onCreate therefore takes the order id from the
         * extra and leaves serviceOrderNo null, and attachPresenter asks for the sign-off status
         * by that id.
         */
        fun show(activity: Activity, soId: Int) {
            val intent = Intent(activity, ServiceOrderDetailsActivity::class.java)
            intent.putExtra(SERVICE_ORDER_ID, soId)
            activity.startActivity(intent)
        }
        /**
         * Builds the same intent with the order number added, but does not start it. The caller
         * decides how to launch it.
         */
        fun getIntent(activity: Activity, soNo: String, soId: Int): Intent {
            val intent = Intent(activity, ServiceOrderDetailsActivity::class.java)
            intent.putExtra(SERVICE_ORDER_NO, soNo)
            intent.putExtra(SERVICE_ORDER_ID, soId)
            return intent
        }
    }

    /**
     * Unlike countDownTimer below, this is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException instead of yielding null.
     *
     * Drives the SLA countdown, separate from countDownTimer, which locks check-out.
     */
    private lateinit var countdowntimer: CountDownTimer

    // Check-out lock timer, created in renderServiceOrder for the resolve states. It is nullable,
    // so it can be cancelled with ?. before it ever exists. onDestroy and the unlocked check-out
    // branches cancel it.
    private var countDownTimer: MyCountDownTimer? = null
    private var serviceOrderNo: String? = null
    // Taken from the serviceOrderId extra in onCreate. onActivityResult reloads by it on any
    // non-OK result, and getServiceOrderSoIdObject returns it; both use !!, so a screen opened
    // without that extra throws there.
    private var serviceOrderId: Int? = null
    // Copied from the order on each render. The CHECK_OUT button label, the resolution billing
    // containers and showCheckOut2WarningDialog all branch on whether it equals 44.
    private var countryId: Int? = null
    // The current order, replaced by setNewServiceOrder. It is public because the dialog handler
    // classes in this package read it through the activity. Many readers use !!, so they throw
    // while it is still null.
    var serviceOrder: ServiceOrderDetailData? = null
    // Progress dialog shown by addShowProgress. Each call replaces it, so addHideProgress only
    // dismisses the newest one.
    private var dialog: Dialog? = null
    // Stored by showManualSignBtn. showOtherOptionsDialog reads its status with !!, so that
    // callback must have run before the more-options dialog opens.
    private var signOffStatus: SignOffStatus? = null
    // Rebuilt on every render inside the uploads block, so it is only initialised once an order
    // with a non-null uploads list has been rendered.
    private lateinit var filesAdapter: SODetailsUploadedFileAdapter

    // Injected by the Dagger component in onCreate. It is public so the dialog handler classes can
    // reach it as activity.presenter.
    @Inject
    lateinit var presenter: IServiceOrderDetailsPresenter

    //Initiate TextViews
    lateinit var statusTv: TextView
    lateinit var soNo: TextView
    lateinit var siteName: TextView
    lateinit var severityTv: TextView
    lateinit var siteAddress: TextView
    // timeRemainingTv shows the live SLA countdown. timeRemainingTv2 shows a fixed label such as
    // passed, failed, suspended or N/A. The countdown writes its text only while timeRemainingTv2
    // is GONE.
    lateinit var timeRemainingTv: TextView
    lateinit var timeRemainingTv2: TextView
    lateinit var siteIv: ImageView
    var invSubcription = 0
    // Mileage and fee values shown in the resolution section. showCheckOut2WarningDialog parses
    // milageGo and feeGo back out of their text to seed its dialog.
    lateinit var milageGo: TextView
    lateinit var milageReturn: TextView
    lateinit var feeGo: TextView
    lateinit var feeReturn: TextView
    lateinit var lodgingFee: TextView
    lateinit var filesRv: RecyclerView
    lateinit var remarksTitleTv: TextView
    lateinit var remarksTv: TextView
    lateinit var partsTitleTv: TextView
    var severityNameStr = ""

    lateinit var soSubjectTv: TextView

    lateinit var showMoreTv: TextView

    lateinit var optionTitleTv: TextView

    //Initiate ReadMoreTextView
    lateinit var descriptionTv: ReadMoreTextView

    //Initiate others
    lateinit var mapNavigationImageView: ImageView
    lateinit var product_categoryTv: TextView
    lateinit var product_typeTv: TextView
    lateinit var productTv: TextView
    lateinit var assignmentNo: TextView
    lateinit var partsRv: RecyclerView
    // Transport and lodging fee views in the billing container. They are filled only when
    // countryId is 44 and the order is in a resolve or check-out state.
    lateinit var transportFeeGoTv: TextView
    lateinit var transportFeeReturnTv: TextView
    lateinit var lodgingFeeTv: TextView
    lateinit var onsiteResponseTv: TextView
    lateinit var slaEndTv: TextView
    lateinit var etaEndTv: TextView
    lateinit var branchOwnerNameTv: TextView
    lateinit var branchOwnerPicIv: ImageView
    lateinit var branchOwnerNumbersGroup: LinearLayout
    lateinit var branchOwnerNumbersGroup2: LinearLayout
    lateinit var branchReporterNameTv: TextView
    lateinit var branchReporterNumbersGroup: LinearLayout
    lateinit var branchReporterNumberGroup: LinearLayout

    //Initiate CSR
    lateinit var csrTitleTv: TextView
    lateinit var csrTv: TextView

    //Initiate Expandable Layout
    lateinit var el: ExpandableLinearLayout
    lateinit var modifyEtaTv: TextView

    lateinit var actionTakenTitleTv: TextView
    lateinit var actionTakenTv: TextView
    lateinit var filesContainer: ViewGroup
    lateinit var service_category_1Tv: TextView
    lateinit var service_category_2Tv: TextView
    lateinit var service_category_ATv: TextView
    lateinit var service_category_BTv: TextView

    //Initiate Buttons
    lateinit var primaryActionBtn: Button
    lateinit var moreActionBtn: Button
    lateinit var callIb: ImageButton

    //Initialize action layout dynamic
    lateinit var resolutionLayout: ViewGroup
    lateinit var resolutionOptionTv: TextView

    //Initialize rating layout dynamic
    lateinit var ratingStar: RatingBar
    lateinit var ratingCommentIv: ImageView

    private var timediffString: String? = null

    /**
     * Set from this order's organisation's fe-checkout-time before the order is rendered.
     *
     * Check-out lock length in milliseconds, added to the on-site resolve time.
     */
    override var timer = Application.component?.repository()?.getCheckoutTimer()
    // Parsed from the order's state string in renderServiceOrder and passed to the more-options
    // dialog. Reading it before the first render throws.
    lateinit var state: States

    private var checkoutTime: Long? = 0
    // Files returned by resolve forms. They are appended on each OK result and never removed in
    // this class. renderServiceOrder copies their paths into UploadFile items.
    var tempFiles: MutableList<UploadedFile> = ArrayList()
    lateinit var ratingLayout: LinearLayout

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_order_details_new)

        DaggerServiceOrderDetailsComponent.builder().applicationComponent(Application.component).
                serviceOrderDetailsModule(ServiceOrderDetailsModule(this)).build().inject(this)
        Log.d("testooo12345", "oncreateview")

        serviceOrderNo = if (intent.hasExtra("serviceOrderNo")) {
            intent.getStringExtra("serviceOrderNo")
        } else {
            serviceOrder?.soNo
        }
        // getIntExtra returns the default 0 only when the key holds a value that is not an int.
        serviceOrderId = if (intent.hasExtra("serviceOrderId")) {
            intent.getIntExtra("serviceOrderId", 0)
        } else {
            serviceOrder?.id
        }

        // The bar title is cleared because renderServiceOrder writes the order number into the
        // layout's own toolbar_title view.
        val toolbar = bind<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Registered here and unregistered in onDestroy. EventBus rejects a second registration of
        // the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this)

        siteIv = bind(R.id.site_iv)
        soNo = bind(R.id.so_no_tv)
        assignmentNo = bind(R.id.incident_no_tv)
        siteName = bind(R.id.site_name_tv)
        siteAddress = bind(R.id.so_site_address_tv)
        severityTv = bind(R.id.severity_tv)
        timeRemainingTv = bind(R.id.time_remaining_tv)
        timeRemainingTv2 = bind(R.id.time_remaining_tv2)
        statusTv = bind(R.id.status_tv)
        descriptionTv = bind(R.id.so_description_tv)
        ratingLayout = bind(R.id.rating_layout)
        ratingCommentIv = bind(R.id.so_rating_comment)
        ratingStar = bind(R.id.so_rating)
        slaEndTv = bind(R.id.sla_end_tv)
        etaEndTv = bind(R.id.eta_end_tv)
        modifyEtaTv = bind(R.id.modify_eta_tv)
        branchOwnerPicIv = bind(com.zensavia.ssd.fe.china1.R.id.branch_owner_pic_iv)
        callIb = bind(R.id.call_ib)
        branchOwnerNameTv = bind(R.id.branch_owner_name_tv)
        branchOwnerNumbersGroup = bind(R.id.branch_owner_numbers_group)
        moreActionBtn = bind(R.id.more_action_btn)
        primaryActionBtn = bind(R.id.primary_action_btn)
        resolutionLayout = bind(R.id.resolution_layout)
        actionTakenTv = bind(R.id.resolution_action_taken_tv)
        remarksTv = bind(R.id.resolution_remarks_tv)
        remarksTitleTv = bind(R.id.remarks_title)
        optionTitleTv = bind(R.id.option_title)
        actionTakenTitleTv = bind(R.id.action_taken_title)
        partsTitleTv = bind(R.id.parts_title)
        csrTitleTv = bind(R.id.csr_number_title)
        csrTv = bind(R.id.resolution_csr_tv)
        resolutionOptionTv = bind(R.id.resolution_option_tv)
        partsRv = findViewById(R.id.parts_recycler_view)
        productTv = bind(R.id.product_name_tv)
        product_typeTv = bind(R.id.product_type_tv)
        product_categoryTv = bind(R.id.product_category_tv)
        service_category_1Tv= bind(R.id.category1_tv)
        service_category_2Tv= bind(R.id.category2_tv)
        service_category_ATv= bind(R.id.categoryA_tv)
        service_category_BTv= bind(R.id.categoryB_tv)
        branchOwnerNumbersGroup2 = bind(R.id.branch_owner_numbers_group2)
        branchReporterNameTv = bind(R.id.branch_reporter_name_tv)
        branchReporterNumbersGroup = bind(R.id.branch_reporter_numbers_group)
        onsiteResponseTv = bind(R.id.onsite_response_tv)
        filesContainer= findViewById(R.id.so_details_files_container)
        filesRv = findViewById(R.id.so_details_files_recycler_view)

        mapNavigationImageView = findViewById(R.id.map_navigation_iv)

        soSubjectTv = findViewById(R.id.so_subject_tv)
        transportFeeGoTv = findViewById(R.id.transport_go_tv)
        transportFeeReturnTv = findViewById(R.id.transport_return_tv)
        lodgingFeeTv = findViewById(R.id.lodging_tv)
        milageGo= findViewById(R.id.milage_go_tv)
        feeGo= findViewById(R.id.fee_go_tv)
        milageReturn= findViewById(R.id.milage_return_tv)
        feeReturn= findViewById(R.id.fee_return_tv)
        lodgingFee= findViewById(R.id.lodging_tv2)

        if (serviceOrder?.incident?.severityName.isNullOrEmpty().not()){
            presenter.setCheckoutTimer(serviceOrder!!.incident?.organizationId!!)
        }

        // Empties the shared top-level part lists so a previous screen's selections do not leak
        // into this one.
        replacePartChildList.clear()
        selectedPart.clear()
        // These listeners read serviceOrder with !! only when tapped, so a tap before the order
        // has been stored throws a NullPointerException.
        moreActionBtn.setOnClickListener { presenter.clickOnSecondaryButton(serviceOrder!!) }
        primaryActionBtn.setOnClickListener { presenter.clickOnPrimaryButton(serviceOrder!!) }
        modifyEtaTv.setOnClickListener { presenter.clickOnModifyEtaButton(serviceOrder!!)  }
        callIb.setOnClickListener { presenter.clickOnCallBranchOwnerButton() }
        ratingCommentIv.setOnClickListener { ServiceRatingDetailDialog.show(this, serviceOrder!!) }
        mapNavigationImageView.setOnClickListener {
            showNavigateToSiteDialog()
        }
        // Glide shows the placeholder when the logo URL is null. dontTransform keeps the loaded
        // image unscaled by any transformation.
        GlideApp.with(this).load(serviceOrder?.organizationLogoS3).
            placeholder(R.drawable.default_organisation).dontTransform().into(siteIv)

        serviceOrderOrgLogoToBeTransferredTemporary = serviceOrder?.organizationLogoS3 ?: null
    }

    // Delivered on the main thread while the activity is registered. It reloads the order by the
    // id the event carries.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ServiceRatingReceived) {
        presenter.getServiceOrderBySoId(event.soId)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    // The sign-off status is requested before the view is attached. The id comes from the
    // serviceOrderId extra when present, otherwise from the current order, so one of the two must
    // exist or this throws.
    override fun attachPresenter(recreated: Boolean) {
        if(intent.hasExtra("serviceOrderId")){
            presenter.getSignOffStatus(serviceOrderId!!)
        }else{
            presenter.getSignOffStatus(serviceOrder!!.id)
        }
        presenter.attachView(this, recreated)
    }

    // Writes the order under the literal key "serviceOrder". Nothing is written while no order is
    // held.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        serviceOrder?.let {
            outState.putSerializable("serviceOrder", it)
        }
    }

    // The up arrow finishes the screen instead of navigating to a parent activity.
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }


    // Unpacks the form returned by the resolve, reassign or on-hold screens and sends the matching
    // presenter call. An OK result with any other request code is ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("testooo12345", "imhereee")
        // Any non-OK result, including a cancelled form, reloads the service order by
        // serviceOrderId, which must already be set or this throws.
        if (resultCode != Activity.RESULT_OK) {
            Log.d("testooo12345", "imhereee22")
            presenter.getServiceOrderBySoId(serviceOrderId!!)
            return
        }
        // Request code 1300 is a literal and must match the code used when the sign-off form was
        // started.
        if (requestCode == 1300) {
            presenter.getSignOffStatus(serviceOrder!!.id)
        } else if (requestCode == ServiceOrderResolveFormActivity.RESOLVE_CODE) {
            // A missing "mode" extra reads as ON_SITE_MODE, so it takes the on-site branch.
            val mode: Int? = data?.getIntExtra(ServiceOrderResolveFormActivity.MODE, ServiceOrderResolveFormActivity.ON_SITE_MODE)
            // The cast throws if data is null or holds no resolve form, so the resolve screen must
            // return its form under SO_FORM with every OK result.
            val form: ServiceOrderResolveForm = data?.getSerializableExtra(
                ServiceOrderResolveFormActivity.SO_FORM
            ) as ServiceOrderResolveForm

            // Every file from the form is kept in tempFiles. The size check only skips the loop
            // when the list is empty.
            if (form.files.size > 0) {
                for (file in form.files) {
                    tempFiles.add(file)
                }
            }

            // Only the three resolve modes dispatch. Any other value sends nothing, but the part list
            // below is still cleared.
            when(mode) {
                // On-site resolution: plain parts unless the organisation or site uses inventory
                ServiceOrderResolveFormActivity.ON_SITE_MODE -> {
                    // The organisation flag is checked first. If so or any link is null, the
                    // comparison is false and the site flag decides. Only when both are non-zero
                    // do the inventory parts (partsInv) go out instead of parts.
                    if (so?.site?.organisation?.inventorySubscription == 0)
                        presenter.onResolveOnSite(
                            serviceOrder!!,
                            form.actionTaken,
                            form.remarks,
                            form.csr,
                            form.mileageGo,
                            form.goFee,
                            form.withParts,
                            form.parts,
                            form.productDescription,
                            form.transportFee,
                            form.lodgingFee,
                            form.productId,
                            form.productTypeId,
                            form.productCategoryId,
                            form.productBreakdownId,
                            form.serviceCategory1Id,
                            form.serviceCategory2Id,
                            form.serviceCategory3Id,
                            form.serviceCategory4Id,
                            form.files
                        )
                    else if (serviceOrder?.site?.inventorySubscription == 0)
                        presenter.onResolveOnSite(
                            serviceOrder!!,
                            form.actionTaken,
                            form.remarks,
                            form.csr,
                            form.mileageGo,
                            form.goFee,
                            form.withParts,
                            form.parts,
                            form.productDescription,
                            form.transportFee,
                            form.lodgingFee,
                            form.productId,
                            form.productTypeId,
                            form.productCategoryId,
                            form.productBreakdownId,
                            form.serviceCategory1Id,
                            form.serviceCategory2Id,
                            form.serviceCategory3Id,
                            form.serviceCategory4Id,
                            form.files
                        )
                    else
                        presenter.onResolveOnSiteInv(
                            serviceOrder!!,
                            form.actionTaken,
                            form.remarks,
                            form.csr,
                            form.mileageGo,
                            form.goFee,
                            form.withParts,
                            form.partsInv,
                            form.productDescription,
                            form.transportFee,
                            form.lodgingFee,
                            form.productId,
                            form.productTypeId,
                            form.productCategoryId,
                            form.productBreakdownId,
                            form.serviceCategory1Id,
                            form.serviceCategory2Id,
                            form.serviceCategory3Id,
                            form.serviceCategory4Id,
                            form.files
                        )
                }
                // Phone and remote resolutions send only the action, the remarks and the form's
                // dateSet. Parts, fees and categories from the form are not passed.
                ServiceOrderResolveFormActivity.BY_PHONE_MODE -> {
                    presenter.onResolveByPhone(
                        serviceOrder!!,
                        form.actionTaken,
                        form.remarks,
                        form.dateSet
                    )
                }
                ServiceOrderResolveFormActivity.BY_REMOTE_MODE -> {
                    presenter.onResolveByRemote(
                        serviceOrder!!,
                        form.actionTaken,
                        form.remarks,
                        form.dateSet
                    )
                }
            }

            // Cleared after dispatch whatever the mode, so the shared list starts empty for the
            // next resolve form.
            replacePartChildList.clear()

        } else if (requestCode == ServiceOrderReassignFormActivity.RESOLVE_CODE) {
            // The reassign screen returns one form for both reassign and follow-up. form!! throws
            // when data is null.
            var form: ServiceOrderReassignForm? = null
            if (data != null) {
                form = data.getSerializableExtra(
                    ServiceOrderReassignFormActivity.SO_FORM
                ) as ServiceOrderReassignForm
            }
            // Follow-up precedence is service desk, then technical support, then vendor, then
            // engineer. Only the engineer branch needs a non-empty reason. With no flag set and an
            // empty reason nothing is sent and no message appears.
            if (form!!.isFollowUp) {
                if (form.reAssignToServiceDesc) {
                    presenter.onFollowupToServiceDesc(serviceOrder!!, form.reason)
                } else if (form.requestTechnicalSupport) {
                    presenter.onFollowupRequestTechnicalSupport(serviceOrder!!, form.reason)
                } else if (form.isVendor) {
                    presenter.onFollowupToVendor(serviceOrder!!, form.vendorValue, form.reason)
                } else if (!TextUtils.isEmpty(form.reason)) {
                    presenter.onFollowupAssignToEngineer(
                        serviceOrder!!,
                        form.engineerId,
                        form.reason
                    )
                }
            } else {
                // Reassign precedence is service desk, then technical support, then engineer with
                // a non-empty reason. With no flag set and an empty reason the user only sees an
                // "Error" toast.
                if (form.reAssignToServiceDesc) {
                    presenter.onAssignToServiceDesc(serviceOrder!!, form.reason)
                } else if (form.requestTechnicalSupport) {
                    presenter.onRequestTechnicalSupport(serviceOrder!!, form.reason)
                } else if (!TextUtils.isEmpty(form.reason))
                    presenter.onAssignToEngineer(serviceOrder!!, form.engineerId, form.reason)
                else {
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == ServiceOrderOnHoldFormActivity.RESOLVE_CODE) {
            // The on-hold form is read under ServiceOrderReassignFormActivity.SO_FORM, so the
            // on-hold screen must put its result under that same key. An empty reason sends
            // nothing and shows the "Error" toast. The location is always passed as null.
            val form: ServiceOrderOnHoldForm = data?.getSerializableExtra(
                ServiceOrderReassignFormActivity.SO_FORM
            ) as ServiceOrderOnHoldForm
            if (!TextUtils.isEmpty(form.reason))
                presenter.onOnHold(serviceOrder!!, form.reason, null)
            else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // A plain framework dialog whose only button dismisses it. Nothing else happens.
    override fun showGpsInvalid() {
        val alertDialog = android.app.AlertDialog.Builder(this)
            .setMessage(R.string.gps_invalid_msg)
            .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
        alertDialog.show()
    }

    // The interface allows null, but this override returns non-null and throws when no order has
    // been stored.
    override fun getServiceOrderObject(): ServiceOrderDetailData {
        return serviceOrder!!
    }

    /**
     * This throws if serviceOrderId has not been set yet.
     */
    override fun getServiceOrderSoIdObject(): Int {
        return serviceOrderId!!
    }


    // Rebuilds the screen from serviceOrder, which setNewServiceOrder must have stored. It runs in
    // passes over the state string: status colour, primary and more buttons, resolution details,
    // ETA, SLA label and on-site response, then the timestamp grid and rating. Each pass matches
    // the raw state against States names. A state that a pass does not list leaves that pass's
    // views as the previous render left them.
    override fun renderServiceOrder() {
        // Asks for the options menu to be rebuilt, so onCreateOptionsMenu sees the loaded order
        // and can show the timeline item.
        ActivityCompat.invalidateOptionsMenu(this)
        // Each render asks again for the sign-off status, which arrives later through
        // showManualSignBtn.
        presenter.getSignOffStatus(serviceOrder!!.id)
        findViewById<TextView>(R.id.toolbar_title).text = serviceOrder!!.soNo
        state = States.getState(serviceOrder!!.state)

        // The container hides for a null or empty list. The block below still runs for an empty
        // non-null list and installs an adapter with no items.
        if (serviceOrder!!.uploads.isNullOrEmpty()) {
            filesContainer.visibility = View.GONE
        } else {
            filesContainer.visibility = View.VISIBLE
        }

        serviceOrder?.uploads?.let {
            // A new horizontal layout manager and adapter are installed on every render instead of
            // being reused.
            filesRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            filesAdapter = SODetailsUploadedFileAdapter(this, View.OnClickListener { v -> onUploadFileClicked(v) })
            // Builds UploadFile items from the paths of files returned by resolve forms. They
            // serve only as the ?: fallback for the adapter items below.
            val list: MutableList<UploadFile> = ArrayList()
            for (uploadFile in tempFiles) {
                val file = UploadFile();
                file.uploadLink = uploadFile.path
                Log.d("koi2", uploadFile.toString() + " // " + file.toString())
                list.add(file)
                Log.d("koi3", list.toString())
            }

            Log.d("koi", list.toString())
            filesAdapter.items = serviceOrder!!.uploads?.toMutableList() ?: list
            // SINGLE choice mode lets the adapter track one toggled item, which onBindItemView
            // reads through isItemViewToggled.
            filesAdapter.choiceMode = ChoiceMode.SINGLE
            filesAdapter.notifyDataSetChanged()
            filesRv.adapter = filesAdapter
        }

        // The two branches fill the owner name and both number rows the same way. They differ only
        // in the name shown ("N/A" when the contact name is empty) and in which dial helpers their
        // listeners call. removeAllViews before each addView keeps repeated renders from stacking
        // duplicate rows.
        serviceOrder!!.site?.let {
            if (!it.dealerAvatar.isNullOrEmpty()) {
                GlideApp.with(this).load(it.dealerAvatar).placeholder(R.drawable.default_organisation).dontTransform().into(findViewById<CircularImageView>(R.id.branch_owner_pic_iv))
            }
            if (!it.dealerContactName.isNullOrEmpty()) {
                branchOwnerNameTv.text = it.dealerContactName
                branchOwnerNumbersGroup.removeAllViews()
                // Inflating with a null parent drops the row layout's root layout params, so
                // addView gives the row the group's default params.
                val numberView = LayoutInflater.from(this).inflate(R.layout.mobile_number_view, null)
                numberView.findViewById<TextView>(R.id.number_tv).text = it.dealerContactPhone
                branchOwnerNumbersGroup.addView(numberView)

                branchOwnerNumbersGroup2.removeAllViews()
                val numberView2 = LayoutInflater.from(this).inflate(R.layout.mobile_number_view, null)
                numberView2.findViewById<TextView>(R.id.number_tv).text = it.dealerContactMobileNo
                branchOwnerNumbersGroup2.addView(numberView2)

                branchOwnerNumbersGroup.setOnClickListener { v -> dialDealerPhone(it, v) }
                branchOwnerNumbersGroup2.setOnClickListener { v -> dialDealerMobile(it, v) }
            } else if (it.dealerContactName.isNullOrEmpty()) {
                branchOwnerNameTv.text = "N/A"
                branchOwnerNumbersGroup.removeAllViews()
                val numberView = LayoutInflater.from(this).inflate(R.layout.mobile_number_view, null)
                numberView.findViewById<TextView>(R.id.number_tv).text = it.dealerContactPhone
                branchOwnerNumbersGroup.addView(numberView)

                branchOwnerNumbersGroup2.removeAllViews()
                val numberView2 = LayoutInflater.from(this).inflate(R.layout.mobile_number_view, null)
                numberView2.findViewById<TextView>(R.id.number_tv).text = it.dealerContactMobileNo
                branchOwnerNumbersGroup2.addView(numberView2)

                branchOwnerNumbersGroup.setOnClickListener { v -> dialDealerPhoneAgain(it, v) }
                branchOwnerNumbersGroup2.setOnClickListener { v -> dialDealerMobileAgain(it, v) }
            }

        }
        // The reporter row is rebuilt on every render, even when the order has no site. A null
        // contact leaves the number text empty.
        branchReporterNameTv.text = serviceOrder?.reporterName
        branchReporterNumbersGroup.removeAllViews()
        val numberView = LayoutInflater.from(this).inflate(R.layout.mobile_number_view, null)
        numberView.findViewById<TextView>(R.id.number_tv).text = serviceOrder?.reporterContact
        branchReporterNumbersGroup.addView(numberView)
        branchReporterNumbersGroup.setOnClickListener { v -> callReporter(v) }

        siteName.text = serviceOrder!!.site?.siteName
        siteAddress.text = serviceOrder!!.site?.address
        severityTv.text = serviceOrder!!.assignmentSeverityName
        // Assignment numbers containing "I-" are underlined in blue and open the incident detail
        // screen on tap. Any other number is shown as plain text.
        if (serviceOrder!!.assignmentNo.contains("I-")) {
            val textVal = serviceOrder!!.assignmentNo
            val content = SpannableString(textVal)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            assignmentNo.text = content
            assignmentNo.textColor = ContextCompat.getColor(this, R.color.blue)
            assignmentNo.setOnClickListener { v -> showIncidentDetail(v) }
        } else {
            assignmentNo.text = serviceOrder!!.assignmentNo
        }
        countryId = serviceOrder!!.countryId

        // Shows "N/A" when the SLA time is missing or does not format. timeZoneOffsetLabel() is appended
        // in both cases.
        slaEndTv.text = (if (serviceOrder!!.assignmentSlaTime == null || serviceOrder!!.assignmentSlaTime!!.customFormat() == null) "N/A" else {
            serviceOrder!!.assignmentSlaTime!!.customFormat()!!.format("dd/MM/yyyy HH:mm")
        }) + timeZoneOffsetLabel()

        soSubjectTv.text = serviceOrder!!.subject
        soNo.text = serviceOrder!!.soNo

        // set status background-drawable
        val currentState: String = serviceOrder!!.state
        // Background by state: blue for reassign; orange for accepted, checked in or en route;
        // green for new, assigned and every resolved state; red for on hold; purple for both
        // check-outs. Escalate, follow-up, resume and any other state keep their previous
        // background.
        if (currentState == States.REASSIGN.toString()) {
            statusTv.setBackgroundResource(R.drawable.gradient_indicator_blue_details)
        } else if (currentState == States.ACCEPT.toString() || currentState == States.CHECK_IN.toString() || currentState == States.EN_ROUTE.toString()) {
            statusTv.setBackgroundResource(R.drawable.gradient_indicator_orange_details)
        } else if (currentState == States.RESOLVE_BY_PHONE.toString() || currentState == States.RESOLVE_BY_REMOTE.toString() || currentState == States.RESOLVE_WITH_PARTS.toString() || currentState == States.RESOLVE_WITHOUT_PARTS.toString() || currentState == States.NEW.toString() || currentState == States.ASSIGN.toString()) {
            statusTv.setBackgroundResource(R.drawable.gradient_indicator_green_details)
        } else if (currentState == States.HOLD_ON.toString()) {
            statusTv.setBackgroundResource(R.drawable.gradient_indicator_red_details)
        } else if (currentState == States.CHECK_OUT.toString() || currentState == States.CHECK_OUT_2.toString()) {
            statusTv.setBackgroundResource(R.drawable.gradient_indicator_purple_details)
        } else if (currentState == States.ESCALATE.toString() || currentState == States.FOLLOW_UP.toString() || currentState == States.RESUME.toString()) {
            statusTv.textColor = Color.BLACK
        } else {
            statusTv.textColor = Color.BLACK
        }
        // Runs after the colour branches, so every state ends with white status text.
        statusTv.textColor = ContextCompat.getColor(this, R.color.white)
        statusTv.text = States.alias(this, serviceOrder!!.state)

        descriptionTv.setText(serviceOrder!!.description, TextView.BufferType.SPANNABLE);
        // set primary action-button text
        primaryActionBtn.visibility = View.VISIBLE
        moreActionBtn.visibility = View.VISIBLE
        primaryActionBtn.isEnabled = true
        moreActionBtn.isEnabled = true
        // layoutParams returns the button's own params object. params, paramsAct, paramsBilling
        // and the timer's params therefore refer to one instance, and a later setMargins(8, 0, 8,
        // 16) also changes what params holds.
        val params: LinearLayout.LayoutParams = primaryActionBtn.layoutParams as LinearLayout.LayoutParams
        params.setMargins(8, 0, 1, 16)

        // Only this switch trims the state. The later switches compare the raw string, so a state
        // with stray spaces matches here and nowhere below.
        when (serviceOrder!!.state.trim()) {
            // NEW hides both buttons, although a label is set.
            States.NEW.toString() -> {
                primaryActionBtn.text = getString(R.string.accept)
                primaryActionBtn.visibility = View.GONE
                moreActionBtn.visibility = View.GONE
            };

            States.ACCEPT.toString() -> {
                // ACCEPT offers en route, and RESUME or EN_ROUTE offer check-in. The tap itself
                // goes to presenter.clickOnPrimaryButton.
                primaryActionBtn.text = getString(R.string.en_route); primaryActionBtn.layoutParams = params
            };

            States.RESUME.toString(), States.EN_ROUTE.toString() -> {
                primaryActionBtn.text = getString(R.string.check_in); primaryActionBtn.layoutParams = params
            };

            States.HOLD_ON.toString() -> {
                primaryActionBtn.text = getString(R.string.resume); primaryActionBtn.layoutParams = params
            };

            States.ASSIGN.toString()  ,  States.REASSIGN.toString() -> {
                primaryActionBtn.isEnabled = true
                moreActionBtn.isEnabled = true
                primaryActionBtn.text = getString(R.string.accept)
                primaryActionBtn.layoutParams = params
            }

            // CHECK_IN shows a full-width resolve button with the more button hidden.
            States.CHECK_IN.toString() -> {
                primaryActionBtn.text = getString(R.string.resolve);
                moreActionBtn.visibility = View.GONE
                primaryActionBtn.setBackgroundResource(R.drawable.circle_button_full);
                val paramsAct = primaryActionBtn.layoutParams as LinearLayout.LayoutParams
                paramsAct.setMargins(8, 0, 8, 16)
                primaryActionBtn.layoutParams = paramsAct
                primaryActionBtn.alpha = 1f
            };

            States.CHECK_OUT.toString() -> {
                // countryId 44 gets the billing label unless assignmentStatus is 5. Every other
                // case, including a null countryId, gets the mobilisation label. Either way the
                // button is full width and the more button is hidden.
                if (countryId != null && countryId == 44 && serviceOrder?.assignmentStatus != 5) {
                    primaryActionBtn.text = getString(R.string.billing)
                    primaryActionBtn.visibility = View.VISIBLE
                    moreActionBtn.visibility = View.GONE
                } else {
                    primaryActionBtn.text = getString(R.string.mobilisation);
                    primaryActionBtn.visibility = View.VISIBLE
                    moreActionBtn.visibility = View.GONE
                }
                val paramsBilling = primaryActionBtn.layoutParams as LinearLayout.LayoutParams
                paramsBilling.setMargins(8, 0, 8, 16)
                primaryActionBtn.layoutParams = paramsBilling
                primaryActionBtn.setBackgroundResource(R.drawable.circle_button_full)
                primaryActionBtn.alpha = 1f
            }

            // RESOLVE_BY_PHONE, RESOLVE_BY_REMOTE and CHECK_OUT_2 disable and hide both buttons.
            States.RESOLVE_BY_PHONE.toString() -> {
                primaryActionBtn.text = getString(R.string.done)
                primaryActionBtn.isEnabled = false
                moreActionBtn.isEnabled = false
                primaryActionBtn.visibility = View.GONE
                moreActionBtn.visibility = View.GONE
                val paramsDone1 = primaryActionBtn.layoutParams as LinearLayout.LayoutParams
                paramsDone1.setMargins(8, 0, 8, 16)
                primaryActionBtn.layoutParams = paramsDone1
                primaryActionBtn.setBackgroundResource(R.drawable.circle_button_full)
                primaryActionBtn.alpha = 1f
            }

            States.RESOLVE_BY_REMOTE.toString() -> {
                primaryActionBtn.text = getString(R.string.done)
                primaryActionBtn.isEnabled = false
                moreActionBtn.isEnabled = false
                primaryActionBtn.visibility = View.GONE
                moreActionBtn.visibility = View.GONE
                val paramsDone2 = primaryActionBtn.layoutParams as LinearLayout.LayoutParams
                paramsDone2.setMargins(8, 0, 8, 16)
                primaryActionBtn.layoutParams = paramsDone2
                primaryActionBtn.setBackgroundResource(R.drawable.circle_button_full)
                primaryActionBtn.alpha = 0.75f
            }

            States.CHECK_OUT_2.toString() -> {
                primaryActionBtn.text = getString(R.string.done)
                primaryActionBtn.isEnabled = false
                moreActionBtn.isEnabled = false
                primaryActionBtn.visibility = View.GONE
                moreActionBtn.visibility = View.GONE
                val paramsDone3 = primaryActionBtn.layoutParams as LinearLayout.LayoutParams
                paramsDone3.setMargins(8, 0, 8, 16)
                primaryActionBtn.layoutParams = paramsDone3
                primaryActionBtn.setBackgroundResource(R.drawable.circle_button_full)
                primaryActionBtn.alpha = 1f
            }

            // Resolve states, where check-out may be locked. When dealer acknowledgement is not 1
            // and an on-site resolve time exists, the button stays disabled until resolve time
            // plus timer. When acknowledgement is 1, or there is no resolve time, check-out is
            // offered at once.
            States.RESOLVE_WITHOUT_PARTS.toString(), States.RESOLVE_WITH_PARTS.toString() -> {
                var calendar: Calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

                if (serviceOrder!!.dealerAcknowledge == null || serviceOrder!!.dealerAcknowledge != 1) {
                    // The manual sign-off prompt appears only when csrManualSignOff is exactly 0.
                    // It appears again on each render that reaches this branch.
                    if (serviceOrder!!.csrManualSignOff != null && serviceOrder!!.csrManualSignOff == 0) {
                        showAlertManualSignOff()
                    }

                    if (!serviceOrder?.resolveOnSite.isNullOrEmpty()) {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        dateFormat.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
                        // parse throws ParseException unless the converted text matches yyyy-MM-dd
                        // HH:mm:ss. The text is read in the repository's time zone, and the result
                        // is an instant compared in epoch milliseconds.
                        val resolveDate = dateFormat.parse(serviceOrder!!.resolveOnSite!!.customFormat()?.format())
                        Log.d("check time", "current time: " + calendar.time + " resolve date: " + resolveDate)

                        // check-out stays locked until the timer has run out after the on-site resolution
                        if (calendar.time.time < resolveDate.time + timer!!) {
                            Log.d("ctt", "" + timer)
                            Log.d("checkout3", "" + checkoutTime)
                            // Example: timer 900000 (15 minutes), resolved at 10:00:00 and now
                            // 10:05:00 give diff 600000, so the first tick shows 10:00 and the
                            // button unlocks at 10:15:00. timer!! throws when timer is null.
                            val diff = resolveDate.time + timer!! - calendar.time.time
                            countDownTimer = object : MyCountDownTimer(diff, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // seconds and minutes are whole numbers from Long division,
                                    // and the label shows minutes % 60 and seconds % 60. Each tick
                                    // also redraws the disabled style and keeps the more button
                                    // hidden.
                                    val seconds = millisUntilFinished / 1000
                                    val minutes = seconds / 60
                                    primaryActionBtn.disableIt()
                                    primaryActionBtn.setAllCaps(false)
                                    primaryActionBtn.text = getString(R.string.check_out_timer_text) + " " + String.format("%02d:%02d", minutes % 60, seconds % 60)
                                    primaryActionBtn.textColor = Color.BLACK
                                    moreActionBtn.visibility = View.GONE
                                    val paramsTick = primaryActionBtn.layoutParams as LinearLayout.LayoutParams
                                    paramsTick.setMargins(8, 0, 8, 16)
                                    primaryActionBtn.layoutParams = paramsTick
                                    primaryActionBtn.setBackgroundResource(R.drawable.circle_button_disable)
                                    primaryActionBtn.alpha = 0.75f
                                }

                                // On finish the button gets the same enabled check-out look as the
                                // unlocked branches below, except that alpha is 1 here instead of
                                // 0.75.
                                override fun onFinish() {
                                    primaryActionBtn.layoutParams = params
                                    primaryActionBtn.enableIt()
                                    primaryActionBtn.setBackgroundResource(R.drawable.circle_button_half_left)
                                    primaryActionBtn.setAllCaps(true)
                                    primaryActionBtn.text = getString(R.string.check_out)
                                    primaryActionBtn.textColor = Color.WHITE
                                    moreActionBtn.visibility = View.VISIBLE
                                    val paramsFinish = primaryActionBtn.layoutParams as LinearLayout.LayoutParams
                                    paramsFinish.setMargins(8, 0, 8, 16)
                                    primaryActionBtn.layoutParams = paramsFinish
                                    primaryActionBtn.alpha = 1f
                                }
                            }
                            countDownTimer!!.start()
                        } else {
                            // The lock has already expired, so any running lock timer is cancelled
                            // and check-out is enabled immediately.
                            countDownTimer?.cancel()
                            primaryActionBtn.enableIt()
                            primaryActionBtn.setBackgroundResource(R.drawable.circle_button_half_left)
                            primaryActionBtn.setAllCaps(true)
                            primaryActionBtn.text = getString(R.string.check_out)
                            primaryActionBtn.layoutParams = params
                            primaryActionBtn.alpha = 0.75f
                            moreActionBtn.visibility = View.VISIBLE
                        }
                    } else {
                        primaryActionBtn.enableIt()
                        primaryActionBtn.setBackgroundResource(R.drawable.circle_button_half_left)
                        primaryActionBtn.setAllCaps(true)
                        primaryActionBtn.text = getString(R.string.check_out)
                        primaryActionBtn.layoutParams = params
                        primaryActionBtn.alpha = 0.75f
                        moreActionBtn.visibility = View.VISIBLE
                    }
                } else {
                    countDownTimer?.cancel()
                    primaryActionBtn.enableIt()
                    primaryActionBtn.setBackgroundResource(R.drawable.circle_button_half_left);
                    primaryActionBtn.setAllCaps(true);
                    primaryActionBtn.text = getString(R.string.check_out);
                    primaryActionBtn.layoutParams = params
                    primaryActionBtn.alpha = 0.75f
                    moreActionBtn.visibility = View.VISIBLE
                }
            }
        }

        // set details according to state
        when (serviceOrder!!.state) {
            // Resolution details appear for resolved, checked-out and follow-up states and are
            // hidden for every other state.
            States.RESOLVE_WITHOUT_PARTS.toString(), States.RESOLVE_BY_PHONE.toString(), States.RESOLVE_WITH_PARTS.toString(), States.RESOLVE_BY_REMOTE.toString(), States.CHECK_OUT.toString(), States.FOLLOW_UP.toString(), States.CHECK_OUT_2.toString() -> {
                if (serviceOrder!!.state == States.RESOLVE_WITHOUT_PARTS.toString() || serviceOrder!!.state == States.RESOLVE_WITH_PARTS.toString() || serviceOrder!!.state == States.CHECK_OUT.toString() || serviceOrder!!.state == States.CHECK_OUT_2.toString()) {
                    // For countryId 44 in resolve or check-out states, the billing and
                    // product-category containers show and the mileage container hides. The option
                    // text is the raw state, and the three fee strings fall back to "0.00".
                    if (countryId != null && countryId == 44) {
                        findViewById<LinearLayout>(R.id.content_resolution_billing_container).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.content_resolution_productCat_container).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.content_resolution_milage_container).visibility = View.GONE

                        resolutionOptionTv.text = serviceOrder!!.state
                        transportFeeGoTv.text = serviceOrder!!.transportFee ?: "0.00"
                        transportFeeReturnTv.text = serviceOrder!!.transportFeeReturn ?: "0.00"
                        lodgingFeeTv.text = serviceOrder!!.lodgingFee ?: "0.00"
                    }
                }


                // Each missing text value below shows "N/A". Mileage falls back to 0 and fees to
                // 0.00.
                if (serviceOrder!!.product != null) {
                    productTv.text = serviceOrder!!.product.toString()
                } else {
                    productTv.text = "N/A"
                }

                if (serviceOrder!!.productType != null) {
                    product_typeTv.text = serviceOrder!!.productType.toString()
                } else {
                    product_typeTv.text = "N/A"
                }

                if (serviceOrder!!.productCategory != null) {
                    product_categoryTv.text = serviceOrder!!.productCategory.toString()
                } else {
                    product_categoryTv.text = "N/A"
                }

                if (serviceOrder!!.serviceCategory1 != null) {
                    service_category_1Tv.text = serviceOrder!!.serviceCategory1
                } else {
                    service_category_1Tv.text = "N/A"
                }

                if (serviceOrder!!.serviceCategory2 != null) {
                    service_category_2Tv.text = serviceOrder!!.serviceCategory2
                } else {
                    service_category_2Tv.text = "N/A"
                }

                if (serviceOrder!!.serviceCategoryA != null) {
                    service_category_ATv.text = serviceOrder!!.serviceCategoryA
                } else {
                    service_category_ATv.text = "N/A"
                }
                if (serviceOrder!!.serviceCategoryB != null) {
                    service_category_BTv.text = serviceOrder!!.serviceCategoryB
                } else {
                    service_category_BTv.text = "N/A"
                }

                if (serviceOrder!!.csr != null) {
                    csrTv.text = serviceOrder!!.csr
                } else {
                    csrTv.text = "N/A"
                }

                // showCheckOut2WarningDialog parses the mileage and go fee text back as its
                // starting values, so the format written here decides what that dialog receives.
                if (serviceOrder!!.mileageGo != null) {
                    milageGo.text = serviceOrder!!.mileageGo.toString()
                } else {
                    milageGo.text = "0"
                }

                if (serviceOrder!!.goFee != null) {
                    feeGo.text = String.format("%.2f", serviceOrder!!.goFee)
                } else {
                    feeGo.text = String.format("%.2f", 0.00f)
                }

                if (serviceOrder!!.mileageReturn != null) {
                    milageReturn.text = serviceOrder!!.mileageReturn.toString()
                } else {
                    milageReturn.text = "0"
                }

                if (serviceOrder!!.returnFee != null) {
                    feeReturn.text = String.format("%.2f", serviceOrder!!.returnFee)
                } else {
                    feeReturn.text = String.format("%.2f", 0.00f)
                }

                if (serviceOrder!!.lodgingFee != null) {
                    // lodgingFee is held as a string, and toFloatOrNull turns it into the number
                    // formatted here.
                    lodgingFee.text = String.format("%.2f", serviceOrder!!.lodgingFee?.toFloatOrNull())
                } else {
                    lodgingFee.text = String.format("%.2f", 0.00f)
                }

                if (serviceOrder!!.actionTaken != null) {
                    actionTakenTv.text = serviceOrder!!.actionTaken
                } else {
                    actionTakenTv.text = "N/A"
                }

                if (serviceOrder!!.remarks != null) {
                    remarksTv.text = serviceOrder!!.remarks
                } else {
                    remarksTv.text = "N/A"
                }


                // Grouped display for replacements, used when soReplacement is non-null and
                // non-empty. Otherwise the plain parts list is shown. The two nested checks below
                // repeat this same condition.
                if (serviceOrder!!.soReplacement?.size != 0 && serviceOrder!!.soReplacement != null) {
                    if (serviceOrder!!.soReplacement?.size != 0) {
                        if (serviceOrder!!.soReplacement != null) {
                            partsRv.visibility = View.VISIBLE
                            // replaced part adapter integration
                            val data: MutableList<PartReplaced> = ArrayList()

                            // mutableSetOf keeps insertion order, so labels are visited in the
                            // order they first appear in soReplacement.
                            val set: MutableSet<Number> = mutableSetOf()
                            val termLists : MutableList<ServiceOrderReplacePartsForm> = mutableListOf()

                            if (serviceOrder!!.soReplacement?.size!!>0) {
                                // Builds one flat form per replacement, carrying the new and old
                                // names and serials plus the layout and the label id.
                                for (i in 0..serviceOrder!!.soReplacement?.size!!-1) {
                                    val replacedPartForm = ServiceOrderReplacePartsForm()
                                    replacedPartForm.newPartName  = serviceOrder!!.soReplacement?.get(i)?.replacementCI?.ciName
                                    replacedPartForm.newPartSerial = serviceOrder!!.soReplacement?.get(i)?.replacementCI?.ciSN
                                    replacedPartForm.oldPartName = serviceOrder!!.soReplacement?.get(i)?.faultyCI?.ciName
                                    replacedPartForm.oldPartSerial =serviceOrder!!.soReplacement?.get(i)?.faultyCI?.ciSN
                                    replacedPartForm.layoutId = serviceOrder!!.soReplacement?.get(i)?.siteLayout?.id
                                    replacedPartForm.layoutName = serviceOrder!!.soReplacement?.get(i)?.siteLayout?.layoutName
                                    replacedPartForm.labelId = serviceOrder!!.soReplacement?.get(i)?.siteLayoutCIItemId
                                    termLists.add(replacedPartForm)
                                }
                            }
                            Log.d("lay02" , termLists.toString())

                            for (x in serviceOrder!!.soReplacement!!) set.add(x.siteLayoutCIItemId)


                            var partNumber = 0

                            val removeList : MutableList<ServiceOrderReplacePartsForm> = mutableListOf()
                            // Groups the forms by label id. Worked example: label ids [7, 3, 7]
                            // give the set {7, 3}. Label 7 becomes part 1, with the first form as
                            // its item and the second as its child; label 3 becomes part 2 with no
                            // child. Sorting by labelId then lists label 3 (part 2) before label 7
                            // (part 1).
                            for (value in set) {

                                val id = value.toInt()
                                val removePart = PartReplaced()
                                val checkList : MutableList<ServiceOrderReplacePartsForm> = mutableListOf()
                                // partNumber counts distinct labels in first-appearance order and
                                // feeds the R.string.part label, so the numbers are fixed before
                                // any sorting.
                                partNumber += 1
                                if (termLists.size>0) {
                                    for (i in termLists.indices) {
                                        val labelId =  termLists[i].labelId
                                        if (labelId==id) {
                                            checkList.add(termLists.get(i))
                                            removePart.layoutId = termLists.get(i).layoutId
                                            removePart.layoutName = termLists.get(i).layoutName
                                            removePart.labelId = termLists.get(i).labelId
                                            removePart.labelName = getString(R.string.part , partNumber  )
                                        }
                                    }
                                }

                                val replaced = ReplacedPart()

                                // the first part of a label becomes the item, the rest its children
                                if (checkList.size>0) {
                                    for  (x in 0..checkList.size-1) {
                                        if (x==0) {
                                            // The item built here gets id and serviceOrderId of
                                            // -1. Its part product fields are read from the form,
                                            // which the loop above does not fill.
                                            replaced.id = -1
                                            replaced.serviceOrderId =  -1
                                            replaced.newPartName = checkList.get(x).newPartName
                                            replaced.oldPartName = checkList.get(x).oldPartName
                                            replaced.newPartSerial = checkList.get(x).newPartSerial
                                            replaced.oldPartSerial = checkList.get(x).oldPartSerial
                                            replaced.partProductId = checkList.get(x).partProduct?.id
                                            replaced.partProductTypeId = checkList.get(x).partType?.id
                                            replaced.partProductCategoryId = checkList.get(x).partCategory?.id
                                            replaced.partProduct = checkList.get(x).partProduct
                                            replaced.partProductType = checkList.get(x).partType
                                            replaced.partProductCategory = checkList.get(x).partCategory
                                            replaced.layoutName = checkList.get(x).layoutName
                                            replaced.labelId = checkList.get(x).labelId
                                        } else {
                                            removeList.add(checkList.get(x))
                                        }
                                    }
                                }
                                // toMutableList copies the children before removeList is cleared
                                // at the end of the pass, so each label keeps its own children.
                                replaced.child = removeList.toMutableList()
                                removePart.itemList = replaced
                                data.add(removePart)

                                // Sorting runs after every addition, so the adapter receives the
                                // order left by the last pass.
                                data.sortBy { it.labelId }

                                Log.d("partss" , data.toString())
                                removeList.clear()
                                checkList.clear()
                            }


                            // A new adapter is installed on each render, in single-choice mode
                            // like the files list.
                            val adapter = ReplacedPartNewAdapter(this)
                            adapter.items = data.toMutableList()
                            adapter.choiceMode = ChoiceMode.SINGLE
                            partsRv.adapter = adapter
                            Log.d("hhh" , data.toString())
                        } else {
                            partsRv.visibility = View.GONE
                        }
                    } else {
                        partsRv.visibility = View.GONE
                    }
                } else {
                    // Plain parts path: the list shows when parts is non-null and non-empty, and
                    // hides otherwise.
                    if (serviceOrder!!.parts?.size != 0) {
                        if (serviceOrder!!.parts != null) {
                            partsRv.visibility = View.VISIBLE
                            // replaced part adapter integration
                            val adapter = ReplacedPartAdapter(this)
                            Log.d("jgjg" , serviceOrder!!.parts.toString())
                            adapter.items = serviceOrder!!.parts!!.toMutableList()
                            adapter.choiceMode = ChoiceMode.SINGLE
                            partsRv.adapter = adapter
                            Log.d("hhh" , serviceOrder!!.parts.toString())

                        } else {
                            partsRv.visibility = View.GONE
                        }
                    } else {
                        partsRv.visibility = View.GONE
                    }
                }

                resolutionLayout.visibility = View.VISIBLE;
            };
            else -> {
                resolutionLayout.visibility = View.GONE
            }
        }


        // set eta label and value
        when (serviceOrder!!.state) {
            // ETA text by state. Not-yet-scheduled states ask for an ETA; checked-in and
            // on-site-resolved states show the on-site label; phone, remote and follow-up show
            // N/A; on hold shows its own label.
            States.ASSIGN.toString(), States.REASSIGN.toString(), States.NEW.toString() -> {
                etaEndTv.text = getString(R.string.set_eta_msg)
                etaEndTv.textColor = ContextCompat.getColor(this, R.color.black_87)
            }
            States.RESOLVE_WITHOUT_PARTS.toString(), States.RESOLVE_WITH_PARTS.toString(), States.CHECK_IN.toString() -> {
                etaEndTv.text = getString(R.string.eta_on_site)
                etaEndTv.textColor = ContextCompat.getColor(this, R.color.severity_3)
            }
            States.RESOLVE_BY_PHONE.toString() -> {
                etaEndTv.text = "N/A"
                etaEndTv.textColor = ContextCompat.getColor(this, R.color.black_87)
            }
            States.RESOLVE_BY_REMOTE.toString() -> {
                etaEndTv.text = "N/A"
                etaEndTv.textColor = ContextCompat.getColor(this, R.color.black_87)
            }

            // Check-out and closed states replace the ETA row with the departure time when
            // departedForSite is set. Without it, neither row changes.
            States.CHECK_OUT.toString() , States.CHECK_OUT_2.toString(), States.CLOSE.toString() -> {

                val departedForSiteString = serviceOrder!!.departedForSite?.format()

                if (departedForSiteString != null) {
                    findViewById<LinearLayout>(R.id.checkoutime_layout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.eta_layout).visibility = View.GONE
                    findViewById<TextView>(R.id.checkouttime_tv).text = (if (serviceOrder!!.departedForSite == null || serviceOrder!!.departedForSite!!.customFormat() == null) null else {
                        serviceOrder!!.departedForSite!!.customFormat()!!.format("dd/MM/yyyy HH:mm")
                    }) + timeZoneOffsetLabel()
                }

            }

            States.FOLLOW_UP.toString() -> {
                etaEndTv.text = "N/A"
                etaEndTv.textColor = ContextCompat.getColor(this, R.color.black_87)
            }


            States.HOLD_ON.toString() -> {
                etaEndTv.setText(R.string.eta_on_hold)
                etaEndTv.textColor = ContextCompat.getColor(this, R.color.severity_1)
            }
            else -> {
                // Other states show the ETA, coloured severity_1 when it is at or after the SLA
                // deadline and severity_3 when it is before. Example: ETA 15:00 against SLA 14:00
                // gives severity_1. With no SLA time, the ETA text just written is replaced by
                // N/A.
                if (serviceOrder!!.eta == null) {
                    etaEndTv.text = "N/A"
                    etaEndTv.textColor = ContextCompat.getColor(this, R.color.black_87)
                } else {
                    Log.d("hihu", "eta not null")
                    etaEndTv.text = (if (serviceOrder!!.eta == null || serviceOrder!!.eta!!.customFormat() == null) null else {
                        serviceOrder!!.eta!!.customFormat()!!.format("dd/MM/yyyy HH:mm")
                    } )+ timeZoneOffsetLabel()
                    if (null != serviceOrder && null != serviceOrder!!.assignmentSlaTime) {
                        if (serviceOrder!!.eta!!.customFormat()!!.time >= serviceOrder!!.assignmentSlaTime!!.customFormat()!!.time) {
                            etaEndTv.textColor = ContextCompat.getColor(this, R.color.severity_1)
                        } else {
                            etaEndTv.textColor = ContextCompat.getColor(this, R.color.severity_3)
                        }
                    } else {
                        etaEndTv.text = "N/A"
                        etaEndTv.textColor = ContextCompat.getColor(this, R.color.black_87)
                    }
                }
            }

        }

        // The modify-ETA link is offered only while the order is accepted or en route.
        if (serviceOrder!!.state == States.ACCEPT.toString() || serviceOrder!!.state == States.EN_ROUTE.toString()) {
            modifyEtaTv.visibility = View.VISIBLE
        } else {
            modifyEtaTv.visibility = View.GONE
        }



        // set sla/timeRemaining label and value
        when (serviceOrder!!.state) {
            // Finished states show a fixed label: failed when resolveOnSite is after the SLA
            // deadline, passed when it is at or before. If either time is missing, the label keeps
            // its earlier text. The SLA countdown is stopped, and resolvedServiceOrderSLA colours
            // the badge by assignmentStatus, which !! requires to be non-null.
            States.RESOLVE_BY_PHONE.toString(), States.RESOLVE_BY_REMOTE.toString(), States.RESOLVE_WITH_PARTS.toString(), States.RESOLVE_WITHOUT_PARTS.toString(), States.CHECK_OUT.toString() , States.CHECK_OUT_2.toString() -> {
                timeRemainingTv.visibility = View.GONE
                timeRemainingTv2.visibility = View.VISIBLE
                Log.d("hiho" , "resolved: " + serviceOrder!!.resolveOnSite?.customFormat() + " end: " + serviceOrder?.assignmentSlaTime?.customFormat())
                if (serviceOrder?.resolveOnSite != null && serviceOrder?.assignmentSlaTime != null) {
                    if (serviceOrder?.resolveOnSite?.customFormat()!!.time > serviceOrder?.assignmentSlaTime?.customFormat()!!.time) {
                        timeRemainingTv2.text = getString(R.string.sla_failed)
                    } else {
                        timeRemainingTv2.text = getString(R.string.sla_passed)
                    }
                }
                if (::countdowntimer.isInitialized) countdowntimer.cancel()
                timeRemainingTv2.textColor = ContextCompat.getColor(this, R.color.disabled_text_color)
                severityTv.textColor = Color.BLACK
                resolvedServiceOrderSLA(serviceOrder?.assignmentStatus!!)
            }

            else -> {
                timeRemainingTv.visibility = View.GONE
                timeRemainingTv2.visibility = View.GONE
                // assignmentStatus 100 shows the suspended label and badge and stops the SLA
                // countdown.
                if (serviceOrder!!.assignmentStatus == 100) {
                    timeRemainingTv.text = ""
                    timeRemainingTv.visibility = View.GONE
                    timeRemainingTv2.visibility = View.VISIBLE
                    timeRemainingTv2.text = getString(R.string.suspended)
                    severityTv.setBackgroundResource(R.drawable.sev_bg_suspended)
                    severityTv.textColor = Color.WHITE
                    if (::countdowntimer.isInitialized) countdowntimer.cancel()
                } else {
                    timeRemainingTv2.visibility = View.GONE
                    val calendar = Calendar.getInstance()
                    calendar.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

                    serviceOrder?.assignmentSlaTime?.let { slaTime ->

                        Log.d("jiju", "end : " +  slaTime.customFormat() +  " current: " + calendar.time)
                        // The deadline has already passed, so failed and the fail badge are shown
                        // and no timer starts. !! throws if the SLA time does not convert.
                        if ((slaTime.customFormat()?.time)!! < calendar.time.time) {
                            timeRemainingTv2.text = getString(R.string.sla_failed)
                            timeRemainingTv2.textColor = ContextCompat.getColor(this, R.color.disabled_text_color)
                            timeRemainingTv2.visibility = View.VISIBLE
                            timeRemainingTv.visibility = View.GONE
                            severityTv.setBackgroundResource(R.drawable.sev_bg_fail)
                            severityTv.textColor = Color.WHITE
                        } else {
                            // Any earlier SLA countdown is cancelled before a new one is assigned,
                            // so only one timer writes to timeRemainingTv.
                            if (::countdowntimer.isInitialized) countdowntimer.cancel()
                            val diff = slaTime.customFormat()?.time!! - calendar.time.time
                            countdowntimer = object : CountDownTimer(diff, 1000) {
                                override fun onTick(millisUntilFinished: Long) {

                                    timeRemainingTv.visibility = View.VISIBLE
                                    // Example: 2 days 3 hours 15 minutes left (184500 s) give days
                                    // 2, hours % 24 = 3 and minutes % 60 = 15, shown as 2 D 3 H 15
                                    // M. With less than a day left, the days part is left out.
                                    val seconds = millisUntilFinished / 1000
                                    val minutes = seconds / 60
                                    val hours = minutes / 60
                                    val days = hours / 24
                                    val start = "<font color='" + resources.getColor(R.color.colorPrimary) + "'><b><small>D </font></b></small>"
                                    val middle = "<font color='" + resources.getColor(R.color.colorPrimary) + "'><b><small>H </font></b></small>"
                                    val end = "<font color='" + resources.getColor(R.color.colorPrimary) + "'><b><small>M </font></b></small>"

                                    val countDown = if (days > 0) {
                                        "<font color='" + resources.getColor(R.color.black) + "'><medium>" + days + "</font></medium>" + start + "<font color='" + resources.getColor(R.color.black) + "'><medium>" + hours % 24 + "</font></medium>" + middle + "<font color='" + resources.getColor(R.color.black) + "'><medium>" + minutes % 60 + "</font></medium>" + end
                                    } else {
                                        "<font color='" + resources.getColor(R.color.black) + "'><medium>" + hours % 24 + "</font></medium>" + middle + "<font color='" + resources.getColor(R.color.black) + "'><medium>" + minutes % 60 + "</font></medium>" + end
                                    }

                                    // The countdown text is written only while the fixed label is
                                    // hidden, so a label shown by another path is not overwritten.
                                    if (timeRemainingTv2.visibility == View.GONE) {
                                        val result = Html.fromHtml(countDown)
                                        timeRemainingTv.text = result
                                    }
                                    // The badge colour is recomputed on every tick from the share
                                    // of SLA time left.
                                    severitySlaColor(slaTime.customFormat()!!)
                                }

                                // When the countdown reaches zero, the fixed label takes over and
                                // shows failed.
                                override fun onFinish() {
                                    timeRemainingTv2.visibility = View.VISIBLE
                                    timeRemainingTv.visibility = View.GONE
                                    timeRemainingTv2.text = getString(R.string.sla_failed)
                                    severitySlaColor(slaTime.customFormat()!!)
                                }
                            }.start()
                        }
                    } ?: run {
                        // With no SLA time, N/A is shown and no timer starts.
                        timeRemainingTv2.visibility = View.VISIBLE
                        timeRemainingTv2.text = "N/A"
                    }
                }

            }
        }

        when (serviceOrder!!.state) {
            // The on-site response deadline is shown for the listed pre-check-in states, including
            // HOLD_ON. The later states blank it and hide its row. A state in neither list leaves
            // the row as the last render left it.
            States.NEW.toString(), States.ACCEPT.toString(), States.ASSIGN.toString(), States.EN_ROUTE.toString(), States.REASSIGN.toString(), States.RESUME.toString(), States.HOLD_ON.toString() -> {
                onsiteResponseTv.visibility = View.VISIBLE
                onsiteResponseTv.text = (if (serviceOrder == null || serviceOrder!!.assignmentResponseTime == null) null else {
                    serviceOrder!!.assignmentResponseTime!!.customFormat()?.format("dd/MM/yyyy HH:mm")
                } )+ timeZoneOffsetLabel()
                onsiteResponseTv.textColor = ContextCompat.getColor(this, R.color.black_87)
            }
            States.CHECK_IN.toString(), States.CHECK_OUT.toString() , States.CHECK_OUT_2.toString() ,States.CLOSE.toString() ,  States.FOLLOW_UP.toString(), States.ESCALATE.toString(), States.RESOLVE_BY_PHONE.toString(), States.RESOLVE_BY_REMOTE.toString(), States.RESOLVE_WITHOUT_PARTS.toString(), States.RESOLVE_WITH_PARTS.toString() -> {
                onsiteResponseTv.text = ""
                findViewById<LinearLayout>(R.id.onsiteresponse_layout).visibility = View.GONE
            }
        }

        Log.d("testooo12345", "the state is " + serviceOrder!!.state)

        if (serviceOrder!!.state == States.CHECK_OUT.toString() || serviceOrder!!.state == States.RESOLVE_WITH_PARTS.toString() || serviceOrder!!.state == States.RESOLVE_WITHOUT_PARTS.toString() || serviceOrder!!.state == States.CHECK_OUT_2.toString()) {
            Log.w("gotSO", "got")
            if (serviceOrder?.uploads != null) {
                Log.w("gotSO", serviceOrder!!.uploads!!.size.toString() + " ")
            }
        }


        // The timestamp grid gets a new adapter built from the whole order on every render.
        findViewById<GridView>(R.id.timestamp_gridview).adapter = TimestampGridViewAdapter(this, serviceOrder)

        // Assigned after the site block, so taps on the owner number rows end up at the
        // presenter's call-branch-owner methods.
        branchOwnerNumbersGroup.setOnClickListener { v -> callBranchOwner(v) }
        branchOwnerNumbersGroup2.setOnClickListener { v -> callBranchOwnerMobile(v) }

        // The rating row appears only when averageRating is set, and the comment icon only when
        // the comment is non-empty. With no rating the row is left as it was.
        if (serviceOrder!!.averageRating != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            // Make rating stars to yellow for android version < 21
            {
                // A tint failure is only printed, and the rating is still shown.
                try {
                    ratingStar.progressDrawable.let { DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.rating_yellow)) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ratingLayout.visibility = View.VISIBLE;
            ratingStar.rating = serviceOrder!!.averageRating!!
            if (!serviceOrder!!.ratingComment.isNullOrEmpty()) ratingCommentIv.visibility = View.VISIBLE
            else ratingCommentIv.visibility = View.GONE
        }
        showContent()
    }


    // The tapped view's tag must be the UploadFile that SODetailsUploadedFileItemView.bind stored.
    // The type is decided by substrings anywhere in uploadLink: a link with no image or video
    // marker, such as one ending in report.pdf, opens in an external viewer with no history entry;
    // an image marker opens the image viewer with the small and medium links; anything left is
    // played as video. uploadLink!! throws when the link is null.
    private fun onUploadFileClicked(view: View) {
        val file = view.tag as UploadFile
        val url = file.uploadLink
        Log.d("koijo", file.uploadLink.toString())
        val image_url = file.smallFileLink
        val thumbnail_url = file.mediumFileLink
        val activity = this
        val uploadLink = file.uploadLink!!
        if (!uploadLink.contains("jpg") && !uploadLink.contains("jpeg") &&
                !uploadLink.contains("png") && !uploadLink.contains("gif") &&
                !uploadLink.contains("mp4") && !uploadLink.contains("3gp") &&
                !uploadLink.contains("webm") && !uploadLink.contains("mov") &&
                !uploadLink.contains("avi")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            startActivity(intent)
            Log.w("pdf","url is "+Uri.parse(url))
        } else if (uploadLink.contains("jpg") || uploadLink.contains("jpeg") ||
                uploadLink.contains("png") || uploadLink.contains("gif")) {
            ImageViewerActivity.show(activity,
                    url.toString(),
                    image_url,
                    thumbnail_url,
                    false)
        } else {
            VideoViewerActivity.show(
                    activity,
                    uploadLink)
        }
    }

    // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs no
    // call permission.
    private fun dialDealerPhone(site: SoSite, view: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + site.dealerContactPhone)
        startActivity(dialIntent)
    }

    private fun dialDealerMobile(site: SoSite, view: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + site.dealerContactMobileNo)
        startActivity(dialIntent)
    }

    // Same intent as dialDealerPhone. It is used from the branch where the contact name is empty.
    private fun dialDealerPhoneAgain(site: SoSite, view: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + site.dealerContactPhone)
        startActivity(dialIntent)
    }

    private fun dialDealerMobileAgain(site: SoSite, view: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + site.dealerContactMobileNo)
        startActivity(dialIntent)
    }

    // Same ACTION_DIAL pattern, using the reporter's contact.
    private fun callReporter(view: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + serviceOrder?.reporterContact)
        startActivity(dialIntent)
    }

    // Opens incident detail for the current order. It is wired only to assignment numbers
    // containing "I-".
    private fun showIncidentDetail(view: View) {
        IncidentDetailActivity.show(this, serviceOrder!!)
    }

    // Goes through the presenter instead of dialling directly.
    private fun callBranchOwner(view: View) {
        presenter!!.clickOnCallBranchOwnerButton()
    }

    private fun callBranchOwnerMobile(view: View) {
        presenter!!.clickOnCallBranchOwnerButtonMobile()
    }

    // Both timers are cancelled so their ticks stop touching views of a destroyed activity. The
    // EventBus registration from onCreate is then released.
    override fun onDestroy() {
        if (::countdowntimer.isInitialized) countdowntimer.cancel()
        countDownTimer?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Labels the order's zone relative to the repository zone, using raw offsets, which leave
    // daylight saving out. Example: order +8:00 and repository +5:30 give 9000000 ms, which is
    // 2.50 hours, formatted as "2.50" and split into 2 and 50; 50/100*60 = 30 minutes, so the
    // label is (+02h 30m). An unknown zone id resolves to GMT.
    private fun timeZoneOffsetLabel():String{
        var soTimeZoneOffsetMillis = TimeZone.getTimeZone(serviceOrder?.timezone).rawOffset
        var serverTimeZoneOffsetMillis = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString).rawOffset
        var offsetDiffMillis = soTimeZoneOffsetMillis-serverTimeZoneOffsetMillis
        var hours : Double  = offsetDiffMillis.toDouble()/3600000
        // Fixed locale so the decimal separator is always "."
        val hoursStrTmp =String.format(Locale.US, "%.2f",hours)
        val hoursAry = hoursStrTmp.split(".")
        // The sign is dropped here and restored from Math.signum below, so -0.50 hours gives
        // hoursPart 00 and the label (-00h 30m).
        val hoursPart = String.format("%02d",Math.abs(hoursAry[0].toInt()))
        val minutesPart = String.format("%02d",(hoursAry[1].toDouble()/100*60).toInt())
        // A zero difference matches neither sign check and returns an empty string.
        if(!hours.equals(0)) {
            if (Math.signum(hours) == -1.0) {
                return "(-" + hoursPart + "h " + minutesPart + "m" + ")"
            } else if (Math.signum(hours) == 1.0) {
                return "(+" + hoursPart + "h " + minutesPart + "m" + ")"
            }
        }
        return ""
    }

    // Colours the badge by the share of the SLA window still left, in whole percent from Long
    // division. Example: start 10:00, deadline 14:00 (14400000 ms) and now 13:30 leave 1800000 ms,
    // and 180000000 / 14400000 = 12, which falls in the warning band. Bands: 0 or less is fail, up
    // to 10 is critical, up to 30 is warning, above 30 is good.
    private fun severitySlaColor(dateTime: Date) {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
        val millisToDeadline = dateTime.time - calendar.time.time
        // !! throws when assignmentSlaStartDate is missing or does not convert.
        val slaPercentLeft = (100 * millisToDeadline) / (dateTime.time - (serviceOrder?.assignmentSlaStartDate?.customFormat()?.time!!))

        if (slaPercentLeft <= 0) {
            severityTv.setBackgroundResource(R.drawable.sev_bg_fail)
            severityTv.setTextColor(Color.WHITE)
        } else if (slaPercentLeft <= 10) {
            severityTv.setBackgroundResource(R.drawable.sev_bg_critical)
            severityTv.setTextColor(Color.WHITE)
        } else if (slaPercentLeft <= 30) {
            severityTv.setBackgroundResource(R.drawable.sev_bg_warning)
            severityTv.setTextColor(Color.WHITE)
        } else if (slaPercentLeft > 30) {
            severityTv.setBackgroundResource(R.drawable.sev_bg_good)
            severityTv.setTextColor(Color.WHITE)
        } else {
            severityTv.setBackgroundColor(Color.WHITE)
            severityTv.setTextColor(Color.BLACK)
        }
    }

    // Colours the severity badge for finished orders by assignmentStatus. For 1 to 5 with both
    // times present, it shows fail when resolveOnSite is after the SLA deadline and good
    // otherwise. Statuses 1 to 3 without a resolve time fall back to the live percentage
    // colouring, a missing SLA time shows N/A, and 100 shows the suspended label and badge. Any
    // other status changes nothing.
    private fun  resolvedServiceOrderSLA(status: Int){

        when(status) {
            //Resolved
            4, 5 ->{
                timeRemainingTv.visibility = View.GONE
                if(serviceOrder?.assignmentSlaTime!=null){
                    if (serviceOrder!!.resolveOnSite != null) {
                        //Predicted/ Actual Time of Resolve
                        val resolvedAtMillis = serviceOrder!!.resolveOnSite!!.customFormat()!!.time
                        val slaDeadlineMillis = serviceOrder!!.assignmentSlaTime!!.customFormat()!!.time
                        if (resolvedAtMillis > slaDeadlineMillis) {
                            severityTv.setBackgroundResource(R.drawable.sev_bg_fail)
                            severityTv.setTextColor(Color.WHITE)
                        } else {
                            severityTv.setBackgroundResource(R.drawable.sev_bg_good)
                            severityTv.setTextColor(Color.WHITE)
                        }
                    }
                }
                else {
                    timeRemainingTv2.visibility = View.VISIBLE
                    timeRemainingTv2.text = "N/A"
                }
            }
            1, 2, 3 ->{
                if(serviceOrder?.assignmentSlaTime!= null){
                    if (serviceOrder?.resolveOnSite!= null) {
                        //Predicted/ Actual Time of Resolve
                        val resolvedAtMillis = serviceOrder?.resolveOnSite!!.customFormat()!!.time
                        val slaDeadlineMillis =    serviceOrder?.assignmentSlaTime!!.customFormat()!!.time
                        if (resolvedAtMillis > slaDeadlineMillis) {
                            severityTv.setBackgroundResource(R.drawable.sev_bg_fail)
                            severityTv.setTextColor(Color.WHITE)
                        }else{
                            severityTv.setBackgroundResource(R.drawable.sev_bg_good)
                            severityTv.setTextColor(Color.WHITE)
                        }
                    }
                    else{
                        timeRemainingTv2.visibility = View.VISIBLE
                        timeRemainingTv2.text = "N/A"
                        timeRemainingTv.visibility = View.GONE
                        severitySlaColor(serviceOrder!!.assignmentSlaTime!!.customFormat()!!)
                    }
                }
                else{
                    timeRemainingTv2.visibility = View.VISIBLE
                    timeRemainingTv2.text = "N/A"
                }
            }
            //Suspend
            100 ->{
                timeRemainingTv.visibility = View.GONE
                timeRemainingTv2.text =getString(R.string.suspended)
                severityTv.setBackgroundResource(R.drawable.sev_bg_suspended)
                severityTv.setTextColor(Color.WHITE)
            }
        }
    }

    // The dialog receives the order and its SLA deadline, which may be null. The chosen date goes
    // to onEtaModified.
    override fun showModifyEtaDialog() {
        ServiceOrdersSetEtaDialog.show(this,
                serviceOrder!!,
                serviceOrder?.assignmentSlaTime?.customFormat(),
                {etaNewDate ->

                    presenter!!.onEtaModified(serviceOrder!!, etaNewDate)
                })
    }







    // ////////////////////////////////////////////////////////////////////////
    // ////////////////////////////// Dialogs /////////////////////////////////
    // ////////////////////////////////////////////////////////////////////////

    override fun showCheckOutWarningDialog() {
        // When dealer acknowledgement is exactly 1, the reminder is skipped and check-out is
        // confirmed straight away. When it is null or any other value, the user is asked first,
        // and cancel does nothing.
        if (serviceOrder!!.dealerAcknowledge == null || serviceOrder!!.dealerAcknowledge != 1) {
            val message = getString(R.string.checkout_reminder_msg)
            alert(message = message, title = getString(R.string.title_reminder)) {
                customYesButton(click = { presenter.onCheckOutWarningConfirmed(serviceOrder!!) })
                customCancelButton(click = { })
            }.show()
        } else {
            presenter.onCheckOutWarningConfirmed(serviceOrder!!)
        }
    }
    override fun showCheckOut2WarningDialog() {
        // Only countryId 44 takes the billing-return dialog. A null countryId or any other value
        // takes the mileage and toll dialog.
        if ((countryId==null || countryId!=44)) {
            // Starting values are parsed from the on-screen text, and text that is not a number
            // gives null.
            val milage = milageGo.text.toString().toIntOrNull()
            val fee = feeGo.text.toString().toFloatOrNull()
            // Inside the callback, milageGo and feeGo are the lambda's values, which shadow the
            // TextView fields of the same names. Transport fees are sent as null, and the dialog's
            // lodging value goes in the lodgingFee slot.
            SetReturnMilageTollDialog.show(this, milage, fee) { milageGo, feeGo, milageReturn, feeReturn, lodgingFeeDouble ->
                presenter.onCheckOut2WarningConfirmed(serviceOrder!!, null, null, lodgingFeeDouble, milageGo, feeGo, milageReturn, feeReturn)
            }.setCancelable(false)
        }
        else{
            // The order keeps its fees as strings, and a null fee starts the dialog at 0. Only the
            // three fees are sent, so the mileage arguments keep their null defaults.
            val feeGo = serviceOrder?.transportFee?.toFloat() ?: 0f
            val feeReturn = serviceOrder?.transportFeeReturn?.toFloat()?: 0f
            val lodgingFee = serviceOrder?.lodgingFee?.toFloat() ?: 0f
            SetBillingReturnDialog.show(this, transportGoInput = feeGo, transportReturnInput = feeReturn, lodgingInput = lodgingFee){feeGo,feeReturn, lodgingFee ->
                presenter.onCheckOut2WarningConfirmed(serviceOrder!!,feeGo,feeReturn, lodgingFee)
            }
        }
    }
    // The OK button's block is empty, so the dialog simply closes.
    override fun showEnRouteErrorDialog(errorMsg: String) {
        alert(errorMsg, getString(R.string.title_enroute_error)) {
            okButton { }
        }.show()
    }

    // Needs both state from a render and signOffStatus from showManualSignBtn. The chosen
    // destination goes back to the presenter.
    override fun showOtherOptionsDialog() {
        ServiceOrdersMoreOptionsDialog.show(this, state, signOffStatus!!.status) { destination ->
            presenter.clickOnDestination(destination)
        }
    }

    // The site name fills the message's format argument and may be null. Confirming sends no
    // location.
    override fun showCheckInWarningDialog() {
        val siteName = serviceOrder?.site?.siteName
        val message = getString(R.string.checkin_reminder_msg, siteName)

        alert(message = message, title = getString(R.string.title_reminder)) {
            customYesButton(click = { presenter.onCheckInWarningConfirmed(serviceOrder!!, null) })
            customCancelButton(click = { })
        }.show()
    }

    // Confirming hands off to NavigateToSiteConfirmHandler, which builds a geo URI from the
    // order's coordinates.
    override fun showNavigateToSiteDialog() {

        val siteData = serviceOrder!!.site

        val navMsg = getString(R.string.navigate_message, siteData?.siteName)

        alert(message = navMsg, title = getString(R.string.navigate_title)) {
            navigateButton(NavigateToSiteConfirmHandler(this@ServiceOrderDetailsActivity))
            customCancelButton(click = { })
        }.show()
    }



    // ////////////////////////////////////////////////////////////////////////
    // ///////////////////////////// Activities ///////////////////////////////
    // ////////////////////////////////////////////////////////////////////////

    override fun showResolveByPhoneScreen() {
        // Phone, remote and on-site resolution share one form activity. onActivityResult tells
        // them apart by the mode extra that comes back.
        ServiceOrderResolveFormActivity.showResolveByPhone(this, serviceOrder!!)
    }


    override fun showResolveByRemoteScreen() {
        ServiceOrderResolveFormActivity.showResolveByRemote(this, serviceOrder!!)
    }

    override fun showHistoryScreen() {
        Toast.makeText(this,"Not Available yet",Toast.LENGTH_SHORT).show()
    }

    // The on-hold and reassign forms come back through onActivityResult, each checked against its
    // form activity's RESOLVE_CODE.
    override fun showOnHoldScreen() {
        ServiceOrderOnHoldFormActivity.show(activity = this, serviceOrder = serviceOrder!!)
    }

    override fun showReassignScreen() {
        ServiceOrderReassignFormActivity.showReassign(activity = this, serviceOrder = serviceOrder!!)
    }

    override fun showResolveScreen() {
        ServiceOrderResolveFormActivity.showResolveOnSite(activity = this, serviceOrder = serviceOrder!!)
    }



    // ////////////////////////////////////////////////////////////////////////
    // ////////////////////////////// Others //////////////////////////////////
    // ////////////////////////////////////////////////////////////////////////


    override fun showFailedToastMessage(count: Int) {
        val msg = getString(R.string.upload_failed_message)
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun showAcceptModifyEtaDialog() {
        ServiceOrdersSetEtaDialog.show(this, serviceOrder!!, serviceOrder?.assignmentSlaTime?.customFormat(), { etaNewDate ->
            presenter.onAcceptEtaModified(serviceOrder!!, etaNewDate)
        })
    }

    override fun showEnrouteModifyEtaDialog() {
        ServiceOrdersSetEtaDialog.show(this, serviceOrder!!, serviceOrder?.assignmentSlaTime?.customFormat(), { etaNewDate ->
            presenter.onEnrouteEtaModified(serviceOrder!!, etaNewDate)
        })
    }

    override fun showResumeModifyEtaDialog() {
        ServiceOrdersSetEtaDialog.show(this, serviceOrder!!, serviceOrder?.assignmentSlaTime?.customFormat(), { etaNewDate ->
            presenter.onResumeEtaModified(serviceOrder!!, etaNewDate)
        })
    }

    // An empty or null dealer phone dials "tel:" with no number, so the dialer opens with no
    // number filled in.
    override fun callNumber() {
        val dealerContactPhone = serviceOrder?.site?.dealerContactPhone
        val phoneNo = if (dealerContactPhone.isNullOrEmpty()) "" else serviceOrder?.site?.dealerContactPhone
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNo")
        }
        startActivity(intent)
    }

    // Only stores the order. Nothing is redrawn until renderServiceOrder runs.
    override fun setNewServiceOrder(t: ServiceOrderDetailData) {
        Log.d("soso",t.soReplacement.toString())
        this.serviceOrder = t
    }



    // ////////////////////////////////////////////////////////////////////////
    // /////////////////////////////// Actions ////////////////////////////////
    // ////////////////////////////////////////////////////////////////////////

    override fun goToLandingPage() {
        finish()
    }


    // The date picked in the reminder dialog, possibly null, goes to onSetRemindDate.
    override fun showRemindDialog() {
        ServiceOrdersSetReminderDialog.show(this, serviceOrder!!) { date ->
            presenter.onSetRemindDate(serviceOrder!!, date)
        }
    }

    // Delegates scheduling to setAlarmNotificationForSo, with this activity as the context.
    override fun setAlarmNotification(model: ServiceOrderDetailData, date: Date?) {
        setAlarmNotificationForSo(this, model, date)
    }

    override fun showSuccessOnHoldMsg(so: ServiceOrderDetailData) {
        Toast.makeText(this, R.string.success_on_hold_msg, Toast.LENGTH_SHORT).show()
    }

    // Follow-up reuses the reassign form activity. Its result arrives in the reassign branch of
    // onActivityResult with isFollowUp set.
    override fun showFollowupScreen() {
        ServiceOrderReassignFormActivity.showFollowUp(this, serviceOrder!!)
    }

    override fun showSuccessResolveMsg(so: ServiceOrderDetailData) {
        Log.d("mimi","invpart")
    }

    override fun showSuccessResolveWOPart(so: ServiceOrderDetailData) {
        Log.d("mimi","wopart")
    }

    // Restarts the location service: a stop request goes first, then the same intent object, its
    // action switched to start, is sent as a foreground service.
    // ContextCompat.startForegroundService uses startForegroundService on API 26 and later and
    // startService before that.
    override fun onBackgroundLocation() {
        val intent = Intent(this, LocationService::class.java).apply {
            action = "ACTION_STOP_FOREGROUND_SERVICE"
        }
        stopService(intent)

        intent.apply {
            action = "ACTION_START_FOREGROUND_SERVICE"
        }
        ContextCompat.startForegroundService(this, intent)


    }

    override fun offBackgroundLocation() {
        val intent = Intent(this, LocationService::class.java).apply {
            action = "ACTION_STOP_FOREGROUND_SERVICE"
        }
        stopService(intent)
    }

    override fun showSignOffScreen() {
        ManualSignOffActivity.show(this, serviceOrder!!)
    }

    // The CSR screen is the e-mail dialog built in sendCSR, not a separate activity.
    override fun showCSRScreen() {
        sendCSR()
    }

    // Returns true when either the GPS or the network provider is on, and treats a provider that
    // throws as off. With both off it shows a dialog linking to location settings and returns
    // false at once, without waiting for the user's choice.
    override fun checkLocationEnable(): Boolean {
        val manager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        var network_enabled = false
        var enable = true

        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }

        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }

        if (!gps_enabled && !network_enabled) {
            val dialog = AlertDialog.Builder(this)
                .setMessage(R.string.gps_message)
                .setPositiveButton(R.string.open_gps) { paramDialogInterface, paramInt ->
                    this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    paramDialogInterface.cancel()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()

            dialog.show()
            enable = false
        }

        return enable
    }

    // Creates a tracker for a single read and stops it before returning the location.
    override fun getLocationLatLng(): Location? {
        val gps = GPSTracker(this)
        val location = gps.location
        gps.stopUsingGPS()
        return location
    }

    // The timeline item becomes visible only when an order with an incident is loaded.
    // renderServiceOrder invalidates the menu, so this runs again after loading.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.so_details_menu, menu)

        if (serviceOrder != null && serviceOrder!!.incident != null && menu != null) {
            val itemTimeline = menu.findItem(R.id.action_timeline)
            itemTimeline?.let {
                itemTimeline.isVisible = true
            }
        }
        return true
    }

    // With no order, every item falls to the default handling, and with no incident only the more
    // item works. The timeline opens incident chat with the incident id as a string plus the order
    // number and id.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (serviceOrder == null)
            return super.onOptionsItemSelected(item)

        val incident: SoIncident? = serviceOrder?.incident

        if (incident == null) {
            if (item.itemId == R.id.action_more) {
                showMoreOptions()
            }
            return super.onOptionsItemSelected(item)
        }

        when (item.itemId) {
            R.id.action_timeline -> {
                IncidentChatActivity.showIncidentChat(this,
                    incident.incidentNo,
                    "" + incident.incidentId, serviceOrder!!.soNo, serviceOrder!!.id)
            }
            R.id.action_more -> {
                showMoreOptions()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    // Yes opens manual sign-off, and cancel just closes the prompt.
    private fun showAlertManualSignOff() {
        val builder = AlertDialog.Builder(this).apply {
            setMessage(R.string.request_signoff)
            setPositiveButton(getString(R.string.yes)) { _, _ ->
                showSignOffScreen()
            }
            setNegativeButton(getString(R.string.cancel), null)
        }
        // Back and outside taps cannot dismiss the prompt, so the user has to choose a button.
        builder.setCancelable(false)
        builder.show()
    }

    // Same empty-number fallback as callNumber, applied to the dealer mobile.
    override fun callNumberMobile() {
        val phoneNumber: String? =
            if (serviceOrder?.site?.dealerContactMobileNo.isNullOrEmpty()) "" else serviceOrder?.site?.dealerContactMobileNo
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    // Unlike the other dial methods, this one dereferences the order with !!.
    override fun callNumberReporter() {
        val phoneNumber: String? = serviceOrder!!.reporterContact
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    // Each call creates and shows a new progress dialog and keeps only the newest in dialog.
    override fun addShowProgress() {
        dialog = ProgressDialog.progressDialog(this)
        dialog!!.show()
    }

    // Dismisses the dialog from the last addShowProgress. Called before any show, the !! throws.
    override fun addHideProgress() {
        dialog!!.dismiss()
    }

    private fun addAttachment() {
        SOAddAttachmentActivity.show(this, serviceOrder!!)
    }




    // Shows an e-mail prompt built in code, an EditText inside a FrameLayout with side margins.
    // Send with a valid address passes the order id as a string and the typed text to
    // presenter.sendCsr. An invalid address shows a toast and opens a fresh prompt, so the user is
    // asked again until they send a valid address or press cancel.
    private fun sendCSR() {
        val alertDialog = AlertDialog.Builder(this)
        val inputTxt = EditText(this)
        inputTxt.setSingleLine()
        val container = FrameLayout(this)
        val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin =
                resources.getDimensionPixelSize(R.dimen.dialog_margin)
        params.rightMargin =
                resources.getDimensionPixelSize(R.dimen.dialog_margin)
        inputTxt.layoutParams = params
        container.addView(inputTxt)
        alertDialog.setTitle(getString(R.string.digital_csr_title))
        alertDialog.setMessage(
                getString(R.string.csr_email_text)
        )
        alertDialog.setView(container)
        alertDialog.setPositiveButton(getString(R.string.send)) { _, _ ->
            val email = inputTxt.text.toString()
            if (isValidEmail(email)) {
                presenter.sendCsr(serviceOrder!!.id.toString(), inputTxt.text.toString())
            } else {
                Toast.makeText(
                        this, getString(R.string.email_format_error), Toast.LENGTH_SHORT)
                        .show()
                sendCSR()
            }
        }
        alertDialog.setNegativeButton(
                getString(R.string.cancel)
        ) { _, _ -> }
        // setCancelable is applied to the AlertDialog that show returns, so back and outside taps
        // do not close it.
        alertDialog.show().setCancelable(false)
    }

    // Empty text fails before the pattern check. Otherwise Android's EMAIL_ADDRESS pattern must
    // match the whole string.
    private fun isValidEmail(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    // Only a toast confirms the send.
    override fun showCsrResult(data: CsrResponseData) {
        Toast.makeText(
                this, getString(R.string.csr_email_success), Toast.LENGTH_SHORT)
                .show()
    }

    // Chooses one of four item lists. Attachments are offered when any of the four related
    // statuses is below 4, and CSR is offered when the order is resolved or checked out. Example:
    // incident status 2 in CHECK_OUT gives all four items, while every status at 4 or above in
    // CHECK_IN gives only related knowledge base and past orders.
    private fun showMoreOptions() {
        val optionsMenuFull = arrayOf(
                getString(R.string.add_attachments_txt),
                getString(R.string.share_csr),
                getString(R.string.so_related_title),
                getString(R.string.past_so_title)
        )

        val optionsMenuAtt = arrayOf(
                getString(R.string.share_csr),
                getString(R.string.so_related_title),
                getString(R.string.past_so_title)
        )

        val optionsMenuCSR = arrayOf(
                getString(R.string.add_attachments_txt),
                getString(R.string.so_related_title),
                getString(R.string.past_so_title)
        )

        val optionsMenuBlank = arrayOf(
                getString(R.string.so_related_title),
                getString(R.string.past_so_title)
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.options_pop_title))
        // A missing status counts as already checked out (4)
        val incidentStatus: Int = serviceOrder?.incident?.status ?: 4
        val storeMonitoringStatus: Int = serviceOrder?.soServiceRequest?.status ?: 4
        val helpDeskStatus: Int = serviceOrder?.soProblemTicket?.status ?: 4
        val sapOrderStatus: Int = serviceOrder?.soReleaseTicket?.status ?: 4

        // A null status counts as 4, so an order with none of these records never offers
        // attachments.
        if(incidentStatus < 4
            || storeMonitoringStatus < 4
            || helpDeskStatus < 4
            || sapOrderStatus < 4
        ) {
            if (serviceOrder!!.state == States.RESOLVE_WITH_PARTS.toString() ||
                serviceOrder!!.state == States.RESOLVE_WITHOUT_PARTS.toString() ||
                serviceOrder!!.state == States.CHECK_OUT.toString() ||
                serviceOrder!!.state == States.CHECK_OUT_2.toString()
            ) {
                // Each list is paired with the handler whose index order matches it.
                // optionsMenuCSR holds the attachment item and optionsMenuAtt the CSR item, so an
                // item added to a list must go at the same index in its paired handler.
                builder.setItems(optionsMenuFull) { dialog, which -> onMoreOptionAllSelected(which) }
                builder.create().show()
            } else {
                builder.setItems(optionsMenuCSR) { dialog, which -> onMoreOptionWithAttachmentSelected(which) }
                builder.create().show()
            }
        }else
            if (serviceOrder!!.state == States.RESOLVE_WITH_PARTS.toString() ||
                serviceOrder!!.state == States.RESOLVE_WITHOUT_PARTS.toString() ||
                serviceOrder!!.state == States.CHECK_OUT.toString() ||
                serviceOrder!!.state == States.CHECK_OUT_2.toString()
            ) {

                // optionsMenuAtt starts with the CSR item, matching index 0 of
                // onMoreOptionWithCsrSelected.
                builder.setItems(optionsMenuAtt) { dialog, which -> onMoreOptionWithCsrSelected(which) }
            builder.create().show()
        } else {
            builder.setItems(optionsMenuBlank) { dialog, which -> onMoreOptionBasicSelected(which) }
            builder.create().show()
        }
    }





    // More-options dialog: attachment, CSR, related knowledge base, past service orders
    private fun onMoreOptionAllSelected(which: Int) {
        when (which) {
            0 -> addAttachment()
            1 -> sendCSR()
            2 -> KnowledgeBaseSoRelatedActivity.show(this, serviceOrder!!.id)
            // Past orders are looked up by the site id, which is null when the order has no site.
            3 -> PastServiceOrderActivity.show(this, serviceOrder!!.site?.siteId)
        }
    }

    // More-options dialog: attachment, related knowledge base, past service orders
    private fun onMoreOptionWithAttachmentSelected(which: Int) {
        when (which) {
            0 -> addAttachment()
            1 -> KnowledgeBaseSoRelatedActivity.show(this, serviceOrder!!.id)
            2 -> PastServiceOrderActivity.show(this, serviceOrder!!.site?.siteId)
        }
    }

    // More-options dialog: CSR, related knowledge base, past service orders
    private fun onMoreOptionWithCsrSelected(which: Int) {
        when (which) {
            0 -> sendCSR()
            1 -> KnowledgeBaseSoRelatedActivity.show(this, serviceOrder!!.id)
            2 -> PastServiceOrderActivity.show(this, serviceOrder!!.site?.siteId)
        }
    }

    // More-options dialog: related knowledge base, past service orders
    private fun onMoreOptionBasicSelected(which: Int) {
        when (which) {
            0 -> KnowledgeBaseSoRelatedActivity.show(this, serviceOrder!!.id)
            1 -> PastServiceOrderActivity.show(this, serviceOrder!!.site?.siteId)
        }
    }

    // These success callbacks are empty, so these outcomes show no message on this screen.
    override fun showSuccessResolveByRemote(so: ServiceOrderDetailData) {
    }

    override fun showSuccessResolveByPhone(so: ServiceOrderDetailData) {
    }

    override fun showSuccessResumeMsg(so: ServiceOrderDetailData) {
    }

    override fun showSuccessFollowUpMsg() {
    }

    override fun showSuccessEscalateToTechnicalSupportMsg() {
    }

    override fun showSuccessEscalateToServiceDescMsg() {
    }

    override fun showSuccessReassignMsg() {
    }

    override fun showSuccessClockIn(status: ClockInList) {
    }

    override fun showSuccessAcceptMsg() {
    }

    // Only stores the status, which the more-options dialog reads.
    override fun showManualSignBtn(data: SignOffStatus) {
        this.signOffStatus = data
    }

    // Binds UploadFile items into SODetailsUploadedFileItemView cards and passes the activity's
    // click listener down to each card.
    class SODetailsUploadedFileAdapter(context: Context, private val listener: View.OnClickListener)
        : RecyclerAdapter<UploadFile>(context) {

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
            return SODetailsUploadedFileItemView(context)
        }

        override fun onBindItemView(view: View, position: Int) {
            // Views of any other type are left unbound.
            if (view is SODetailsUploadedFileItemView) {
                val isItemViewToggled = this.isItemViewToggled(position)
                val file = items[position]

                view.bind(file, isItemViewToggled, listener)
            }
        }
    }
    // Inflates the attachment card into itself at wrap-content size. bind sets the icon, tag and
    // click handling for one file.
    class SODetailsUploadedFileItemView @JvmOverloads constructor(context: Context,
                                                                  attrs: AttributeSet? = null,
                                                                  defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

        init {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            LayoutInflater.from(context).inflate(R.layout.so_attachment_file_card, this, true)
        }


        fun bind(file: UploadFile, itemViewToggled: Boolean, cardViewListener: View.OnClickListener) {
            val fileIv: ImageView = findViewById(R.id.file_iv)
            val errorIv: ImageView = findViewById(R.id.error_iv)
            val errorView: View = findViewById(R.id.errorView)
            val bar: ProgressBar = findViewById(R.id.uploading_progress)
            val cardView: View = findViewById(R.id.so_attachment_card)
                // link!! below throws for a file with no uploadLink. The type tests are substring
                // matches in order, and the first one that hits decides the icon.
                val link: String? = file.uploadLink
                val smallLink: String? = file.smallFileLink
                val mediumLink: String? = file.mediumFileLink
                Log.w("fe_link","link is "+link+" mediumLink is "+mediumLink+" smallLink is "+smallLink)
                // pick an icon by file type, falling back to the pdf icon
                if(link!!.contains(".xls")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_excel)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".xlsx")) {
                    GlideApp.with(context)
                        .load(R.drawable.ic_excel)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".csv")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_csv)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".ppt")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_powerpoint)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".pptx")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_powerpoint)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".txt")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_txt)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".doc")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_word)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".docx")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_word)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".rtf")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_rtf)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".eml")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_eml)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".zip")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_zip)
                        .fitCenter()
                        .into(fileIv)
                }
                else{
                        GlideApp.with(context)
                            .load(R.drawable.ic_pdf)
                            .fitCenter()
                            .into(fileIv)
                }
                // images get a preview, videos a video icon
                if(link.contains("jpg") || link.contains("jpeg") || link.contains("png") || link.contains("gif")){
                            // For images, a second Glide load into the same view replaces the type
                            // icon. The small link is preferred, and the full link is used when it
                            // is null.
                            if(smallLink != null) {
                                GlideApp.with(context)
                                    .load(smallLink)
                                    .dontTransform()
                                    .into(fileIv)
                            }
                            else{
                                GlideApp.with(context)
                                    .load(link)
                                    .dontTransform()
                                    .into(fileIv)
                            }
                }
                else if(link.contains("mp4") || link.contains("3gp") || link.contains("webm") || link.contains("mov") || link.contains("avi")){
                            // Videos show the static video icon, with view bounds adjusted to it.
                            fileIv.adjustViewBounds = true
                            fileIv.setImageResource(R.drawable.video_icon)
                }

            // onUploadFileClicked reads the file back from this tag, so the card must carry it.
            cardView.tag = file
            errorIv.tag = file

            // The progress and error overlays are hidden for every bound file.
            bar.visibility = View.GONE
            errorView.visibility = View.GONE

            // The click is forwarded with the card as the view, which is what onUploadFileClicked
            // expects to find the tag on.
            cardView.setOnClickListener { cardViewListener.onClick(it) }
        }
    }
}
