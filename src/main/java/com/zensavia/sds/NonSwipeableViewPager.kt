/*
 * Turns off ViewPager's paging gestures by overriding both of its touch hooks.
 */
package com.zensavia.sds

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that the user cannot swipe; pages change only through setCurrentItem.
 */
class NonSwipeableViewPager @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Returning false means the pager never intercepts, so each page's children keep their own
     * taps and scrolls.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false

    /**
     * Touches that reach the pager itself go unconsumed, so no drag ever turns into a swipe.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
