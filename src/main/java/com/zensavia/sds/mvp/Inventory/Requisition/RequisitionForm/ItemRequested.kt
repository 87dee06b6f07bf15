/*
 * Holds one line of a requisition (site, service order, CI name and model, quantity, misc text),
 * which Gson serializes under the snake_case keys given.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemRequested(

        @SerializedName("site_id")
        var siteId: Int = 0,

        @SerializedName("so_no")
        var soNo: String = "",

        @SerializedName("ci_name")
        var ciName: String = "",

        @SerializedName("ci_model")
        var ciModel: String = "",

        @SerializedName("qty")
        var qty: Int = 0,

        @SerializedName("misc")
        var misc: String = "",

        var partNo: String = ""

) : Serializable
