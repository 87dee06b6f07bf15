/*
 * Screen callbacks MainPresenter invokes: navigation to login or chat, rendering the dialog list,
 * handling an unauthorised user, and push registration once a device token arrives.
 */
package com.zensavia.sds.mvp.main

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.chat_entities_implementation.Dialog

interface IMainView : IBaseDataView {
    fun goToAuth()
    fun unauthorizedUser()
    fun setDialogs(dialogs: List<Dialog>)
    fun showServiceOrderList()
    fun setupUi()
    fun registerToPushy()
    fun getTimezoneString()
    fun goToChatPage(incidentId: Int, soId: Int, soNo: String)
}
