/*
 * Serializable holder for a folder's name and id, both nullable and mutable.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import java.io.Serializable

data class SelectFolder(var name: String? = null, var id: Int? = null) : Serializable
