/*
 * Main screen actions on a presenter that extends DataBasePresenter for IMainView. In
 * MainPresenter, silent = true skips the loading and content states while dialogs refresh.
 */
package com.zensavia.sds.mvp.main

import com.zensavia.sds.base.DataBasePresenter

interface IMainPresenter : DataBasePresenter<IMainView> {
    /**
     * Logged in: sets up the pages and registers for push. Otherwise goes to the login screen.
     */
    fun checkUserIfLogged()

    /**
     * Posts the total of unread chat messages as a RefreshTotalUnreadTimelineIcon event.
     */
    fun refreshDialogs(silent: Boolean = false)
    fun loadProfile()
    fun joinSOChat(incidentId: Int, soId: Int, soNo: String)
    fun logout()
}
