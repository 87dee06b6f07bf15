/*
 * Loads the dialog list for the timeline view and shows it with an unread count on each dialog.
 * Attaching a view starts a load. refreshDialogs fetches model.dialogs on the io scheduler and
 * delivers it on the ui scheduler. It converts each DialogResponse with toDialog and merges in
 * model.unreadChats by id before passing the list to the view. The subscription is kept through
 * addDisposable.
 */
package com.zensavia.sds.mvp.timeline

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.DialogResponse
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TimelinePresenter @Inject constructor(override var view: ITimelineView?,
                                            private val model: ITimelineModel,
                                            override var scheduler: SchedulerProvider?) : ITimelinePresenter {

    override var compositeDisposable = CompositeDisposable()

    override fun attachView(view: ITimelineView, created: Boolean) {
        super.attachView(view, created)
        // The base attach runs first, and every attach then starts a fresh load.
        refreshDialogs()
    }

    /**
     * When silent is true, showLoading is skipped. The lambda given to CallbackWrapper repeats
     * this same load with the same flag.
     */
    override fun refreshDialogs(silent: Boolean) {
        addDisposable(
                model.dialogs
                        .subscribeOn(scheduler?.io())
                        .observeOn(scheduler?.ui())
                        .doOnSubscribe { if (!silent) view?.showLoading() }
                        .subscribeWith(object : CallbackWrapper<List<DialogResponse>>(view, { refreshDialogs(silent) }) {
                            override fun onSuccess(response: List<DialogResponse>) {
                                // The unread counters are kept locally per incident id and read on
                                // the main thread, where the local store lives.
                                val unread = model.unreadChats
                                val dialogs = response.map { it.toDialog() }
                                for (dialog in dialogs) {
                                    // A dialog whose id is absent from unreadChats gets
                                    // unreadCount 0. If ids repeat, the first match wins.
                                    dialog.unreadCount = unread.firstOrNull { it.id == dialog.id }?.unreadCounter ?: 0
                                }
                                view?.showContent()
                                view?.setDialogs(dialogs)
                            }
                        })
        )
    }
}
