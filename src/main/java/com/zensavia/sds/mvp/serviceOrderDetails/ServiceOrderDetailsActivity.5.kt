package com.zensavia.sds.mvp.serviceOrderDetails

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.ServiceOrderResolveForm
import com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm.ServiceOrderOnHoldForm
import com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm.ServiceOrderOnHoldFormActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ServiceOrderReassignForm
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ServiceOrderReassignFormActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.getSo
import javax.inject.Inject

class ServiceOrderDetailsActivity : BaseActivity(), IServiceOrderDetailsView {

    @Inject
    lateinit var presenter: IServiceOrderDetailsPresenter

    private var serviceOrder:  ServiceOrderDetailData ? = null

    private var serviceOrderSonId: Int? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("testooo12345", "imhereee")
        // Any non-OK result, including a cancelled form, reloads the service order by
        // serviceOrderSonId, which must already be set or this throws.
        if (resultCode != Activity.RESULT_OK) {
            Log.d("testooo12345", "imhereee22")
            presenter.getServiceOrderBySoId(serviceOrderSonId!!)
            return
        }
        // Request codes 1300 and 1221 are literals and must match the codes used when the forms
        // were started.
        if (requestCode == 1300) {
            presenter.getSignOffStatus(serviceOrder!!.id)
        } else if (requestCode == 1221) {
            // A missing "mode" extra reads as 0, so it takes the on-site branch.
            val mode: Int? = data?.getIntExtra("mode", 0)
            // Data must be non-null and carry a ServiceOrderResolveForm under "so_form". Otherwise
            // this cast throws.
            val form: ServiceOrderResolveForm = data?.getSerializableExtra(
                "so_form"
            ) as ServiceOrderResolveForm

            // Attached files are added to the temp files before any resolve call. Every mode does
            // this, not only on-site.
            if (form.files.size > 0) {
                for (file in form.files) {
                    getTempFiles().add(file)
                }
            }

            // Only modes 0, 1 and 2 dispatch. Any other value sends nothing, but the part list
            // below is still cleared.
            when(mode) {
                // On-site resolution: plain parts unless the organisation or site uses inventory
                0 -> {
                    // The organisation flag is checked first. If getSo() or any link is null, the
                    // comparison is false and the site flag decides. Only when both are non-zero
                    // do the inventory parts (partsInv) go out instead of parts.
                    if (getSo()?.site?.organisation?.inventorySubscription == 0)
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
                            form.loadingFee,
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
                            form.loadingFee,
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
                            form.loadingFee,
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
                1 -> {
                    presenter.onResolveByPhone(
                        serviceOrder!!,
                        form.actionTaken,
                        form.remarks,
                        form.dateSet
                    )
                }
                2 -> {
                    presenter.onResolveByRemote(
                        serviceOrder!!,
                        form.actionTaken,
                        form.remarks,
                        form.dateSet
                    )
                }
            }

            // This runs after every resolve result, whatever the mode.
            replacePartChildList.clear()

        } else if (requestCode == ServiceOrderReassignFormActivity.RESOLVE_CODE) {
            var form: ServiceOrderReassignForm? = null
            // With null data, form stays null and the form!! below throws.
            if (data != null) {
                form = data.getSerializableExtra(
                    ServiceOrderReassignFormActivity.SO_FORM
                ) as ServiceOrderReassignForm
            }
            // The flags are checked in a fixed order: service desk, technical support, vendor,
            // then engineer. Only the first true one is acted on.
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
            // The on-hold result is read under the reassign form's SO_FORM key, so the on-hold
            // form must return it under that key.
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

    override fun showGpsInvalid() {
        val alertDialog = android.app.AlertDialog.Builder(this)
            .setMessage(R.string.gps_invalid_msg)
            .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
        alertDialog.show()
    }

    /**
     * This throws if the service order has not been set yet.
     */
    override fun getServiceOrderObject(): ServiceOrderDetailData {
        return serviceOrder!!
    }

    /**
     * This throws if serviceOrderSonId has not been set yet.
     */
    override fun getServiceOrderSoIdObject(): Int {
        return serviceOrderSonId!!
    }
}
