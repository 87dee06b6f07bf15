/*
 * View contract for manual sign-off: the view supplies the form being filled and receives the
 * profile, the submit result and the CSR email result.
 */
package com.zensavia.sds.mvp.manualSignOff

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.CsrResponseData
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.SignOffResponseData

interface IManualSignOffView : IBaseDataView {
    fun getManualSignOffFormObj(): ManualSignOffForm

    fun showResult(data: SignOffResponseData)

    fun showProfile(data: ProfileRes)

    fun showCsrResult(data: CsrResponseData)
}
