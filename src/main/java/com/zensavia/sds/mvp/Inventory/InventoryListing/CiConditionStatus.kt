/*
 * Gives the three condition statuses fixed display labels, and alias turns a matching label into
 * its localized string resource; any other name is returned unchanged.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import android.content.Context
import com.zensavia.sds.R

enum class CiConditionStatus {
    GOOD {
        override fun toString(): String {
            return "Good"
        }
    },
    FAULTY {
        override fun toString(): String {
            return "Faulty"
        }
    },
    OBF {
        override fun toString(): String {
            return "OBF"
        }
    };

    companion object {
        fun alias(context: Context, name: String): String {
            var desiredName = name
            // The comparison is exact and case-sensitive, so "good" matches nothing and comes back
            // as given.
            if (name == GOOD.toString()) {
                desiredName = context.getString(R.string.good_status)
            } else if (name == FAULTY.toString()) {
                desiredName = context.getString(R.string.faulty_status)
            } else if (name == OBF.toString()) {
                desiredName = context.getString(R.string.obf_status)
            }
            return desiredName
        }
    }
}
