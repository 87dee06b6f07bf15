/*
 * Lists the requisition statuses, each with the status text used when comparing incoming names.
 * The companion's alias turns such a status text into a localized label from string resources.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import android.content.Context

import com.zensavia.sds.R

enum class RequestStatus {
    NEW {
        override fun toString() = "New"
    },
    PARTIAL {
        override fun toString() = "Partial"
    },
    WIP {
        override fun toString() = "WIP"
    },
    DISPATCH {
        override fun toString() = "Dispatch"
    },
    PENDING {
        override fun toString() = "Pending"
    },
    REJECT {
        override fun toString() = "Reject"
    };

    companion object {
        /**
         * Checks the name against each constant's toString in turn and returns the matching
         * resource string. For example, "Partial" becomes request_partial, while "partial" or any
         * unknown text matches no branch and comes back unchanged.
         */
        fun alias(context: Context, name: String): String {
            var name = name;
            if (name == NEW.toString()) {
                name = context.getString(R.string.request_new)
            } else if (name == PARTIAL.toString()) {
                name = context.getString(R.string.request_partial)
            } else if (name == WIP.toString()) {
                name = context.getString(R.string.request_wip)
            } else if (name == DISPATCH.toString()) {
                name = context.getString(R.string.request_dispatch)
            } else if (name == REJECT.toString()) {
                name = context.getString(R.string.request_reject)
            } else if (name == PENDING.toString()) {
                name = context.getString(R.string.request_pending)
            }

            return name
        }
    }
}
