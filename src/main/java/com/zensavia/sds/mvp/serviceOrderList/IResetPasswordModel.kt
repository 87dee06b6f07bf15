/*
 * Model contract: checks an account name and email, emitting a BasicResponse.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.entity.BasicResponse

import io.reactivex.Observable

interface IResetPasswordModel {
    fun  validate(accName: String,email: String): Observable<BasicResponse>
}
