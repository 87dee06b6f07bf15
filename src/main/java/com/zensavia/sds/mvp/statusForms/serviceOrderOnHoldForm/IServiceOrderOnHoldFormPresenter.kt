package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm

import com.zensavia.sds.base.DataBasePresenter

/**
 * interface which defines generic operaions for the presenter of
 * statuses
 *
 */
interface IServiceOrderOnHoldFormPresenter : DataBasePresenter<IServiceOrderOnHoldFormView> {

    /**
     * Handles a press of the form's submit button.
     */
    fun onClickSubmitBtn()
}
