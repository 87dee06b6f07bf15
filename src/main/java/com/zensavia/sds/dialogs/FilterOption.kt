/*
 * Holds a filter choice, its label string resource id and a section key that defaults to 0.
 */
package com.zensavia.sds.dialogs

data class FilterOption(val option: FilterOptions, val alias: Int, val section: Int = 0,)
