/*
 * Fetches the history months for the presenter by passing the repository's history-months stream
 * through unchanged.
 */
package com.zensavia.sds.mvp.soHistory

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.MonthString
import io.reactivex.Observable
import javax.inject.Inject

class SOHistoryModel @Inject constructor( private val repository: IRepository): ISOHistoryModel {
    override fun getAllYears(): Observable<List<MonthString>> {
        return repository.apiGetHistoryMonths()
    }
}
