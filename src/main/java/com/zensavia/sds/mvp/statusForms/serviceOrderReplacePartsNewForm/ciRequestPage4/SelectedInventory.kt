package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import java.io.Serializable

/**
 * @Description: selected CI inventory item from page 4
 */
data class SelectedInventory(
        var id: Int? = null,
        var ciName: String? = null,
        var ciSn: String? = null,
        var ciCondition: String? = null

): Serializable
