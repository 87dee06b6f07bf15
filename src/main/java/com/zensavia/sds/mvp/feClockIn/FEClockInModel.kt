/*
 * Model for clock-in requests. It passes the status value and optional location straight to the
 * repository's API call and returns that Observable unchanged.
 */
package com.zensavia.sds.mvp.feClockIn

import android.location.Location
import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.BasicResponse
import io.reactivex.Observable
import javax.inject.Inject

class FEClockInModel @Inject constructor(private val repository: IRepository): IFEClockInModel {


    override fun setClockInStatus(value: String, location: Location?): Observable<BasicResponse> = repository.apiSetClockInStatus(value, location)
}
