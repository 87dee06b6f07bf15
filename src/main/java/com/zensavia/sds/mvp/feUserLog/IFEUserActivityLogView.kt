package com.zensavia.sds.mvp.feUserLog

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.FEActivityLog

/**
 * IFEUserActivityLogView
 *
 * @see IBaseDataView
 */
interface IFEUserActivityLogView : IBaseDataView {

    /**
     * Show FE user activity logs
     *
     * @param logs [List] of [FEActivityLog]
     */
    fun showFeLogs(logs: List<FEActivityLog>)
}
