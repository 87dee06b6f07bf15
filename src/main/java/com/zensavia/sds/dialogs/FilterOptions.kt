/*
 * Lists the filter choices a FilterOption can carry, NONE included.
 */
package com.zensavia.sds.dialogs

enum class FilterOptions {
    NONE,
    NEW,
    ACCEPTED,
    EN_ROUTE,
    FOLLOW_UP,
    ON_HOLD,
    CHECKED_IN,
    RESOLVED,
    CHECKED_OUT,
    CHECKED_OUT_2,
}
