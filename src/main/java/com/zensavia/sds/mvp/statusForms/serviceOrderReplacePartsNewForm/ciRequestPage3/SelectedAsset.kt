/*
 * Holds one CI's identity, level and parent link, with all fields defaulting to null, and
 * Serializable lets it travel in a Bundle.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import java.io.Serializable

data class SelectedAsset (
        var id: Int? = null,
        var ciSN: String? = null,
        var ciName: String? = null,
        var ciLevel: String? = null,
        var parentId: Int? = null,
        var orgId: Int? = null
        ): Serializable
