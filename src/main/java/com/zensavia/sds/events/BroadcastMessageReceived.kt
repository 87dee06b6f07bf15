package com.zensavia.sds.events

/**
 * Posted when a broadcast message push arrives; message is its text.
 */
class BroadcastMessageReceived(val message: String)
