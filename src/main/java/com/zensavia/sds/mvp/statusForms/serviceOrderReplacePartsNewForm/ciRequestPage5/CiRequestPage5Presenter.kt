/*
 * Holds the page's nullable view, scheduler and model, and declares no methods of its own.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CiRequestPage5Presenter @Inject constructor(override var view: ICiRequestPage5View?, private val model: ICiRequestPage5Model, override var scheduler: SchedulerProvider?) : ICiRequestPage5Presenter{
    /**
     * Created per presenter, so no disposables are shared between instances.
     */
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

}
