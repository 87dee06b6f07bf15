/*
 * Presenter actions for manual sign-off: submit the form, load the profile and email the CSR.
 */
package com.zensavia.sds.mvp.manualSignOff

import com.zensavia.sds.base.DataBasePresenter

interface IManualSignOffPresenter : DataBasePresenter<IManualSignOffView> {
    fun submitClick()

    fun getProfile()

    fun sendCsr(soId:String,email:String)
}
