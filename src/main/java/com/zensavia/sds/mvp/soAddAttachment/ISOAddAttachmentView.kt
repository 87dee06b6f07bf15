/*
 * View callbacks the attachment presenter uses to show and hide progress and to report failures.
 */
package com.zensavia.sds.mvp.soAddAttachment

import com.zensavia.sds.base.IBaseDataView

interface ISOAddAttachmentView : IBaseDataView {
    fun addShowProgress()
    fun addHideProgress()
    fun showFailedToastMessage(count: Int)
}
