/*
 * Holds one service request decoded from JSON with Gson, each property filled from the key named
 * in its SerializedName annotation, while the request's site is decoded in the same pass into a
 * nested SoSite.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also writes the nested soSite, so SoSite must stay Serializable for a request
 * to be written out; priority and priorityText come from separate keys.
 */
data class SoServiceRequest(@SerializedName("id") val serviceRequestId:Int?,
                            @SerializedName("organization_id") val organizationId:Int?,
                            @SerializedName("target_date") val srTargetDate:String?,
                            @SerializedName("priority") val priority:Int?,
                            @SerializedName("priority_text") val priorityText:String?,
                            @SerializedName("sr_no") val srNo:String?,
                            @SerializedName("requester_name") val requesterName:String?,
                            @SerializedName("requester_contact") val requesterContact:String?,
                            @SerializedName("summary") val summary:String?,
                            @SerializedName("description") val description:String?,
                            @SerializedName("status") val status:Int?,
                            @SerializedName("resolve_date") val resolve_date:String?,

                            @SerializedName("site") val soSite:SoSite
):Serializable
