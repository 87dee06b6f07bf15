/*
 * SimpleCallback(0, LEFT) turns off dragging and allows only left swipes; subclasses still supply
 * onMove and onSwiped.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.Swipable

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zensavia.sds.R

/**
 * Swipe-left handler for a list whose rows can be removed; subclasses decide what onSwiped does.
 * While a row is swiped, the uncovered space behind it is painted red.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * The red color is read once, from the context given at construction.
     */
    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.red))

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        // dX is negative during a left swipe. For a row whose right edge is at 1080 with dX -200,
        // the red fills x 880 to 1080, exactly the uncovered strip.
        if (dX < 0) {
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
