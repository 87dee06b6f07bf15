package com.zensavia.sds.mvp.serviceOrderDetails

import android.app.Dialog
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.aakira.expandablelayout.ExpandableLinearLayout
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.SignOffStatus
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.utils.MyCountDownTimer

/**
 * The view fields below are lateinit, so reading any of them before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class ServiceOrderDetailsActivity : BaseActivity(), IServiceOrderDetailsView {

    var dialog: Dialog? = null
    var cid: Int? = null

    lateinit var service_category_ATv: TextView
    lateinit var service_category_BTv: TextView
    lateinit var product_typeTv: TextView
    lateinit var product_categoryTv: TextView
    lateinit var productTv: TextView
    lateinit var branchReporterNameTv: TextView
    lateinit var lodgingFeeTv: TextView
    lateinit var lodgingFee: TextView
    lateinit var transportFeeGoTv: TextView
    lateinit var feeGo: TextView
    lateinit var transportFeeReturnTv: TextView
    lateinit var feeReturn: TextView
    lateinit var mapNavigationImageView: ImageView
    lateinit var soSubjectTv: TextView
    lateinit var el: ExpandableLinearLayout
    lateinit var showMoreTv: TextView
    lateinit var partsTitleTv: TextView
    lateinit var partsRv: RecyclerView
    lateinit var csrTitleTv: TextView
    lateinit var csrTv: TextView
    lateinit var actionTakenTitleTv: TextView
    lateinit var resolutionOptionTv: TextView
    lateinit var onsiteResponseTv: TextView
    lateinit var branchReporterNumbersGroup: LinearLayout
    lateinit var branchOwnerNumbersGroup2: LinearLayout
    lateinit var service_category_1Tv: TextView
    lateinit var service_category_2Tv: TextView
    lateinit var filesRv: RecyclerView
    lateinit var filesContainer: ViewGroup

    /**
     * Null until a timer is assigned, so callers must null-check before starting or cancelling it.
     */
    var countDownTimer: MyCountDownTimer? = null

    /**
     * Null until a checkout time is assigned.
     */
    var checkoutTime: Long? = null

    /**
     * Starts as an empty list rather than null, so it can be iterated before any files are set.
     */
    var tempFiles: List<UploadedFile> = ArrayList()

    lateinit var milageGo: TextView
    lateinit var milageReturn: TextView

    /**
     * Null until a status is assigned.
     */
    var signOffStatus: SignOffStatus? = null

}
