/*
 * Timeline data source: an Observable of dialog responses and a synchronous unread-chat list.
 */
package com.zensavia.sds.mvp.timeline

import com.zensavia.sds.entity.DialogResponse
import com.zensavia.sds.entity.UnreadChat
import io.reactivex.Observable

interface ITimelineModel {
    val dialogs: Observable<List<DialogResponse>>
    val unreadChats: List<UnreadChat>
}
