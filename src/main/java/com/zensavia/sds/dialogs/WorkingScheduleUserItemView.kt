/*
 * Row view for one working-schedule user: it inflates its own layout, and on each bind it fills in
 * the name, loads the picture and sets the highlight.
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
import com.zensavia.sds.entity.WorkingScheduleUser

class WorkingScheduleUserItemView:FrameLayout {

    @JvmOverloads
    constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The row takes the full width, and its height wraps the inflated content.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout is attached to this view directly, so its root becomes a child of this frame.
        LayoutInflater.from(context).inflate(R.layout.working_schedule_user_selection_item, this, true)
    }

    fun bind(workingScheduleUser: WorkingScheduleUser,itemViewToggled:Boolean) {
        findViewById<TextView>(R.id.working_schedule_userlist_username_tv).text = workingScheduleUser.username
        // Glide loads the profile picture as given, without a transformation, into the circular
        // image view.
        GlideApp.with(context).load(workingScheduleUser.userProfilePic).dontTransform().into((findViewById<CircularImageView>(R.id.working_schedule_userlist_avatar_iv)))
        // Both branches set a color because a recycled view may still carry the previous row's
        // highlight.
        if (itemViewToggled){
            findViewById<View>(R.id.working_schedule_userlist_container).setBackgroundColor(Color.parseColor("#33000000"))
        }
        else {
            findViewById<View>(R.id.working_schedule_userlist_container).setBackgroundColor(Color.parseColor("#00000000"))
        }
    }
}
