package com.zensavia.sds.mvp.serviceOrderDetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.Toolbar
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.dialogs.ServiceRatingDetailDialog
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ServiceRatingReceived
import com.zensavia.sds.utils.bind
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen showing one service order; the presenter drives loading and the button actions.
 */
class ServiceOrderDetailsActivity : BaseActivity(), IServiceOrderDetailsView {
    @Inject
    lateinit var presenter: IServiceOrderDetailsPresenter

    var serviceOrder: ServiceOrderDetailData? = null
    private var serviceOrderSonId: Int? = null
    private var serviceOrderSonNo: String? = null

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_order_details_new)

        // Injection must run before anything touches `presenter`. The module receives this
        // activity as the view.
        DaggerServiceOrderDetailsComponent.builder().applicationComponent(Application.component).
                serviceOrderDetailsModule(ServiceOrderDetailsModule(this)).build().inject(this)
        Log.d("testooo12345", "oncreateview")

        // The extra wins when present; otherwise the number comes from `serviceOrder`, which may
        // still be null here.
        serviceOrderSonNo = if (intent.hasExtra("serviceOrderNo")) {
            intent.getStringExtra("serviceOrderNo")
        } else {
            serviceOrder?.soNo
        }
        // If the extra exists but is not an Int, `getIntExtra` yields 0 rather than null.
        serviceOrderSonId = if (intent.hasExtra("serviceOrderId")) {
            intent.getIntExtra("serviceOrderId", 0)
        } else {
            serviceOrder?.id
        }

        val toolbar = bind<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Registration lets `onEvent` receive `ServiceRatingReceived` posts.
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
        ratingComment = bind(R.id.so_rating_comment)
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

        // The checkout timer starts only when the incident has a severity name. `organizationId`
        // must then be non-null, or `!!` throws.
        if (serviceOrder?.incident?.severityName.isNullOrEmpty().not()){
            presenter.setCheckoutTimer(serviceOrder!!.incident?.organizationId!!)
        }

        // Part selections start empty for each screen.
        replacePartChildList.clear()
        selectedPart.clear()
        // Each of these handlers needs `serviceOrder` set by click time; a null order throws from
        // `!!`.
        moreActionBtn.setOnClickListener { presenter.clickOnSecondaryButton(serviceOrder!!) }
        primaryActionBtn.setOnClickListener { presenter.clickOnPrimaryButton(serviceOrder!!) }
        modifyEtaTv.setOnClickListener { presenter.clickOnModifyEtaButton(serviceOrder!!)  }
        callIb.setOnClickListener { presenter.clickOnCallBranchOwnerButton() }
        ratingComment.setOnClickListener { ServiceRatingDetailDialog.show(this, serviceOrder!!) }
        mapNavigationImageView.setOnClickListener {
            showNavigateToSiteDialog()
        }
        // The placeholder shows while loading and when the logo URL is null.
        GlideApp.with(this).load(serviceOrder?.organizationLogoS3).
            placeholder(R.drawable.default_organisation).dontTransform().into(siteIv)

        // This is companion state, so the last value set is visible process-wide to any reader of
        // the field.
        serviceOrderOrgLogoToBeTransferredTemporary = serviceOrder?.organizationLogoS3 ?: null
    }

    /**
     * The event is delivered on the main thread, then the order is reloaded by its `soId`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ServiceRatingReceived) {
        presenter.getServiceOrderBySoId(event.soId)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    /**
     * The sign-off status uses the id from the intent when present, else `serviceOrder.id`. One of
     * them must be non-null, and the request goes out before the view is attached.
     */
    override fun attachPresenter(recreated: Boolean) {
        if(intent.hasExtra("serviceOrderId")){
            presenter.getSignOffStatus(serviceOrderSonId!!)
        }else{
            presenter.getSignOffStatus(serviceOrder!!.id)
        }
        presenter.attachView(this, recreated)
    }

    /**
     * The order is saved only when loaded. The stored value must be `Serializable`.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        serviceOrder?.let {
            outState.putSerializable("serviceOrder", it)
        }
    }

    /**
     * Up closes this screen rather than navigating to a declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        var serviceOrderOrgLogoToBeTransferredTemporary: String? = null
     }

}
