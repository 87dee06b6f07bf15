/*
 * Empty FrameLayout that the legend adapter uses as its section view; it inflates nothing, so the
 * section row has no content.
 */
package com.zensavia.sds.mvp.workingSchedule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WorkingScheduleLegendSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                                 defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr)
