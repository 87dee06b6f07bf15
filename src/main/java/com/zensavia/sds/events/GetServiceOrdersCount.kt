package com.zensavia.sds.events

/**
 * Posted with the total number of the engineer's service orders after a list load.
 */
class GetServiceOrdersCount(val count: Int)
