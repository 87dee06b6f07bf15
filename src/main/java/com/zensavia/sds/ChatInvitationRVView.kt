/*
 * Inflates the chat-invitation row layout into itself and, when bound, shows a join message built
 * from the invitation's soNo.
 */
package com.zensavia.sds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.entity.SOInviteList

class ChatInvitationRVView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyleAttr:Int=0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With attachToRoot true, the layout's views become children of this FrameLayout, so the
        // row needs no extra wrapper.
        LayoutInflater.from(context).inflate(R.layout.chat_invitation_row, this, true)
    }


    fun bind(model : SOInviteList) {
        val tv = this.findViewById<TextView>(R.id.chat_invitation_tv)
        // Storing the model as the tag lets code that holds only the view recover the bound
        // invitation.
        this.tag = model
        tv.text = this.context.getString(R.string.join_so_chat, model.soNo)
    }
}
