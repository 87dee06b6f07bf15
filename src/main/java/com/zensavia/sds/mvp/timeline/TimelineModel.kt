/*
 * Forwards both properties to the repository through custom getters, so every read fetches anew:
 * dialogs returns a fresh apiGetDialogs Observable, and unreadChats queries synchronously.
 */
package com.zensavia.sds.mvp.timeline

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.DialogResponse
import com.zensavia.sds.entity.UnreadChat
import io.reactivex.Observable
import javax.inject.Inject

class TimelineModel @Inject constructor(private val repository: IRepository): ITimelineModel {
    override val dialogs: Observable<List<DialogResponse>>
        get() = repository.apiGetDialogs()
    override val unreadChats: List<UnreadChat>
        get() = repository.getUnreadChatforAllIncidents()
}
