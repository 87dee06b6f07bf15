/*
 * View contract through which the presenter hands over dialogs to display.
 */
package com.zensavia.sds.mvp.timeline

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.chat_entities_implementation.Dialog

interface ITimelineView : IBaseDataView {
    fun setDialogs(dialogs: List<Dialog>)
}
