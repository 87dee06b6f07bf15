/*
 * Holds an optional category name and id in Serializable form.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import java.io.Serializable

data class SelectCategory(var name: String? = null,
                          var id: Int? = null) : Serializable
