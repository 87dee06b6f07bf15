/*
 * Groups an organisation name, id, a level count and a Hierarchy list; every field is mutable and
 * defaults to null.
 */
package com.zensavia.sds.entity

import java.io.Serializable

data class BriefInventory(
        var orgName: String? =null,
        var orgId: Int?= null,
        var levelCount: Int? = null,
        var ciL1: List<Hierarchy>? = null
) : Serializable
