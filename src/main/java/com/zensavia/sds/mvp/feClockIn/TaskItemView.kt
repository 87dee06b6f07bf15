/*
 * Row view for the clock-in status list. The item layout is inflated at full width and wrap
 * height. bind writes the status label into the row and colours its indicator dot by matching that
 * label against localized status strings. Taps are sent to the presenter's onSelectStatus with the
 * bound item.
 */
package com.zensavia.sds.mvp.feClockIn

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.zensavia.sds.R

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The presenter passed to the constructor is not kept. Clicks use the presenter given to bind.
 */
class TaskItemView @JvmOverloads constructor(context: Context, presenter: IFEClockInPresenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.activity_fe_clock_in_item, this, true)
    }

    fun bind(tasks: ClockInList, presenter: IFEClockInPresenter, itemViewToggled: Boolean) {
        findViewById<TextView>(R.id.sampleItemNameTV).text = tasks.value
        Log.d("koi", "${tasks.value} ${ClockInStatus2.CLOCKIN} ${tasks.key}")
        val status = tasks.value

        // Tint the status indicator according to the status label. Mutated first, so the tint
        // stays on this row's drawable and not on every drawable made from the same resource.
        findViewById<ImageView>(R.id.sampleItemIndicatorColor).drawable.mutate()
        // The displayed string is compared with localized resources. For example, a value equal to
        // getString(R.string.resume) takes the green branch, like the clock-in title. A value that
        // matches no label leaves the indicator's tint as it was before.
        when (status) {
            context.getString(R.string.clock_in_title), context.getString(R.string.resume) ->
                DrawableCompat.setTint(DrawableCompat.wrap(findViewById<ImageView>(R.id.sampleItemIndicatorColor).drawable), ContextCompat.getColor(context, R.color.green))
            context.getString(R.string.standby_alias) -> DrawableCompat.setTint(DrawableCompat.wrap(findViewById<ImageView>(R.id.sampleItemIndicatorColor).drawable), ContextCompat.getColor(context, R.color.blue))
            context.getString(R.string.break_alias), context.getString(R.string.transfer_parts_alias) -> DrawableCompat.setTint(DrawableCompat.wrap(findViewById<ImageView>(R.id.sampleItemIndicatorColor).drawable), ContextCompat.getColor(context, R.color.red))
            context.getString(R.string.prayers_alias) -> DrawableCompat.setTint(DrawableCompat.wrap(findViewById<ImageView>(R.id.sampleItemIndicatorColor).drawable), ContextCompat.getColor(context, R.color.purple))
            context.getString(R.string.check_in_alias) -> DrawableCompat.setTint(DrawableCompat.wrap(findViewById<ImageView>(R.id.sampleItemIndicatorColor).drawable), ContextCompat.getColor(context, R.color.severity_2))
            context.getString(R.string.clock_out_alias) -> DrawableCompat.setTint(DrawableCompat.wrap(findViewById<ImageView>(R.id.sampleItemIndicatorColor).drawable), ContextCompat.getColor(context, R.color.gray))
        }

        // Each bind sets a new click listener that replaces the old one, so a tap reports the item
        // most recently bound to this row. Anko's coroutine onClick runs the block in a coroutine.
        onClick {
            presenter.onSelectStatus(tasks)
        }
    }
}
