package com.zensavia.sds.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Unread chat messages of one incident, stored in Realm under the incident id.
 */
open class UnreadChat(
        @PrimaryKey var id: String = "",
        var unreadCounter: Int? = 0
) : RealmObject()
