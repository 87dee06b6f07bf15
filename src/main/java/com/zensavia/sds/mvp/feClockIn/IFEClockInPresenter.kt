/*
 * Presenter contract bound to IFEClockInView: submit a status with an optional location, or react
 * when a status is selected.
 */
package com.zensavia.sds.mvp.feClockIn

import android.location.Location
import com.zensavia.sds.base.DataBasePresenter

interface IFEClockInPresenter: DataBasePresenter<IFEClockInView>{
    fun clockInStatus(status: ClockInList, location: Location?)
    fun onSelectStatus(status: ClockInList)
}
