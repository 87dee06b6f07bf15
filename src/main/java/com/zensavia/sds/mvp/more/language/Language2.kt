/*
 * Holds one selectable language; section is its string-resource header key.
 */
package com.zensavia.sds.mvp.more.language

data class Language2(val name: String, val code: String, val country: String, val section: Int)
