/*
 * Holds one language entry: display name, code, country and the section key used to group it.
 */
package com.zensavia.sds.dialogs

data class Language(val name: String, val code: String, val country: String, val section: Int)
