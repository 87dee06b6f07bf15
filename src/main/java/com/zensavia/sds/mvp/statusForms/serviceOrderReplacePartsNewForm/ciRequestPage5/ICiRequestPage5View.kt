/*
 * View contract for the page; beyond IBaseDataView it adds only the two methods below.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import com.zensavia.sds.base.IBaseDataView

/**
 * Declares the empty-holder callbacks.
 */
interface ICiRequestPage5View : IBaseDataView {
    fun showEmptyHolder()

    fun hideEmptyHolder()
}
