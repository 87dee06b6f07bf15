/*
 * Serializable record of one selected item, gathered into the sets passed to the return and
 * transfer calls.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import java.io.Serializable

data class UnreturnSelect(
        var ciSn: String? = null,
        var ciName : String? = null,
        var ciCondition : String? = null,
        var ciStatus : String? = null,
        var soNo : String? = null
): Serializable
