package com.zensavia.sds.events

/**
 * Holds one non-null, reassignable soId integer and nothing else.
 */
class ServiceRatingReceived (
        var soId: Int
)
