/*
 * View contract supplying account name and email inputs, an error text for unknown emails, and
 * success display.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.BasicResponse

interface IResetPasswordView : IBaseDataView{
    val errorMessageNonExistEmail: String;
    fun getAccName(): String
    fun getEmailInput(): String

    fun showSuccessMessage(res: BasicResponse)
}
