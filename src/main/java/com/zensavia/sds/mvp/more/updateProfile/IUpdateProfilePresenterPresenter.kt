/*
 * Declares the actions the profile screen can ask of its presenter, which DataBasePresenter ties
 * to an IUpdateProfileView.
 */
package com.zensavia.sds.mvp.more.updateProfile

import com.zensavia.sds.base.DataBasePresenter

interface IUpdateProfilePresenterPresenter : DataBasePresenter<IUpdateProfileView> {
    fun clickOnPickProfilePic()
    fun updateProfile(
        fullName: String,
        phoneNo: String,
        district: String?,
        city: String?,
        country: String?,
        state: String?,
        timezoneString: String,
        deafultlanguageString: String
    )

    fun uploadProfilePic(filePath: String)
    /**
     * The signature arrives as sign, while the model's matching method names it path.
     */
    fun updateProfileSign(userId: String, sign: String)

}
