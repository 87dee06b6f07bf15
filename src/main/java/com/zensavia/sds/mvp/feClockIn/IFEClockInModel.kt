/*
 * Contract for sending a clock-in status value; location is null when the caller omits it.
 */
package com.zensavia.sds.mvp.feClockIn

import android.location.Location
import com.zensavia.sds.entity.BasicResponse
import io.reactivex.Observable

interface IFEClockInModel {
    fun setClockInStatus(value: String, location: Location? = null): Observable<BasicResponse>
}
