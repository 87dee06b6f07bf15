package com.zensavia.sds.mvp.soHistoryList

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.base.IServiceOrderCardView

/**
 * SOHistoryListActivity implements this view, and its close() just finishes the activity.
 */
interface ISOHistoryListView : IBaseDataView, IServiceOrderCardView {

    /**
     * Fired when the activity have to be closed
     */
    fun close()

}
