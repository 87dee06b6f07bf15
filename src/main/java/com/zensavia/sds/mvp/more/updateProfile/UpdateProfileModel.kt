/*
 * Implements IUpdateProfileModel by passing each call unchanged to an injected IRepository. It
 * returns the repository's Observable as is, with no caching, mapping or thread switching, so
 * subscribers choose the schedulers.
 */
package com.zensavia.sds.mvp.more.updateProfile

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.Country
import com.zensavia.sds.entity.DefSignResponse
import com.zensavia.sds.entity.ProfileRes

import io.reactivex.Observable

import javax.inject.Inject

class UpdateProfileModel @Inject constructor(private val repository: IRepository) : IUpdateProfileModel {

    override fun getCountries(): Observable<List<Country>> {
        return repository.apiGetCountries()
    }

    /**
     * Arguments are forwarded by position, so this order must match apiUpdateProfile's parameters.
     * Null address fields pass through as null.
     */
    override fun updateProfile(
        fullName: String,
        phoneNo: String,
        district: String?,
        city: String?,
        country: String?,
        state: String?,
        timezoneString: String,
        defaultlanguageString: String
    ): Observable<ProfileRes> = repository.apiUpdateProfile(
        fullName,
        phoneNo,
        district,
        city,
        country,
        state,
        timezoneString,
        defaultlanguageString
    )

    override fun updateProfilePic(path: String): Observable<ProfileRes> =
        repository.apiUploadProfilePic(path)

    override fun updateProfileSign(userId: String, path: String): Observable<DefSignResponse> {
        return repository.apiSubmitDefSign(userId, path)
    }
}
