/*
 * Holds one optional signature value, which stays null until set.
 */
package com.zensavia.sds.mvp.more.updateProfile

data class UpdateProfileForm(var feSignature: String? = null)
