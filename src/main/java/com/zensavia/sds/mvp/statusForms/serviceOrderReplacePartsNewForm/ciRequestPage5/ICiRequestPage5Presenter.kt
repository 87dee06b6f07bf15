/*
 * Presenter contract for the page, typed to ICiRequestPage5View through DataBasePresenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import com.zensavia.sds.base.DataBasePresenter

interface ICiRequestPage5Presenter : DataBasePresenter<ICiRequestPage5View>
