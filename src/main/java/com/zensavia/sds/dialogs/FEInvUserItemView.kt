/*
 * Shows one engineer entry in a selectable list. The constructor inflates a row layout into this
 * frame. bind then fills in the name, loads the profile picture through Glide into a circular
 * image, and sets the row background from the toggle flag. Views are looked up by id on every
 * bind, so the inflated layout must contain the name, avatar and container ids.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.github.siyamed.shapeimageview.CircularImageView
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.entity.BriefEngineer

class FEInvUserItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.working_schedule_user_selection_item, this, true)
    }

    /**
     * This runs again each time the row is reused for another engineer. Both branches set a
     * background color, so a reused row does not keep the previous item's toggle shading.
     */
    fun bind(feInvUser: BriefEngineer, itemViewToggled: Boolean) {
        findViewById<TextView>(R.id.working_schedule_userlist_username_tv).text = feInvUser.name
        GlideApp.with(context)
                .load(feInvUser.profile_pic)
                .dontTransform()
                .into(findViewById<CircularImageView>(R.id.working_schedule_userlist_avatar_iv))

        if (itemViewToggled) {
            findViewById<View>(R.id.working_schedule_userlist_container).setBackgroundColor(Color.parseColor("#33000000"))
        } else {
            findViewById<View>(R.id.working_schedule_userlist_container).setBackgroundColor(Color.parseColor("#00000000"))
        }


    }
}
