/*
 * Defines work statuses, each overriding toString to give a fixed readable label such as "On-Hold"
 * or "Check In" instead of the constant's name. The companion alias function takes such a label,
 * not an enum name, and swaps it for a string resource looked up through the given Context.
 * Callers therefore pass text produced by toString or equal to it. Matching is exact and
 * case-sensitive, and only some statuses have a localized counterpart.
 */
package com.zensavia.sds.mvp.feClockIn

import android.content.Context
import com.zensavia.sds.R

enum class ClockInStatus2 {
    CLOCKIN {
        override fun toString(): String {
            return "Clock In"
        }
    },
    STANDBY {
        override fun toString(): String {
            return "Standby"
        }
    },
    BREAK {
        override fun toString(): String {
            return "Break"
        }
    },
    PRAYERS {
        override fun toString(): String {
            return "Prayer"
        }
    },
    WIP {
        override fun toString(): String {
            return "WIP"
        }
    },
    /**
     * The label contains a hyphen, so text like "OnHold" or "On Hold" will not match it in alias.
     */
    ONHOLD {
        override fun toString(): String {
            return "On-Hold"
        }
    },
    CHECKIN {
        override fun toString(): String {
            return "Check In"
        }
    },
    BACKTOWORK {
        override fun toString(): String {
            return "Back To Work"
        }
    },
    AVAILABLE {
        override fun toString(): String {
            return "Available"
        }
    },
    /**
     * This label is all upper-case, unlike the others, so any text compared against it must use
     * that exact casing.
     */
    IDLE {
        override fun toString(): String {
            return "IDLE"
        }
    },
    ENROUTE {
        override fun toString(): String {
            return "Enroute"
        }
    },
    CHECKOUT {
        override fun toString(): String {
            return "Check Out"
        }
    },
    COLLECTPARTS {
        override fun toString(): String {
            return "Collect Parts"
        }
    },
    RETURNPARTS {
        override fun toString(): String {
            return "Return Parts"
        }
    },
    TRANSFERPARTS {
        override fun toString(): String {
            return "Transfer Parts"
        }
    },
    RESUME {
        override fun toString(): String {
            return "Resume"
        }
    },
    CLOCKOUT {
        override fun toString(): String {
            return "Clock Out"
        }
    },
    RESOLVE {
        override fun toString(): String {
            return "Resolve"
        }
    };

    companion object {
        // Maps a status name to its localized label; unknown names are returned unchanged.
        fun alias(context: Context, name: String): String {
            // Kotlin parameters are read-only, so a local var shadows name to let a matching
            // branch replace it.
            var name = name
            // Each test compares against the toString label, so "Clock In" matches but "CLOCKIN"
            // does not, and the first equal label wins.
            if (name == CLOCKIN.toString()) {
                name = context.getString(R.string.clock_in_title)
            } else if (name == STANDBY.toString()) {
                name = context.getString(R.string.standby_alias)
            } else if (name == BREAK.toString()) {
                name = context.getString(R.string.break_alias)
            } else if (name == PRAYERS.toString()) {
                name = context.getString(R.string.prayers_alias)
            } else if (name == WIP.toString()) {
                name = context.getString(R.string.wip_alias)
            } else if (name == ONHOLD.toString()) {
                // For example, alias(context, "On-Hold") returns the text of hold_on_alias.
                name = context.getString(R.string.hold_on_alias)
            } else if (name == CHECKIN.toString()) {
                name = context.getString(R.string.check_in_alias)
            } else if (name == ENROUTE.toString()) {
                name = context.getString(R.string.enroute_alias)
            } else if (name == TRANSFERPARTS.toString()) {
                name = context.getString(R.string.transfer_parts_alias)
            } else if (name == RESOLVE.toString()) {
                name = context.getString(R.string.filter_resolved)
            } else if (name == CLOCKOUT.toString()) {
                name = context.getString(R.string.clock_out_alias)
            }
            // BACKTOWORK, AVAILABLE, IDLE, CHECKOUT, COLLECTPARTS, RETURNPARTS and RESUME have no
            // branch, so their labels, such as "Resume", come back unchanged.
            return name
        }
    }
}
