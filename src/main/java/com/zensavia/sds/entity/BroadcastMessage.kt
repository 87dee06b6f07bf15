/*
 * Holds a mutable list of message strings in a serializable wrapper.
 */
package com.zensavia.sds.entity

import java.io.Serializable

data class BroadcastMessage (
        val messages: MutableList<String>
) : Serializable
