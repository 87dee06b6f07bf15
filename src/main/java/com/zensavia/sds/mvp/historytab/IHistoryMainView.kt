/*
 * View contract the history presenter drives: closing and building UI.
 */
package com.zensavia.sds.mvp.historytab

import com.zensavia.sds.base.IBaseDataView

interface IHistoryMainView : IBaseDataView {
    fun close()
    fun setupUi()
}
