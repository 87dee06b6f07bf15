/*
 * Models service order states as an enum whose toString values serve as display labels, and
 * converts between those labels, the constants and localized alias strings. Both alias and
 * getState work by comparing an incoming string against each constant's toString result in a fixed
 * order. That makes the label text the shared key for the two lookups, so editing a label changes
 * which strings each of them accepts.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.Context
import com.zensavia.sds.R

/**
 * Each constant overrides toString with a readable label, and those labels, not the constant
 * names, are what the lookups below match; for example getState("CLOSE") does not return CLOSE but
 * falls to the default.
 */
enum class States {
    ASSIGN {
        override fun toString(): String {
            return "Assigned"
        }
    },
    REASSIGN {
        override fun toString(): String {
            return "Reassigned"
        }
    },
    RESOLVE_BY_PHONE {
        override fun toString(): String {
            return "Resolved by phone"
        }
    },
    RESOLVE_BY_REMOTE {
        override fun toString(): String {
            return "Resolved by remote"
        }
    },
    RESOLVE_WITH_PARTS {
        override fun toString(): String {
            return "Resolved with part"
        }
    },
    RESOLVE_WITHOUT_PARTS {
        override fun toString(): String {
            return "Resolved without part"
        }
    },
    CHECK_IN {
        override fun toString(): String {
            return "Checked in"
        }
    },
    CHECK_OUT {
        override fun toString(): String {
            return "Checked out"
        }
    },
    CHECK_OUT_2 {
        override fun toString(): String {
            return "Checked out 2"
        }
    },
    ESCALATE {
        override fun toString(): String {
            return "Escalated"
        }
    },
    HOLD_ON {
        override fun toString(): String {
            return "On hold"
        }
    },
    /**
     * RESUME returns the same label as EN_ROUTE, so the string "Enroute" alone cannot tell the two
     * apart, and both lookups below test EN_ROUTE first.
     */
    RESUME {
        override fun toString(): String {
            return "Enroute"
        }
    },
    EN_ROUTE {
        override fun toString(): String {
            return "Enroute"
        }
    },
    ACCEPT {
        override fun toString(): String {
            return "Accepted"
        }
    },
    NEW {
        override fun toString(): String {
            return "New"
        }
    },
    FOLLOW_UP {
        override fun toString(): String {
            return "Follow up"
        }
    },
    CLOSE {
        override fun toString(): String {
            return "Closed"
        }
    };

    companion object {
        /**
         * Returns the localized alias resource for a known state label, or the input unchanged
         * when it matches no label; comparison is exact and case-sensitive, so "closed" stays
         * "closed" while "Closed" yields the closed alias.
         */
        fun alias(context: Context, name: String): String {
            // Starting from the input means any unmatched name passes through as is.
            var result = name

            if (name == ASSIGN.toString()) {
                result = context.getString(R.string.assign_alias)
            } else if (name == FOLLOW_UP.toString()) {
                result = context.getString(R.string.follow_up_alias)
            } else if (name == ACCEPT.toString()) {
                result = context.getString(R.string.accept_alias)
            } else if (name == REASSIGN.toString()) {
                result = context.getString(R.string.reassign_alias)
            } else if (name == NEW.toString()) {
                result = context.getString(R.string.new_alias)
            } else if (name == RESOLVE_BY_PHONE.toString()) {
                result = context.getString(R.string.resolve_by_phone_alias)
            } else if (name == RESOLVE_BY_REMOTE.toString()) {
                result = context.getString(R.string.resolve_by_remote_alias)
            } else if (name == RESOLVE_WITH_PARTS.toString()) {
                result = context.getString(R.string.resolve_with_parts_alias)
            } else if (name == RESOLVE_WITHOUT_PARTS.toString()) {
                result = context.getString(R.string.resolve_without_parts_alias)
            } else if (name == CHECK_IN.toString()) {
                result = context.getString(R.string.check_in_alias)
            } else if (name == CHECK_OUT.toString()) {
                result = context.getString(R.string.check_out_alias)
            } else if (name == ESCALATE.toString()) {
                result = context.getString(R.string.escalate_alias)
            } else if (name == EN_ROUTE.toString()) {
                result = context.getString(R.string.enroute_alias)
            } else if (name == CLOSE.toString()) {
                result = context.getString(R.string.closed_alias)
            } else if (name == HOLD_ON.toString()) {
                // EN_ROUTE is compared earlier with the same label, so "Enroute" has already taken
                // the enroute alias before this comparison runs.
                result = context.getString(R.string.hold_on_alias)
            } else if (name == RESUME.toString()) {
                result = context.getString(R.string.resume_alias)
            } else if (name == CHECK_OUT_2.toString()) {
                // The CHECK_OUT_2 label maps to the completed alias rather than to a check-out
                // alias.
                result = context.getString(R.string.completed_alias)
            }

            return result
        }

        /**
         * Maps a label back to its constant, the inverse of toString; unlike alias it never
         * returns the input and always yields some constant.
         */
        fun getState(name: String): States {
            val result: States

            // Branch conditions are checked top to bottom and the first match wins, so "Enroute"
            // yields EN_ROUTE, never RESUME, and any label not listed falls through to the default
            // ACCEPT.
            when (name) {
                ACCEPT.toString() -> result = ACCEPT
                REASSIGN.toString() -> result = REASSIGN
                NEW.toString() -> result = NEW
                ASSIGN.toString() -> result = ASSIGN
                RESOLVE_BY_PHONE.toString() -> result = RESOLVE_BY_PHONE
                RESOLVE_BY_REMOTE.toString() -> result = RESOLVE_BY_REMOTE
                RESOLVE_WITH_PARTS.toString() -> result = RESOLVE_WITH_PARTS
                RESOLVE_WITHOUT_PARTS.toString() -> result = RESOLVE_WITHOUT_PARTS
                CHECK_IN.toString() -> result = CHECK_IN
                CHECK_OUT.toString() -> result = CHECK_OUT
                ESCALATE.toString() -> result = ESCALATE
                EN_ROUTE.toString() -> result = EN_ROUTE
                FOLLOW_UP.toString() -> result = FOLLOW_UP
                CLOSE.toString() -> result = CLOSE
                HOLD_ON.toString() -> result = HOLD_ON
                RESUME.toString() -> result = RESUME
                CHECK_OUT_2.toString() -> result = CHECK_OUT_2
                else -> result = ACCEPT
            }

            return result
        }
    }
}
