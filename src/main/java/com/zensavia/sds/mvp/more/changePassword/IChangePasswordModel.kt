/*
 * Data access for the change-password screen. logout runs at once, while the three network
 * operations return Observables that the caller subscribes to and schedules.
 */
package com.zensavia.sds.mvp.more.changePassword

import com.zensavia.sds.entity.PasswordPolicy
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.ResetPasswordResponse
import io.reactivex.Observable

interface IChangePasswordModel {
    fun logout()
    fun changePassword(currentPassword: String, newPassword: String): Observable<ProfileRes>
    fun getPasswordPolicy(): Observable<PasswordPolicy>
    fun resetPassword(accName: String, email: String): Observable<ResetPasswordResponse>
}
