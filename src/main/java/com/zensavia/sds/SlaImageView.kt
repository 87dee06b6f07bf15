/*
 * Registers itself with SlaWatcher while attached to a window, as long as its tag holds a
 * ServiceOrder, and unregisters on detach.
 */
package com.zensavia.sds

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zensavia.sds.entity.ServiceOrder

class SlaImageView(context: Context?, attrs: AttributeSet?) : AppCompatImageView(context!!, attrs) {

    override  fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The tag must be set before attachment; any other tag, or none, means the view is never
        // registered.
        val tag = getTag()
        when (tag) {
            is ServiceOrder -> {
                SlaWatcher.addImageView(this, tag)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Called on every detach, whether or not the view was registered.
        SlaWatcher.removeImageView(this)
    }

}
