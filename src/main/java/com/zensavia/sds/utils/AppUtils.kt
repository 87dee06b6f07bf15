/*
 * Shows a toast from code that may hold a null context.
 */
package com.zensavia.sds.utils

import android.content.Context
import android.widget.Toast

object AppUtils {

    /** Shows text as a toast, for a long time when long is true. */
    @JvmStatic
    fun showToast(context: Context?, text: String?, long: Boolean) {
        // A null context returns quietly, with no toast shown.
        context ?: return
        Toast.makeText(context, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
