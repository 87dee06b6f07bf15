/*
 * An empty FrameLayout that serves as the never-filled section header for the details adapter.
 */
package com.zensavia.sds

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WorkingScheduleDetailsSectionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
