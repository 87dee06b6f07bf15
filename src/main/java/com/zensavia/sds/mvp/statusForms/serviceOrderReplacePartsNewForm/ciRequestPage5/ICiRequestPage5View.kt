package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import com.zensavia.sds.base.IBaseDataView

/**
 * Redeclares the empty-holder callbacks from IBaseDataView with unchanged signatures.
 */
interface ICiRequestPage5View : IBaseDataView {
    override fun showEmptyHolder()

    override fun hideEmptyHolder()
}
