/*
 * Declares the callbacks a presenter uses to drive the profile screen.
 */
package com.zensavia.sds.mvp.more.updateProfile

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.Country
import com.zensavia.sds.entity.ProfileRes

interface IUpdateProfileView : IBaseDataView {
    val newAvatar: String?

    fun showPhotoPicker()

    /**
     * These three methods report a picture upload's progress: it has started, it succeeded, or it
     * failed with a message.
     */
    fun setProfilePicIsBeingUploading()
    fun setProfilePicHasBeenUploaded()
    fun setProfilePicHasNotBeenUploaded(message: String)
    fun showUpdateProfileSuccess(profile: ProfileRes)

    fun setCountries(countries: List<Country>)
    fun renderProfile()
}
