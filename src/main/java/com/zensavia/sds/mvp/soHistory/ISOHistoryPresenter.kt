/*
 * Presenter contract: load all years, optionally silently, handle back, plus year-card clicks.
 */
package com.zensavia.sds.mvp.soHistory

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.base.IYear2CardPresenter

interface  ISOHistoryPresenter: DataBasePresenter<ISOHistoryView>, IYear2CardPresenter{
    fun loadAllYears(silent: Boolean)
    fun clickOnBack()
}
