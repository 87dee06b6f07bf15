/*
 * Holds a year and month as strings, a level count and a MonthString list; every field defaults to
 * null.
 */
package com.zensavia.sds.entity

import java.io.Serializable

data class BriefYear2(
        var year :         String? =null,
        var month :        String?=null,
        var levelCount :   Int? = null,
        var woL2:      List<MonthString>? =null
) : Serializable
