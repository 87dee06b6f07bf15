/*
 * A file type entry: a numeric id, name and title strings, and an icon drawable.
 */
package com.zensavia.sds.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TypeOfFile(val id: Int, @StringRes val name: Int, @StringRes val title: Int, @DrawableRes val drawable: Int)
