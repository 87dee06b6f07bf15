/*
 * Emits the history screen's MonthString list as an RxJava Observable.
 */
package com.zensavia.sds.mvp.soHistory

import com.zensavia.sds.entity.MonthString
import io.reactivex.Observable

interface ISOHistoryModel {
    fun getAllYears()  : Observable<List<MonthString>>
}
