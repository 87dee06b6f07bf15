/*
 * Holds optional date and time parts, each null until set.
 */
package com.zensavia.sds.dialogs

data class SDate(
    var minute: Int? = null,
    var hour: Int? = null,
    var day: Int? = null,
    var month: Int? = null,
    var year: Int? = null
)
