/*
 * Two SLA outcomes, PASSED and FAILED, plus a lookup that turns their names into localized labels.
 */
package com.zensavia.sds.entity

import android.content.Context
import com.zensavia.sds.R

enum class SLAStates {
    PASSED {
        override fun toString(): String {
            return "PASSED"
        }
    },
    FAILED {
        override fun toString(): String {
            return "FAILED"
        }
    };


    companion object {
        /**
         * Compares name with each constant's toString and returns the matching string resource;
         * matching is case-sensitive, so "passed" comes back unchanged.
         */
        fun alias(context: Context, name: String): String {
            var result = name
            if (name == PASSED.toString()) {
                result = context.getString(R.string.sla_passed)
            } else if (name == FAILED.toString()) {
                result = context.getString(R.string.sla_failed)
            }
            return result
        }
    }
}
