/*
 * Gson model of one CI entry with id, name and part number, whose toString builds its display
 * label.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvCiNameData(

        @SerializedName("ci_id")
        val ciId: Int,
        @SerializedName("ci_name")
        val ciName: String,
        @SerializedName("part_no")
        val partNo: String,
        var default: Boolean? = false

) : Serializable{

        override fun toString(): String {

                // Only a true default shows the bare name; false or null append the part number,
                // e.g. "Pump (P-12)".
                return if(default == true){
                        ciName
                }else{
                        "$ciName ($partNo)"
                }

        }
}
