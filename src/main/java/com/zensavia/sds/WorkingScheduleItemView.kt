/*
 * Renders one day's card in a working schedule. bind fills in the day number and short day name,
 * builds the list of day events for a nested RecyclerView, and shows and animates the line
 * decorator when the card's day is today in the selected month and year. The constructor inflates
 * the card layout once, and bind can then be called again for other WorkingSchedule models. A day
 * with no work gets one placeholder event instead of an empty list. monthSelected and yearSelected
 * are read on every bind, so changing them only affects later binds.
 */
package com.zensavia.sds

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.entity.WorkingSchedule
import com.zensavia.sds.entity.WorkingScheduleDayEvent
import com.zensavia.sds.mvp.workingSchedule.IWorkingScheduleCardPresenter
import com.zensavia.sds.mvp.workingSchedule.getCurrentDateTime
import com.zensavia.sds.mvp.workingSchedule.toString
import java.util.Calendar

class WorkingScheduleItemView
@JvmOverloads
constructor(
    context: Context,
    var presenter: IWorkingScheduleCardPresenter,
    var monthSelected: Int,
    var yearSelected: Int,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {

    // Inflating with attachToRoot true makes the card layout a child of this view, so every
    // findViewById call in bind searches that inflated tree.
    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.working_schedule_card, this, true)
    }

    // Calendar months are zero-based, so callers add one before comparing the result with
    // monthSelected.
    fun getCurrentMonthInt(): Int {
        return Calendar.getInstance()[Calendar.MONTH]
    }

    fun getCurrentYearInt(): Int {
        return Calendar.getInstance()[Calendar.YEAR]
    }

    fun getCurrentDayInt(): Int {
        return Calendar.getInstance()[Calendar.DAY_OF_MONTH]
    }

    fun bind(model: WorkingSchedule, position: Int, row: Int) {
        val lineDecoratorLayout: LinearLayout = findViewById(R.id.working_schedule_line_decorator_layout)
        val lineDecoratorSpacingLeft: View = findViewById(R.id.working_schedule_line_decorator_left_spacing)
        val dayColumnLayout: LinearLayout = findViewById(R.id.working_schedule_day_column_layout)

        val todayDate: TextView = findViewById(R.id.todaydate)
        val todayDateString: TextView = findViewById(R.id.todaydatestring)
        val currentDate = getCurrentDateTime()

        val toDayDate = currentDate.toString("d")
        val toDayDateString = currentDate.toString("EE")

        val day: TextView = findViewById(R.id.working_schedule_day_no_tv)
        val dayName: TextView = findViewById(R.id.working_schedule_day_name_tv)
        val recycler: RecyclerView = findViewById(R.id.working_schedule_item_details_rv)

        var workingScheduleDayEvents = mutableListOf<WorkingScheduleDayEvent>()

        // The decorator starts hidden on every bind and is shown only for today's card, so a card
        // bound again for another day does not keep the earlier highlight.
        lineDecoratorLayout.visibility = View.GONE
        if (model.workingScheduleIsEmpty) {

            workingScheduleDayEvents.clear()

            findViewById<LinearLayout>(R.id.working_schedule_card_layout).visibility = View.VISIBLE
            // monthSelected is compared as a one-based month. In March, Calendar.MONTH gives 2,
            // plus one is 3, which matches a monthSelected of 3.
            if (getCurrentMonthInt() + 1 == monthSelected && getCurrentYearInt() == yearSelected) {
                if (getCurrentDayInt() == model.workingScheduleDayNo) {
                    findViewById<LinearLayout>(R.id.working_schedule_card_layout).visibility = View.VISIBLE
                    lineDecoratorLayout.visibility = View.VISIBLE
                    lineDecoratorSpacingLeft.visibility = View.VISIBLE

                    todayDate.setText(toDayDate)
                    todayDateString.setText(toDayDateString)

                    dayColumnLayout.visibility = View.VISIBLE
                    recycler.visibility = View.VISIBLE

                    /*Scale Animation*/
                    val anim = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f)
                    // Scales from zero to full size over 800 ms, around a pivot at the view's
                    // right edge and vertical centre.
                    anim.setDuration(800)

                    // The decorator slides in while the circle inside it grows, and both start in
                    // the same bind.
                    lineDecoratorLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_left_in_500))
                    findViewById<View>(R.id.working_schedule_line_decorator_circle).startAnimation(anim)
                    /*Scale Animation*/
                }
            }
            // An empty day still shows one row: a placeholder event with the no-assignment text
            // and a white colour, so the adapter never receives an empty list.
            val noAssignment = context.getString(R.string.ws_no_assignment)
            workingScheduleDayEvents.add(WorkingScheduleDayEvent("NA", noAssignment, "#ffffff", "", "", true))

        } else {
            Log.d("jjo2", "isEmpty: " + model.workingScheduleIsEmpty)
            workingScheduleDayEvents.clear()
            findViewById<LinearLayout>(R.id.working_schedule_card_layout).visibility = View.VISIBLE

            if (getCurrentMonthInt() + 1 == monthSelected && getCurrentYearInt() == yearSelected) {
                if (getCurrentDayInt() == model.workingScheduleDayNo) {
                    lineDecoratorLayout.visibility = View.VISIBLE
                    // When there are events, the left spacing and both today date labels are
                    // hidden, unlike the empty case, which fills the labels in.
                    lineDecoratorSpacingLeft.visibility = View.GONE

                    todayDate.setText("")
                    todayDateString.setText("")
                    todayDate.visibility = View.GONE
                    todayDateString.visibility = View.GONE

                    dayColumnLayout.visibility = View.VISIBLE
                    recycler.visibility = View.VISIBLE

                    /*Scale Animation*/
                    val anim = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f,
                            Animation.RELATIVE_TO_SELF, 0.5f)
                    anim.setDuration(800)

                    lineDecoratorLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_left_in_500))
                    findViewById<View>(R.id.working_schedule_line_decorator_circle).startAnimation(anim)
                    /*Scale Animation*/
                }
            }
            // The events are added to the local list, so the adapter holds that list rather than
            // the model's own list object.
            model.workingScheduleDayEvents.forEach { item ->
                workingScheduleDayEvents.add(item)
            }
        }

        // A new adapter is created on every bind, set to single choice and filled with the day's
        // events before it is attached to the recycler.
        val boardTaskDetailsAdapter = WorkingScheduleDetailsAdapter(context)
        boardTaskDetailsAdapter.setChoiceMode(ChoiceMode.SINGLE)
        boardTaskDetailsAdapter.setItems(workingScheduleDayEvents)
        boardTaskDetailsAdapter?.notifyDataSetChanged()

        recycler?.run {
            adapter = boardTaskDetailsAdapter
        }
        recycler?.run {
            // The default LinearLayoutManager stacks the event rows vertically, and nested
            // scrolling is turned off for this inner list.
            layoutManager = LinearLayoutManager(this@WorkingScheduleItemView.context)
        }
        recycler?.run {
            isNestedScrollingEnabled = false
        }
        recycler?.run {
            adapter = boardTaskDetailsAdapter
        }

        day.text = model.workingScheduleDayNo.toString()
        val dayNameFull = model.workingScheduleDayName
        // Takes the first three characters, so Wednesday shows as Wed. A name shorter than three
        // characters throws StringIndexOutOfBoundsException.
        val dayNameShort = dayNameFull.substring(0, 3)
        dayName.text = dayNameShort
    }

}
