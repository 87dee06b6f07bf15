package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm

import com.zensavia.sds.base.IBaseDataView

/**
 * interface which defines generic operaions for the view of
 * statuses
 *
 */
interface IServiceOrderOnHoldFormView : IBaseDataView {
    /**
     * Closes the form, returning a result to the caller.
     */
    fun finishWithResult()
    /**
     * Closes the form without returning a result.
     */
    fun finishWithoutResult()
}
