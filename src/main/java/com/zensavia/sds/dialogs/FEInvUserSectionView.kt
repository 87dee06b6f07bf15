/*
 * Declares a FrameLayout subclass with no content of its own that only passes its constructor
 * arguments to the base class.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FEInvUserSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
