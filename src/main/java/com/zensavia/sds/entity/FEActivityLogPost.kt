/*
 * Serializable user id, activity name and description, each defaulting to null.
 */
package com.zensavia.sds.entity

import java.io.Serializable

data class FEActivityLogPost(

    var userId: Int? = null,

    var activityName: String? = null,

    var desc: String? = null
) :
    Serializable
