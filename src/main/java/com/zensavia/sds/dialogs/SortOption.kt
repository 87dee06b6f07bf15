/*
 * One sort choice: its order, its label string resource, and its section number, which defaults to
 * 0.
 */
package com.zensavia.sds.dialogs

import androidx.annotation.StringRes

data class SortOption(val option: SortOptions, @StringRes val alias: Int, val section: Int = 0)
