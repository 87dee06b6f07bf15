/*
 * Presenter contract; refreshDialogs reloads dialogs, silent defaulting to false.
 */
package com.zensavia.sds.mvp.timeline

import com.zensavia.sds.base.DataBasePresenter

interface ITimelinePresenter : DataBasePresenter<ITimelineView> {
    fun refreshDialogs(silent: Boolean = false)
}
