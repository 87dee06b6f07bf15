/*
 * An empty FrameLayout subclass that adds nothing beyond the three standard view constructors.
 */
package com.zensavia.sds

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WorkingScheduleSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) { }
