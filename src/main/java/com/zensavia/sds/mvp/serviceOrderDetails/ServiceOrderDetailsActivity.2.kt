package com.zensavia.sds.mvp.serviceOrderDetails

import android.app.Dialog
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.github.aakira.expandablelayout.ExpandableLinearLayout
import com.zensavia.sds.Application
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SignOffStatus
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import com.zensavia.sds.utils.MyCountDownTimer
import java.util.ArrayList
import javax.inject.Inject

class ServiceOrderDetailsActivity : BaseActivity(), IServiceOrderDetailsView {
  companion object {
    // Evaluated inside the companion, so this resolves to the companion's class name
    private val TAG = javaClass.simpleName

    /**
     * Public compile-time constants, so any reader using the old string breaks if a value changes.
     */
    const val SERVICE_ORDER = "serviceOrder"
    const val SERVICE_ORDER_ID = "serviceOrderId"
    const val SERVICE_ORDER_NO = "serviceOrderNo"

    /**
     * Lives in the companion, so it is a single static slot shared by every instance of this
     * activity. It outlives any one instance and is not cleared when the activity is recreated.
     */
    private var serviceOrderOrgLogoToBeTransferredTemporary: String? = null
  }

  /**
   * Unlike countDownTimer below, this is lateinit, so reading it before assignment throws
   * UninitializedPropertyAccessException instead of yielding null.
   */
  private lateinit var countdowntimer: CountDownTimer

  private var countDownTimer: MyCountDownTimer? = null
  private var serviceOrderSonNo: String? = null
  private var serviceOrderSonId: Int? = null
  private var cid: Int? = null
  var serviceOrder: ServiceOrderDetailData? = null
  private var dialog: Dialog? = null
  private var signOffStatus: SignOffStatus? = null
  private lateinit var filesAdapter: SODetailsUploadedFileAdapter

  /**
   * Must be injected before its first read, or access throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var presenter: IServiceOrderDetailsPresenter

  //Initiate TextViews
  lateinit var statusTv: TextView
  lateinit var soNo: TextView
  lateinit var siteName: TextView
  lateinit var severityTv: TextView
  lateinit var siteAddress: TextView
  lateinit var timeRemainingTv: TextView
  lateinit var timeRemainingTv2: TextView
  lateinit var siteIv: ImageView
  var invSubcription = 0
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
  lateinit var ratingComment: ImageView

  private var timediffString: String? = null

  /**
   * Read once when the instance is constructed. If Application.component is null at that point,
   * the safe calls leave this null, and later changes to the component do not refresh it.
   */
  var timer = Application.component?.repository()?.getCheckoutTimer()
  /**
   * No default value, so it must be assigned before any read.
   */
  lateinit var state: States

  /**
   * Nullable, but it starts at 0, not null, so null and 0 stay distinct states.
   */
  private var checkoutTime: Long? = 0
  private var tempFiles: MutableList<UploadedFile> = ArrayList()
  lateinit var ratingLayout: LinearLayout
}
