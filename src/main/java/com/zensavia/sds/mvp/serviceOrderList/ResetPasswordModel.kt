/*
 * Reset password model that forwards the account name and email unchanged to the repository's
 * apiValidateEmail, returning that Observable as is without scheduling or mapping.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.BasicResponse

import io.reactivex.Observable

import javax.inject.Inject

class ResetPasswordModel : IResetPasswordModel{

    private val repository: IRepository

    @Inject
    constructor(repository: IRepository) {

        this.repository = repository
    }

    override fun validate(accName: String, email: String): Observable<BasicResponse> = repository.apiValidateEmail(accName,email)

}
