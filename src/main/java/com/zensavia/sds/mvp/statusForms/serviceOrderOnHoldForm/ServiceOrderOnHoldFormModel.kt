/*
 * Keeps the injected repository but declares no members of its own beyond the model interface.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm

import com.zensavia.sds.common.IRepository

import javax.inject.Inject

class ServiceOrderOnHoldFormModel @Inject constructor(private val repository: IRepository)
    : IServiceOrderOnHoldFormModel {
}
