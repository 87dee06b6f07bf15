/*
 * The sort orders on offer, by number, alphabet or status, each ascending or descending.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import com.zensavia.sds.R

enum class SortOptions {
    SO_NO_ASC, SO_NO_DESC, ALPHA_ASC, ALPHA_DESC, STATUS_ASC, STATUS_DESC;

    /**
     * The when covers all six values with no else branch, so a new constant will not compile until
     * it is given a label here.
     */
    fun getName(context: Context): String = when (this) {
        ALPHA_ASC -> context.getString(R.string.sort_alpha_acs)
        ALPHA_DESC -> context.getString(R.string.sort_alphabet_desc)
        SO_NO_ASC -> context.getString(R.string.sort_sono_acs)
        SO_NO_DESC -> context.getString(R.string.sort_sono_desc)
        STATUS_ASC -> context.getString(R.string.sort_status_asc)
        STATUS_DESC -> context.getString(R.string.sort_status_desc)
    }
}
