/*
 * Gson-mapped role record holding a numeric id, a display title and the group_type string, all
 * read-only.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Role(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("group_type")
        val groupType: String
) : Serializable {

}
