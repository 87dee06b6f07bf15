/*
 * Forwards each login-screen data request to the injected repository without changing arguments or
 * results. Network calls return the repository's Observables as they are, and the save methods
 * write tokens or the timezone into it.
 */
package com.zensavia.sds.mvp.login

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.AuthResponse
import com.zensavia.sds.entity.PasswordPolicy
import com.zensavia.sds.entity.ProfileRes

import io.reactivex.Observable

import javax.inject.Inject

class LoginModel @Inject constructor(private val repository: IRepository) : ILoginModel {
    override fun saveUserTokens(token: String, refreshToken: String, accName:String) {
        repository.saveUserTokens(token, refreshToken, accName)
    }

    override fun login(username: String, password: String): Observable<AuthResponse> {
        return repository.apiLogin(username, password)
    }

    override fun getProfile(): Observable<ProfileRes> {
        return repository.apiGetProfileInfo()
    }

    override fun saveTimezoneString(timezoneString: String) {
        // Stored as a repository property, so later readers of timezoneString get the profile's
        // value.
        repository.timezoneString = timezoneString
    }

    override fun getPasswordPolicy(): Observable<PasswordPolicy> {
        return repository.apiGetPasswordPolicy()
    }

}
