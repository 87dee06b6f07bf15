/*
 * Declares the data operations behind profile editing, each returning an RxJava Observable:
 * loading countries, saving profile fields, uploading a profile picture and submitting a
 * signature.
 */
package com.zensavia.sds.mvp.more.updateProfile

import com.zensavia.sds.entity.Country
import com.zensavia.sds.entity.DefSignResponse
import com.zensavia.sds.entity.ProfileRes

import io.reactivex.Observable

interface IUpdateProfileModel {
    fun getCountries(): Observable<List<Country>>
    /**
     * District, city, country and state may be null, and the other fields are required.
     */
    fun updateProfile(
        fullName: String,
        phoneNo: String,
        district: String?,
        city: String?,
        country: String?,
        state: String?,
        timezoneString: String,
        deafultlanguageString: String
    ): Observable<ProfileRes>

    fun updateProfilePic(path: String): Observable<ProfileRes>
    fun updateProfileSign(userId: String, path: String): Observable<DefSignResponse>

}
