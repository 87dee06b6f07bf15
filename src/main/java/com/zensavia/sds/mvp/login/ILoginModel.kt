/*
 * Data-access contract for the login screen: it signs in and loads the profile and password policy
 * as Observables, and stores the tokens and the timezone.
 */
package com.zensavia.sds.mvp.login

import com.zensavia.sds.entity.AuthResponse
import com.zensavia.sds.entity.PasswordPolicy
import com.zensavia.sds.entity.ProfileRes

import io.reactivex.Observable

interface ILoginModel {
    fun saveUserTokens(token: String, refreshToken: String, accName:String)
    fun login(username: String, password: String): Observable<AuthResponse>
    fun getProfile(): Observable<ProfileRes>
    fun saveTimezoneString(timezoneString: String)
    fun getPasswordPolicy():Observable<PasswordPolicy>
}
