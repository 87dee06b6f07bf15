/*
 * Presenter contract for the history screen, typed to IHistoryMainView.
 */
package com.zensavia.sds.mvp.historytab

import com.zensavia.sds.base.DataBasePresenter

interface IHistoryMainPresenter : DataBasePresenter<IHistoryMainView> {
    fun clickOnBack()
    fun loadData()
    fun checkUserIfLogged()
}
