/*
 * Request body for a requisition submission: the organization, the source location and the item
 * lines, which Gson serializes under the given keys.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequisitionForm(

        @SerializedName("organization_id")
        var orgId: Int? = 0,

        @SerializedName("source_location_id")
        var sourceLocationId: Int? = 0 ,

        @SerializedName("items")
        var itemReq: MutableList<ItemRequested>? = null

) : Serializable
