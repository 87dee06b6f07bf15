/*
 * Presenter for the on-hold form, built by injection with the view, model and scheduler.
 * Submitting only asks the attached view to close the form with its result.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm

import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ServiceOrderOnHoldFormPresenter @Inject constructor(override var view: IServiceOrderOnHoldFormView?,
                                                          private val model: IServiceOrderOnHoldFormModel,
                                                          override var scheduler: SchedulerProvider?)
    : IServiceOrderOnHoldFormPresenter {

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Closes the on-hold service order form with its result
     *
     * @see finishWithResult()
     */
    override fun onClickSubmitBtn() {
        // The safe call makes a submit after the view has been cleared to null do nothing.
        view?.finishWithResult()
    }
}
