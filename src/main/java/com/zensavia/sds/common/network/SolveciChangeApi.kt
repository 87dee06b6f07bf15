package com.zensavia.sds.common.network

import com.zensavia.sds.entity.ReturnSolve
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface SolveciChangeApi {

    /**
     * The form is sent as the request body, and the reply comes back as its raw text.
     */
    @POST
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun solveCiChange(@Url url: String, @Header("Authorization") apiKey: String, @Body form: ReturnSolve): Observable<ResponseBody>
}
