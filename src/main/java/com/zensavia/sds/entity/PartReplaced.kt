/*
 * Pairs layout and label ids and names with a replaced part; every property is mutable and
 * defaults to null.
 */
package com.zensavia.sds.entity

import java.io.Serializable

data class PartReplaced(
        var layoutId : Int? = null,

        var layoutName : String? = null,

        var itemList : ReplacedPart? = null,

        var labelId : Int? = null,

        var labelName : String? = null

) : Serializable {
}
