package com.zensavia.sds.mvp.historytab

import com.zensavia.sds.common.IRepository
import javax.inject.Inject

/**
 * HistoryMainModel
 * <br>
 *
 * Implementation of business logic for [HistoryMainPresenter] interface [IHistoryMainModel]
 *
 * @property repository interface for instance injection
 * @see IHistoryMainModel
 *
 * @see IRepository
 *
 * @see Inject
 * @see HistoryMainModule.provideModel
 */
class HistoryMainModel @Inject constructor(private val repository: IRepository) : IHistoryMainModel {


}
