/*
 * Fetches the password policy from a caller-given URL without an Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.PasswordPolicy
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface PasswordPolicies {

    @Headers("content_type: application/json")
    @GET
    fun get(@Url url: String): Observable<PasswordPolicy>
}
