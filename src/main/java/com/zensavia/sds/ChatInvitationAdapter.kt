/*
 * Shows a list of SOInviteList items, creating a ChatInvitationRVView for every view type and
 * binding each row to the item at its position.
 */
package com.zensavia.sds

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.SOInviteList
import com.zensavia.sds.mvp.homePage.IHomePagePresenter

class ChatInvitationAdapter(context: Context, val presenter : IHomePagePresenter) : RecyclerAdapter<SOInviteList>(context) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return ChatInvitationRVView(context)
    }

    override fun onBindItemView(view: View, position: Int) {
        // Views of any other type are left unbound.
        when(view) {
            is ChatInvitationRVView->{
                view.bind(this.items[position])
            }
        }
    }
}
