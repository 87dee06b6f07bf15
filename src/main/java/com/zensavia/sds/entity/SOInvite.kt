/*
 * Gson wrapper whose invitation_list array is parsed into SOInviteList entries.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SOInvite(
        @SerializedName("invitation_list")
        val soInviteList: List<SOInviteList>
) : Serializable
