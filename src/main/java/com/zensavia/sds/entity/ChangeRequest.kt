/*
 * Maps a change request JSON object to Gson-named ids plus nested faulty, replacement and site
 * layout objects.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class only succeeds if each nested type is serializable too.
 */
data class ChangeRequest(

        @SerializedName("id")
        val id: Int,

        @SerializedName("site_layout_ci_item_id")
        val siteLayoutCIItemId: Int,

        @SerializedName("faulty_ci")
        val faultyCI: FaultyCI,

        @SerializedName("replacement_ci")
        val replacementCI: ReplacementCI,

        @SerializedName("site_layout")
        val siteLayout: SiteLayoutData

) : Serializable
