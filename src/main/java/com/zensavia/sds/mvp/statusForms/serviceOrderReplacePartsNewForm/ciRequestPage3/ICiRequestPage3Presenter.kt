/*
 * Declares the actions the page can call, on top of DataBasePresenter, which
 * CiRequestPage3Presenter implements.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import com.zensavia.sds.base.DataBasePresenter

interface ICiRequestPage3Presenter : DataBasePresenter<ICiRequestPage3View>{
    fun onClickSelectAll()
    fun loadCiBreakdown(ciSn: String)
    fun buttonEnable(button: Boolean)
}
