/*
 * Retrofit GET of the working schedule from a url the caller builds, with the caller's
 * Authorization value, parsed into one WorkingScheduleCalendarEvent.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.WorkingScheduleCalendarEvent
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface WorkingScheduleApi {

    @GET
    @Headers("Accept: application/json")
    fun getWorkingSchedule(@Url url: String, @Header("Authorization") apiKey: String): Observable<WorkingScheduleCalendarEvent>
}
