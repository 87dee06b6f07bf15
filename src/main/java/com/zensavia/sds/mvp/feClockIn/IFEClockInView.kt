/*
 * View contract that adds location lookup, a clock-in success callback and update-button display
 * to the base data view.
 */
package com.zensavia.sds.mvp.feClockIn

import android.location.Location
import com.zensavia.sds.base.IBaseDataView

interface IFEClockInView : IBaseDataView {
    fun getLocationLatLng(): Location?
    fun showSuccessClockIn(status: ClockInList)
    fun showUpdateButton(status: ClockInList)
}
