package com.zensavia.sds.mvp.serviceOrderDetails

import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.github.siyamed.shapeimageview.CircularImageView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.PartReplaced
import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.UploadFile
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ReplacedPartAdapter
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ReplacedPartNewAdapter
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import com.zensavia.sds.utils.MyCountDownTimer
import com.zensavia.sds.utils.TimestampGridViewAdapter
import com.zensavia.sds.utils.customFormat
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import com.zensavia.sds.utils.format
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import org.jetbrains.anko.textColor

/**
 * Service order detail screen. It renders one ServiceOrderDetailData and sets its action buttons,
 * SLA and ETA display from the order's state.
 */
class ServiceOrderDetailsActivity : BaseActivity(), IServiceOrderDetailsView {

    @Inject
    lateinit var presenter: IServiceOrderDetailsPresenter

    var serviceOrder: ServiceOrderDetailData? = null
    /**
     * Country id copied from the order during rendering and read by the state-specific layout
     * choices.
     */
    private var cid: Int? = null
    lateinit var state: States
    var tempFiles: List<UploadedFile> = ArrayList()

    lateinit var transportFeeGoTv: TextView
    lateinit var transportFeeReturnTv: TextView
    lateinit var lodgingFeeTv: TextView

    lateinit var primaryActionBtn: Button
    lateinit var resolutionOptionTv: TextView
    lateinit var ratingStar: RatingBar
    lateinit var ratingComment: ImageView

    lateinit var soSubjectTv: TextView
    lateinit var branchReporterNameTv: TextView
    lateinit var soNo: TextView
    lateinit var siteName: TextView
    lateinit var siteAddress: TextView
    lateinit var severityTv: TextView
    lateinit var assignmentNo: TextView
    lateinit var slaEndTv: TextView
    lateinit var statusTv: TextView
    lateinit var descriptionTv: ReadMoreTextView
    lateinit var etaEndTv: TextView
    lateinit var onsiteResponseTv: TextView
    lateinit var feeGo: TextView
    lateinit var feeReturn: TextView
    lateinit var lodgingFee: TextView
    lateinit var filesRv: RecyclerView

    /**
     * Check-out lock length in milliseconds, added to the on-site resolve time.
     */
    var timer: Long? = null
    var checkoutTime: Long? = null

    private lateinit var filesAdapter: SODetailsUploadedFileAdapter
    /**
     * Drives the SLA countdown, separate from countDownTimer, which locks check-out.
     */
    private lateinit var countdowntimer: CountDownTimer
    private var countDownTimer: MyCountDownTimer? = null

    /**
     * Fills every view from serviceOrder. serviceOrder must be set before this runs, and timer
     * must be set for resolved orders that have a resolveOnSite time.
     */
    override fun renderServiceOrder() {
        // Asks the system to rebuild the options menu for the order being shown.
        ActivityCompat.invalidateOptionsMenu(this)
        presenter.getSignOffStatus(serviceOrder!!.id)
        findViewById<TextView>(R.id.toolbar_title).text = serviceOrder!!.soNo
        state = States.getState(serviceOrder!!.state)

        // Null and empty upload lists both hide the files section.
        if (serviceOrder!!.uploads.isNullOrEmpty()) {
            filesContainer.visibility = View.GONE
        } else {
            filesContainer.visibility = View.VISIBLE
        }

        serviceOrder?.uploads?.let {
            // Files scroll horizontally, and at most one can be selected.
            filesRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            filesAdapter = SODetailsUploadedFileAdapter(this, View.OnClickListener { v -> onFileClick(this, v) })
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
            filesAdapter.choiceMode = ChoiceMode.SINGLE
            filesAdapter.notifyDataSetChanged()
            filesRv.adapter = filesAdapter
        }

        serviceOrder!!.site?.let {
            if (!it.dealerAvatar.isNullOrEmpty()) {
                GlideApp.with(this).load(it.dealerAvatar).placeholder(R.drawable.default_organisation).dontTransform().into(findViewById<CircularImageView>(R.id.branch_owner_pic_iv))
            }
            if (!it.dealerContactName.isNullOrEmpty()) {
                branchOwnerNameTv.text = it.dealerContactName
                // Rows are cleared before adding, so re-rendering does not stack duplicate number
                // views.
                branchOwnerNumbersGroup.removeAllViews()
                val numberView = LayoutInflater.from(this).inflate(R.layout.mobile_number_view, null)
                numberView.findViewById<TextView>(R.id.number_tv).text = it.dealerContactPhone
                branchOwnerNumbersGroup.addView(numberView)

                branchOwnerNumbersGroup2.removeAllViews()
                val numberView2 = LayoutInflater.from(this).inflate(R.layout.mobile_number_view, null)
                numberView2.findViewById<TextView>(R.id.number_tv).text = it.dealerContactMobileNo
                branchOwnerNumbersGroup2.addView(numberView2)

                branchOwnerNumbersGroup.setOnClickListener { v -> onBranchOwnerNumbersClick(it, this, v) }
                branchOwnerNumbersGroup2.setOnClickListener { v -> onBranchOwnerNumbers2Click(it, this, v) }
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

                branchOwnerNumbersGroup.setOnClickListener { v -> onBranchOwnerNumbersAltClick(it, this, v) }
                branchOwnerNumbersGroup2.setOnClickListener { v -> onBranchOwnerNumbers2AltClick(it, this, v) }
            }

        }
        branchReporterNameTv.text = serviceOrder?.reporterName
        branchReporterNumbersGroup.removeAllViews()
        val numberView = LayoutInflater.from(this).inflate(R.layout.mobile_number_view, null)
        numberView.findViewById<TextView>(R.id.number_tv).text = serviceOrder?.reporterContact
        branchReporterNumbersGroup.addView(numberView)
        branchReporterNumbersGroup.setOnClickListener { v -> onBranchReporterNumbersClick(this, v) }

        siteName.text = serviceOrder!!.site?.siteName
        siteAddress.text = serviceOrder!!.site?.address
        severityTv.text = serviceOrder!!.assignmentSeverityName
        // Assignment numbers containing "I-" are shown as an underlined blue link that opens on
        // tap. Any other value is plain text.
        if (serviceOrder!!.assignmentNo.contains("I-")) {
            val textVal = serviceOrder!!.assignmentNo
            val content = SpannableString(textVal)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            assignmentNo.text = content
            assignmentNo.textColor = ContextCompat.getColor(this, R.color.blue)
            assignmentNo.setOnClickListener { v -> onAssignmentNoClick(this, v) }
        } else {
            assignmentNo.text = serviceOrder!!.assignmentNo
        }
        cid = serviceOrder!!.countryId

        // Shows "N/A" when the SLA time is missing or does not format. timeDifferent() is appended
        // in both cases.
        slaEndTv.text = (if (serviceOrder!!.assignmentSlaTime == null || serviceOrder!!.assignmentSlaTime!!.customFormat() == null) "N/A" else {
            serviceOrder!!.assignmentSlaTime!!.customFormat()!!.format("dd/MM/yyyy HH:mm")
        }) + timeDifferent()

        soSubjectTv.text = serviceOrder!!.subject
        soNo.text = serviceOrder!!.soNo

        // set status background-drawable
        val currentState: String = serviceOrder!!.state
        // States not matched here keep whatever background statusTv already has.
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
        // Applied after the branches above, so every state ends with white status text.
        statusTv.textColor = ContextCompat.getColor(this, R.color.white)
        statusTv.text = States.alias(this, serviceOrder!!.state)

        descriptionTv.setText(serviceOrder!!.description, TextView.BufferType.SPANNABLE);
        // set primary action-button text
        primaryActionBtn.visibility = View.VISIBLE
        moreActionBtn.visibility = View.VISIBLE
        primaryActionBtn.isEnabled = true
        moreActionBtn.isEnabled = true
        // Default margins for the half-width button that sits beside moreActionBtn. States that
        // show a single full-width button use a right margin of 8 instead.
        val params: LinearLayout.LayoutParams = primaryActionBtn.layoutParams as LinearLayout.LayoutParams
        params.setMargins(8, 0, 1, 16)

        // Only this when trims the state. The later whens compare the raw state string.
        when (serviceOrder!!.state.trim()) {
            // New orders show no action buttons.
            States.NEW.toString() -> {
                primaryActionBtn.text = getString(R.string.accept)
                primaryActionBtn.visibility = View.GONE
                moreActionBtn.visibility = View.GONE
            };

            States.ACCEPT.toString() -> {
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

            // Resolve is the single full-width action, and more actions are hidden.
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
                // Country id 44 offers billing unless assignmentStatus is 5. Every other case
                // offers mobilisation. Either way it is the only button.
                if (cid != null && cid == 44 && serviceOrder?.assignmentStatus != 5) {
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

            // Finished states hide and disable both buttons. The text and background still set
            // below are not visible.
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

            States.RESOLVE_WITHOUT_PARTS.toString(), States.RESOLVE_WITH_PARTS.toString() -> {
                var calendar: Calendar = Calendar.getInstance()
                // Setting the timezone does not change calendar.time, which is always the current
                // instant. All comparisons below are in epoch milliseconds.
                calendar.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

                // A null dealerAcknowledge counts as not acknowledged and goes through the timed
                // check-out path. Only a value of 1 skips straight to an unlocked check-out.
                if (serviceOrder!!.dealerAcknowledge == null || serviceOrder!!.dealerAcknowledge != 1) {
                    // Only an explicit 0 raises the manual sign-off alert. A null value does not.
                    // The check-out setup below runs in either case.
                    if (serviceOrder!!.csrManualSignOff != null && serviceOrder!!.csrManualSignOff == 0) {
                        showAlertManualSignOff()
                    }

                    if (!serviceOrder?.resolveOnSite.isNullOrEmpty()) {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        // The resolve time string is read as wall-clock time in the repository
                        // timezone, so it maps to the correct instant before the timer is added.
                        dateFormat.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
                        val resolveDate = dateFormat.parse(serviceOrder!!.resolveOnSite!!.customFormat()?.format())
                        Log.d("check time", "current time: " + calendar.time + " resolve date: " + resolveDate)

                        // check-out stays locked until the timer has run out after the on-site resolution
                        if (calendar.time.time < resolveDate.time + timer!!) {
                            Log.d("ctt", "" + timer)
                            Log.d("checkout3", "" + checkoutTime)
                            // Milliseconds left before check-out unlocks. Example: resolved at
                            // 10:00:00, timer 1,800,000 ms (30 min), now 10:20:00, so diff is
                            // 600,000 ms and the button shows 10:00.
                            val diff = resolveDate.time + timer!! - calendar.time.time
                            countDownTimer = object : MyCountDownTimer(diff, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    val seconds = millisUntilFinished / 1000
                                    val minutes = seconds / 60
                                    // Re-applied on every tick, so the button stays disabled and
                                    // keeps its timer look for the whole countdown.
                                    primaryActionBtn.disableIt()
                                    primaryActionBtn.setAllCaps(false)
                                    // Only minutes and seconds are shown, each taken modulo 60.
                                    // For example, 3,725,000 ms left gives 3725 s and 62 min,
                                    // which displays as 02:05.
                                    primaryActionBtn.text = getString(R.string.check_out_timer_text) + " " + String.format("%02d:%02d", minutes % 60, seconds % 60)
                                    primaryActionBtn.textColor = Color.BLACK
                                    moreActionBtn.visibility = View.GONE
                                    val paramsTick = primaryActionBtn.layoutParams as LinearLayout.LayoutParams
                                    paramsTick.setMargins(8, 0, 8, 16)
                                    primaryActionBtn.layoutParams = paramsTick
                                    primaryActionBtn.setBackgroundResource(R.drawable.circle_button_disable)
                                    primaryActionBtn.alpha = 0.75f
                                }

                                // When the lock expires, this restores the same half-width
                                // check-out button and more-actions button that the unlocked
                                // branches show.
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
                            // The timer is kept in countDownTimer so a later render can cancel it
                            // before redrawing the button.
                            countDownTimer!!.start()
                        } else {
                            // Any countdown from an earlier render is stopped, so its onTick
                            // cannot disable the button again after it is unlocked here.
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
                    // For an acknowledged order, any pending check-out countdown is dropped and
                    // check-out is offered at once.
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
            // Resolution details are filled only for resolved, checked-out and follow-up states.
            // Every other state hides the block.
            States.RESOLVE_WITHOUT_PARTS.toString(), States.RESOLVE_BY_PHONE.toString(), States.RESOLVE_WITH_PARTS.toString(), States.RESOLVE_BY_REMOTE.toString(), States.CHECK_OUT.toString(), States.FOLLOW_UP.toString(), States.CHECK_OUT_2.toString() -> {
                if (serviceOrder!!.state == States.RESOLVE_WITHOUT_PARTS.toString() || serviceOrder!!.state == States.RESOLVE_WITH_PARTS.toString() || serviceOrder!!.state == States.CHECK_OUT.toString() || serviceOrder!!.state == States.CHECK_OUT_2.toString()) {
                    // For country id 44, resolved and checked-out orders show the billing and
                    // product-category blocks and hide mileage. Missing fees display as "0.00".
                    if (cid != null && cid == 44) {
                        findViewById<LinearLayout>(R.id.content_resolution_billing_container).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.content_resolution_productCat_container).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.content_resolution_milage_container).visibility = View.GONE

                        // The raw state string is shown as the resolution option.
                        resolutionOptionTv.text = serviceOrder!!.state
                        transportFeeGoTv.text = serviceOrder!!.transportFee ?: "0.00"
                        transportFeeReturnTv.text = serviceOrder!!.transportFeeReturn ?: "0.00"
                        lodgingFeeTv.text = serviceOrder!!.lodgingFee ?: "0.00"
                    }
                }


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

                if (serviceOrder!!.mileageGo != null) {
                    milageGo.text = serviceOrder!!.mileageGo.toString()
                } else {
                    milageGo.text = "0"
                }

                if (serviceOrder!!.goFee != null) {
                    // String.format uses the device's default locale, so the decimal separator
                    // follows the device settings.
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
                    // lodgingFee is a string. A value that is not a number turns into null, and
                    // "%.2f" then prints the text "null".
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


                // A null soReplacement passes the size check, since null != 0 is true. The null
                // test is what sends both null and empty lists to the flat parts list in the else
                // branch.
                if (serviceOrder!!.soReplacement?.size != 0 && serviceOrder!!.soReplacement != null) {
                    if (serviceOrder!!.soReplacement?.size != 0) {
                        if (serviceOrder!!.soReplacement != null) {
                            partsRv.visibility = View.VISIBLE
                            // replaced part adapter integration
                            val data: MutableList<PartReplaced> = ArrayList()

                            // mutableSetOf keeps first-seen order, so each distinct
                            // siteLayoutCIItemId gets its "Part N" number in the order it first
                            // appears in soReplacement. The data list is later sorted by labelId,
                            // so the shown order can differ. For example, labels seen as 7, 3, 7
                            // become {7, 3}: label 7 is "Part 1" and label 3 is "Part 2", but
                            // after sorting Part 2 is listed first.
                            val set: MutableSet<Number> = mutableSetOf()
                            val termLists : MutableList<ServiceOrderReplacePartsForm> = mutableListOf()

                            if (serviceOrder!!.soReplacement?.size!!>0) {
                                // Builds one form per replacement, copying part names, serials,
                                // layout and label id for the grouping below.
                                for (i in 0..serviceOrder!!.soReplacement?.size!!-1) {
                                    val term = ServiceOrderReplacePartsForm()
                                    term.newPartName  = serviceOrder!!.soReplacement?.get(i)?.replacementCI?.ciName
                                    term.newPartSerial = serviceOrder!!.soReplacement?.get(i)?.replacementCI?.ciSN
                                    term.oldPartName = serviceOrder!!.soReplacement?.get(i)?.faultyCI?.ciName
                                    term.oldPartSerial =serviceOrder!!.soReplacement?.get(i)?.faultyCI?.ciSN
                                    term.layoutId = serviceOrder!!.soReplacement?.get(i)?.siteLayout?.id
                                    term.layoutName = serviceOrder!!.soReplacement?.get(i)?.siteLayout?.layoutName
                                    term.labelId = serviceOrder!!.soReplacement?.get(i)?.siteLayoutCIItemId
                                    termLists.add(term)
                                }
                            }
                            Log.d("lay02" , termLists.toString())

                            for (x in serviceOrder!!.soReplacement!!) set.add(x.siteLayoutCIItemId)


                            var partNumber = 0

                            val removeList : MutableList<ServiceOrderReplacePartsForm> = mutableListOf()
                            for (value in set) {

                                // Set entries are Numbers, so the id is converted to Int before it
                                // is compared with each form's labelId.
                                val id = value.toInt()
                                val removePart = PartReplaced()
                                val checkList : MutableList<ServiceOrderReplacePartsForm> = mutableListOf()
                                partNumber += 1
                                if (termLists.size>0) {
                                    for (i in termLists.indices) {
                                        val labelId =  termLists[i].labelId
                                        if (labelId==id) {
                                            checkList.add(termLists.get(i))
                                            removePart.layoutId = termLists.get(i).layoutId
                                            removePart.layoutName = termLists.get(i).layoutName
                                            removePart.labelId = termLists.get(i).labelId
                                            // The label text comes from a formatted string
                                            // resource using the running part number.
                                            removePart.labelName = getString(R.string.part , partNumber  )
                                        }
                                    }
                                }

                                val replaced = ReplacedPart()

                                // the first part of a label becomes the item, the rest its children
                                if (checkList.size>0) {
                                    for  (x in 0..checkList.size-1) {
                                        if (x==0) {
                                            replaced.id = -1
                                            replaced.serviceOrderId =  -1
                                            replaced.newPartName = checkList.get(x).newPartName
                                            replaced.oldPartName = checkList.get(x).oldPartName
                                            replaced.newPartSerial = checkList.get(x).newPartSerial
                                            replaced.oldPartSerial = checkList.get(x).oldPartSerial
                                            replaced.partProductId = checkList.get(x).partProduct?.id
                                            replaced.partProductTypeId = checkList.get(x).partCategory?.id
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
                                // toMutableList copies removeList, so the clear() at the end of
                                // this iteration does not empty the children already attached to
                                // this label.
                                replaced.child = removeList.toMutableList()
                                removePart.itemList = replaced
                                data.add(removePart)

                                // Sorting on every pass leaves data ordered by labelId once the
                                // loop ends. Only that final order reaches the adapter.
                                data.sortBy { it.labelId }

                                Log.d("partss" , data.toString())
                                removeList.clear()
                                checkList.clear()
                            }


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
                    // As above, a null parts list passes the size check and is caught by the null
                    // test that follows.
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

            // After check-out, the departure time replaces the ETA row, but only when
            // departedForSite formats to a value.
            States.CHECK_OUT.toString() , States.CHECK_OUT_2.toString(), States.CLOSE.toString() -> {

                val departedForSiteString = serviceOrder!!.departedForSite?.format()

                if (departedForSiteString != null) {
                    findViewById<LinearLayout>(R.id.checkoutime_layout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.eta_layout).visibility = View.GONE
                    findViewById<TextView>(R.id.checkouttime_tv).text = (if (serviceOrder!!.departedForSite == null || serviceOrder!!.departedForSite!!.customFormat() == null) null else {
                        serviceOrder!!.departedForSite!!.customFormat()!!.format("dd/MM/yyyy HH:mm")
                    }) + timeDifferent()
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
                // A known ETA is coloured severity_1 when it is at or after the SLA time, and
                // severity_3 when it is before. Without an SLA time, the ETA text is replaced by
                // "N/A".
                if (serviceOrder!!.eta == null) {
                    etaEndTv.text = "N/A"
                    etaEndTv.textColor = ContextCompat.getColor(this, R.color.black_87)
                } else {
                    Log.d("hihu", "eta not null")
                    etaEndTv.text = (if (serviceOrder!!.eta == null || serviceOrder!!.eta!!.customFormat() == null) null else {
                        serviceOrder!!.eta!!.customFormat()!!.format("dd/MM/yyyy HH:mm")
                    } )+ timeDifferent()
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

        // The ETA can be changed only while the order is accepted or en route.
        if (serviceOrder!!.state == States.ACCEPT.toString() || serviceOrder!!.state == States.EN_ROUTE.toString()) {
            modifyEtaTv.visibility = View.VISIBLE
        } else {
            modifyEtaTv.visibility = View.GONE
        }



        // set sla/timeRemaining label and value
        when (serviceOrder!!.state) {
            States.RESOLVE_BY_PHONE.toString(), States.RESOLVE_BY_REMOTE.toString(), States.RESOLVE_WITH_PARTS.toString(), States.RESOLVE_WITHOUT_PARTS.toString(), States.CHECK_OUT.toString() , States.CHECK_OUT_2.toString() -> {
                timeRemainingTv.visibility = View.GONE
                timeRemainingTv2.visibility = View.VISIBLE
                Log.d("hiho" , "resolved: " + serviceOrder!!.resolveOnSite?.customFormat() + " end: " + serviceOrder?.assignmentSlaTime?.customFormat())
                if (serviceOrder?.resolveOnSite != null && serviceOrder?.assignmentSlaTime != null) {
                    // A resolve time equal to the SLA time counts as passed. Both values must
                    // format to dates here.
                    if (serviceOrder?.resolveOnSite?.customFormat()!!.time > serviceOrder?.assignmentSlaTime?.customFormat()!!.time) {
                        timeRemainingTv2.text = getString(R.string.sla_failed)
                    } else {
                        timeRemainingTv2.text = getString(R.string.sla_passed)
                    }
                }
                // Resolved orders no longer count down, so any running SLA timer is stopped.
                if (::countdowntimer.isInitialized) countdowntimer.cancel()
                timeRemainingTv2.textColor = ContextCompat.getColor(this, R.color.disabled_text_color)
                severityTv.textColor = Color.BLACK
                // assignmentStatus must be non-null for resolved states.
                resolvedServiceOrderSLA(serviceOrder?.assignmentStatus!!)
            }

            else -> {
                timeRemainingTv.visibility = View.GONE
                timeRemainingTv2.visibility = View.GONE
                // Status 100 shows the suspended label instead of any SLA countdown, and stops a
                // running one.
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
                        // If the deadline has already passed, the failed label is shown at once
                        // and no countdown starts.
                        if ((slaTime.customFormat()?.time)!! < calendar.time.time) {
                            timeRemainingTv2.text = getString(R.string.sla_failed)
                            timeRemainingTv2.textColor = ContextCompat.getColor(this, R.color.disabled_text_color)
                            timeRemainingTv2.visibility = View.VISIBLE
                            timeRemainingTv.visibility = View.GONE
                            severityTv.setBackgroundResource(R.drawable.sev_bg_fail)
                            severityTv.textColor = Color.WHITE
                        } else {
                            // Only one SLA countdown may update these views, so the previous one
                            // is stopped before it is replaced.
                            if (::countdowntimer.isInitialized) countdowntimer.cancel()
                            // Milliseconds until the SLA deadline. Example: 90,061,000 ms gives
                            // 90061 s, 1501 min, 25 h and 1 day, which displays as 1 D 1 H 1 M.
                            val diff = slaTime.customFormat()?.time!! - calendar.time.time
                            countdowntimer = object : CountDownTimer(diff, 1000) {
                                override fun onTick(millisUntilFinished: Long) {

                                    timeRemainingTv.visibility = View.VISIBLE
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

                                    // The countdown text is written only while timeRemainingTv2 is
                                    // hidden, so it never covers a failed or suspended label that
                                    // is showing.
                                    if (timeRemainingTv2.visibility == View.GONE) {
                                        val result = Html.fromHtml(countDown)
                                        timeRemainingTv.text = result
                                    }
                                    severitySlaColor(slaTime.customFormat()!!)
                                }

                                // If the deadline passes while the screen is open, the label
                                // switches to the failed text without a reload.
                                override fun onFinish() {
                                    timeRemainingTv2.visibility = View.VISIBLE
                                    timeRemainingTv.visibility = View.GONE
                                    timeRemainingTv2.text = getString(R.string.sla_failed)
                                    severitySlaColor(slaTime.customFormat()!!)
                                }
                            }.start()
                        }
                    } ?: run {
                        timeRemainingTv2.visibility = View.VISIBLE
                        timeRemainingTv2.text = "N/A"
                    }
                }

            }
        }

        // Onsite response time is shown before check-in. From check-in onward its whole row is
        // hidden.
        when (serviceOrder!!.state) {
            States.NEW.toString(), States.ACCEPT.toString(), States.ASSIGN.toString(), States.EN_ROUTE.toString(), States.REASSIGN.toString(), States.RESUME.toString(), States.HOLD_ON.toString() -> {
                onsiteResponseTv.visibility = View.VISIBLE
                onsiteResponseTv.text = (if (serviceOrder == null || serviceOrder!!.assignmentResponseTime == null) null else {
                    serviceOrder!!.assignmentResponseTime!!.customFormat()?.format("dd/MM/yyyy HH:mm")
                } )+ timeDifferent()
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


        // The timestamp grid receives the whole order.
        findViewById<GridView>(R.id.timestamp_gridview).adapter = TimestampGridViewAdapter(this, serviceOrder)

        // Set after the site block, so these are the handlers that remain on the owner number
        // groups, because a view keeps only its last click listener.
        branchOwnerNumbersGroup.setOnClickListener { v -> onBranchOwnerNumbersTap(this, v) }
        branchOwnerNumbersGroup2.setOnClickListener { v -> onBranchOwnerNumbers2Tap(this, v) }

        // The rating block appears only when an average rating exists. The comment icon shows only
        // when a comment is present.
        if (serviceOrder!!.averageRating != null) {
            // Tinting failures are printed and ignored, which leaves the default star colour.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            // Make rating stars to yellow for android version < 21
            {
                try {
                    ratingStar.progressDrawable.let { DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.rating_yellow)) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ratingLayout.visibility = View.VISIBLE;
            ratingStar.rating = serviceOrder!!.averageRating!!
            if (!serviceOrder!!.ratingComment.isNullOrEmpty()) ratingComment.visibility = View.VISIBLE
            else ratingComment.visibility = View.GONE
        }
        // Called last, after every view has been filled for the current state.
        showContent()
    }

}
