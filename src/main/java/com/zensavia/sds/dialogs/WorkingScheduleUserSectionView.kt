/*
 * Empty frame that the user adapter uses as its section view; it has no content and nothing is
 * bound to it.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WorkingScheduleUserSectionView:FrameLayout {
    @JvmOverloads
    constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

}
