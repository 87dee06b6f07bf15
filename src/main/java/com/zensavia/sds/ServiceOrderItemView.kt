/*
 * Shows one service order as a card: the init block inflates the card layout into this
 * FrameLayout, and bind then fills the site, severity, number, state, subject and logo from a
 * ServiceOrderListingData. The SLA area has two text views. For the check-out and resolve states
 * it shows a fixed result: passed, failed, suspended or N/A. For every other state it shows a live
 * day/hour/minute countdown from a CountDownTimer, whose ticks also recolour the severity badge by
 * how much of the SLA window is left. The one timer field is shared across binds of the same card,
 * so each path that decides the SLA display cancels the earlier timer before drawing. A second
 * pass over the state then picks the stripe drawable and the status text colour, and taps on the
 * card hand the bound model to the presenter.
 */
package com.zensavia.sds

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Html
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zensavia.sds.base.IServiceOrderCardPresenter
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import com.zensavia.sds.utils.customFormat
import java.util.Calendar
import java.util.TimeZone
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

/**
 * One card view per service order. The presenter is fixed at construction and receives the model
 * when the card is tapped, and bind may be called again with a new model.
 */
class ServiceOrderItemView @JvmOverloads constructor(context: Context, var presenter: IServiceOrderCardPresenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Fills the parent's width and takes its height from the inflated card content.
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The layout is attached to this frame, so the findViewById calls in bind search the
        // card's own children.
        LayoutInflater.from(context).inflate(R.layout.service_order_card, this, true)
    }


     /**
      * Holds the countdown started by the latest bind that needed one. It stays uninitialised
      * until the first countdown, which is why every cancel is guarded by isInitialized.
      */
     lateinit var timer: CountDownTimer

    fun bind(model: ServiceOrderListingData) {
        val siteName = findViewById<TextView>(R.id.site_name_tv)
        val sev = findViewById<TextView>(R.id.severity_tv)
        val status = findViewById<TextView>(R.id.status_tv)
        val soNo = findViewById<TextView>(R.id.so_no_tv)
        val soSubject = findViewById<TextView>(R.id.so_subject_tv)
        val slaEndTime = findViewById<TextView>(R.id.sla_end_tv)
        val slaEndTime2 = findViewById<TextView>(R.id.sla_end_tv2)
        val stripeView = findViewById<View>(R.id.stripe_view)
        // A null soSite leaves the site text null, which TextView shows as empty.
        siteName.text = model.soSite?.siteName
        sev.text = model.assignmentSeverityName
        soNo.text = model.soNo
        // The alias is padded with a space on each side, which gives the status label some inner
        // margin.
        status.text = " " + States.alias(context, model.state) + " "
        var cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
        Log.d("testooo123", "refreshing time: ${cal.time}")

        // The listener is replaced on every bind, so a tap always reports the model from the most
        // recent bind.
        findViewById<View>(R.id.card).setOnClickListener {
            presenter.clickOnServiceOrder(model)
        }

        // Chooses how the SLA is shown. The six check-out and resolve states get a fixed verdict,
        // and every other state gets a countdown or a static label.
        when (model.state) {

            // Matches on the enum's string form, because model.state is compared against
            // toString() and not against the enum itself.
            States.CHECK_OUT.toString(),
            States.CHECK_OUT_2.toString(),
            States.RESOLVE_BY_PHONE.toString(),
            States.RESOLVE_BY_REMOTE.toString(),
            States.RESOLVE_WITHOUT_PARTS.toString(),
            States.RESOLVE_WITH_PARTS.toString()
            -> {

                slaEndTime.visibility = View.GONE
                slaEndTime2.visibility = View.VISIBLE
                if (model.resolveOnSite == null || model.assignmentSlaTime == null)
                else {

                    Log.d("hihi", "${customFormat(model.assignmentSlaTime!!)} ${customFormat(model.resolveOnSite!!)}")
                    // The SLA counts as failed only when resolveOnSite is strictly later than
                    // assignmentSlaTime, so resolving exactly at the deadline shows as passed.
                    if (customFormat(model.resolveOnSite)!!.time > customFormat(model.assignmentSlaTime!!)!!.time) {
                        slaEndTime2.text = context.getString(R.string.sla_failed)
                    } else {
                        slaEndTime2.text = context.getString(R.string.sla_passed)
                    }
                }
                // A finished order needs no countdown, so any timer left from an earlier bind of
                // this card is stopped before it can write over the verdict.
                if (::timer.isInitialized) timer.cancel()
                slaEndTime2?.textColor = ContextCompat.getColor(context, R.color.disabled_text_color)
                sev.setBackgroundColor(Color.WHITE)
                sev.textColor = Color.BLACK
                cal = Calendar.getInstance()
                cal.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

                // For this status the card shows the suspended label and badge. The block below
                // runs afterwards: when both times are present it replaces the badge, and when one
                // is missing it also replaces the text with N/A.
                if (model.getAssignmentStatus() == 100) { //suspended
                    slaEndTime.visibility = View.GONE
                    slaEndTime2.text = context.getString(R.string.suspended)
                    sev.setBackgroundResource(R.drawable.sev_bg_suspended)
                    sev.textColor = Color.WHITE
                }

                // Colours the badge with the same resolve-versus-deadline comparison that set the
                // text above.
                if (model.resolveOnSite != null && model.assignmentSlaTime != null) {
                    if (customFormat(model.resolveOnSite)!!.time > customFormat(model.assignmentSlaTime!!)!!.time) {
                        sev.setBackgroundResource(R.drawable.sev_bg_fail)
                        sev.textColor = Color.WHITE
                    } else {
                        sev.setBackgroundResource(R.drawable.sev_bg_good)
                        sev.textColor = Color.WHITE
                    }
                } else {
                    slaEndTime2.visibility = View.VISIBLE
                    slaEndTime2.text = "N/A"
                    slaEndTime.visibility = View.GONE
                    sev.backgroundColor = Color.WHITE
                    sev.textColor = Color.BLACK
                }


            }
            else -> {
                slaEndTime.visibility = View.GONE
                slaEndTime2.visibility = View.GONE
                // A countdown runs only when the assignment status is not 100. Status 100 takes
                // the else branch and shows the suspended label.
                if (model.getAssignmentStatus() != 100) { //not suspended

                    slaEndTime2.visibility = View.GONE

                    var cal = Calendar.getInstance()
                    cal.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
                    // Only one countdown may drive these views. Any timer from an earlier bind of
                    // this card is cancelled, whether or not a new one starts.
                    if (::timer.isInitialized) timer.cancel()
                    // Without a deadline there is nothing to count down to, so the card shows N/A
                    // with a plain white badge.
                    if (model.assignmentSlaTime == null) {
                        slaEndTime2.visibility = View.VISIBLE
                        slaEndTime2.text = "N/A"
                        slaEndTime.visibility = View.GONE
                        sev.backgroundColor = Color.WHITE
                        sev.textColor = Color.BLACK
                    } else {
                        // A deadline already in the past gets a fixed failed label and no timer.
                        // Starting a timer with a negative duration would only lead straight to
                        // onFinish.
                        if (customFormat(model.assignmentSlaTime!!)!!.time < cal.time.time) {
                            slaEndTime2.text = context.getString(R.string.sla_failed)
                            slaEndTime2.textColor = ContextCompat.getColor(context, R.color.disabled_text_color)
                            slaEndTime2.visibility = View.VISIBLE
                            slaEndTime.visibility = View.GONE
                            sev.setBackgroundResource(R.drawable.sev_bg_fail)
                            sev.textColor = Color.WHITE
                        } else {
                            // The timer runs for the milliseconds left until the deadline and
                            // ticks once a second. For example, a deadline 2 h 30 min away gives
                            // 9,000,000 ms.
                            timer = object : CountDownTimer(customFormat(model.assignmentSlaTime!!)!!.time - cal.time.time, 1000) {
                                // Runs when the deadline is reached while the card is still bound,
                                // and switches the card to the failed label and badge.
                                override fun onFinish() {
                                    slaEndTime2.visibility = View.VISIBLE
                                    slaEndTime.visibility = View.GONE

                                    slaEndTime2.text = context.getString(R.string.sla_failed)

                                    sev.setBackgroundResource(R.drawable.sev_bg_fail)
                                    sev.textColor = Color.WHITE
                                }

                                override fun onTick(millisUntilFinished: Long) {
                                    slaEndTime.visibility = View.VISIBLE

                                    // The remaining time is split into whole minutes, hours and
                                    // days, and the seconds are dropped. For example, 93,784,000
                                    // ms gives 93,784 s, so min is 1563 % 60 = 3, hour is 26 % 24
                                    // = 2 and day is 1.
                                    val time = (millisUntilFinished / 1000)
                                    val min = (time / 60) % 60
                                    val hour = (time / 60 / 60) % 24
                                    val day = (time / 60 / 60 / 24)
                                    // The day part is shown only when at least one full day
                                    // remains. Otherwise only hours and minutes are shown, such as
                                    // 2H 3M.
                                    val countdownHtml = if (day > 0) {
                                        // The numbers are drawn in black and the unit letters D, H
                                        // and M in colorPrimary, as small bold text.
                                        val dayUnitHtml = "<font color='" + ContextCompat.getColor(context, R.color.colorPrimary) + "'><b><small>D </font></b></small>"
                                        val hourUnitHtml = "<font color='" + ContextCompat.getColor(context, R.color.colorPrimary) + "'><b><small>H </font></b></small>"
                                        val minuteUnitHtml = "<font color='" + ContextCompat.getColor(context, R.color.colorPrimary) + "'><b><small>M </font></b></small>"
                                        "<font color='" + ContextCompat.getColor(context, R.color.black) + "'><medium>$day</font></medium>" + dayUnitHtml +
                                                "<font color='" + ContextCompat.getColor(context, R.color.black) + "'><medium>${hour}</font></medium>" + hourUnitHtml +
                                                "<font color='" + ContextCompat.getColor(context, R.color.black) + "'><medium>${min}</font></medium>" + minuteUnitHtml
                                    } else {
                                        val hourUnitHtml = "<font color='" + ContextCompat.getColor(context, R.color.colorPrimary) + "'><b><small>H </font></b></small>"
                                        val minuteUnitHtml = "<font color='" + ContextCompat.getColor(context, R.color.colorPrimary) + "'><b><small>M </font></b></small>"
                                        "<font color='" + ContextCompat.getColor(context, R.color.black) + "'><medium>${hour}</font></medium>" + hourUnitHtml +
                                                "<font color='" + ContextCompat.getColor(context, R.color.black) + "'><medium>${min}</font></medium>" + minuteUnitHtml
                                    }
                                    // While the second label is hidden, the countdown is live and
                                    // gets redrawn. If another path has made that label visible,
                                    // the tick hides the countdown and stops its own timer.
                                    if (slaEndTime2.visibility == View.GONE) { //active
                                        slaEndTime.text = ""
                                        slaEndTime.text = Html.fromHtml(countdownHtml)

                                    } else {
                                        slaEndTime.visibility = View.GONE
                                        timer.cancel()
                                    }

                                    val sla = millisUntilFinished
                                    // The SLA window runs from assignmentCreateAt to the deadline.
                                    // Both must be present, and the window must not be zero,
                                    // because a zero duration makes the Long division below throw
                                    // ArithmeticException.
                                    val duration = customFormat(model.assignmentSlaTime!!)!!.time - customFormat(model.assignmentCreateAt!!)!!.time
                                    // This is the share of the window still remaining, as a
                                    // whole-number percent. For example, 7,200,000 ms left of a
                                    // 36,000,000 ms window gives 20.
                                    val percent: Long = 100 * sla / duration

                                    // The thresholds are checked in order: 0 or less shows fail,
                                    // up to 10 shows critical, up to 30 shows warning, and above
                                    // 30 shows good. With 20 percent left, the warning badge is
                                    // used.
                                    when {
                                        percent <= 0 -> {
                                            sev.setBackgroundResource(R.drawable.sev_bg_fail)
                                            sev.textColor = Color.WHITE
                                        }
                                        percent <= 10 -> {
                                            sev.setBackgroundResource(R.drawable.sev_bg_critical)
                                            sev.textColor = Color.WHITE
                                        }
                                        percent <= 30 -> {
                                            sev.setBackgroundResource(R.drawable.sev_bg_warning)
                                            sev.textColor = Color.WHITE
                                        }
                                        percent > 30 -> {
                                            sev.setBackgroundResource(R.drawable.sev_bg_good)
                                            sev.textColor = Color.WHITE
                                        }
                                        else -> {
                                            sev.setBackgroundColor(Color.WHITE)
                                            sev.textColor = Color.BLACK
                                        }
                                    }

                                }

                            }.start()
                        }
                    }
                } else {
                    // For a suspended order in any other state, the countdown is cleared and
                    // hidden, the suspended label and badge are shown, and any running timer is
                    // stopped so that its ticks cannot show the countdown again.
                    slaEndTime.text = ""
                    slaEndTime.visibility = View.GONE
                    slaEndTime2.visibility = View.VISIBLE
                    slaEndTime2.text = context.getString(R.string.suspended)
                    sev.setBackgroundResource(R.drawable.sev_bg_suspended)
                    sev.textColor = Color.WHITE
                    if (::timer.isInitialized) timer.cancel()
                }
            }
        }
        // Picks the stripe drawable and status text colour from the state. The coloured gradients
        // pair with white text, and the plain white stripe pairs with black text. A state not
        // listed here leaves the stripe and text colour unchanged.
        when (model.state) {
            States.NEW.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_green)
                status.textColor = Color.WHITE
            }
            States.ASSIGN.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_green)
                status.textColor = Color.WHITE
            }
            States.REASSIGN.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_blue)
                status.textColor = Color.WHITE
            }
            States.CHECK_OUT.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_purple)
                status.textColor = Color.WHITE
            }
            States.RESOLVE_BY_PHONE.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_green)
                status.textColor = Color.WHITE
            }
            States.RESOLVE_BY_REMOTE.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_green)
                status.textColor = Color.WHITE
            }
            States.CHECK_OUT_2.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_purple)
                status.textColor = Color.WHITE
            }
            States.HOLD_ON.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_red)
                status.textColor = Color.WHITE
            }
            States.ACCEPT.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_orange)
                status.textColor = Color.WHITE
            }
            States.RESOLVE_WITHOUT_PARTS.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_green)
                status.textColor = Color.WHITE
            }
            States.RESOLVE_WITH_PARTS.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_green)
                status.textColor = Color.WHITE
            }
            States.CHECK_IN.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_orange)
                status.textColor = Color.WHITE
            }
            States.EN_ROUTE.toString() -> {
                stripeView.setBackgroundResource(R.drawable.gradient_indicator_orange)
                status.textColor = Color.WHITE
            }
            States.ESCALATE.toString() -> {
                stripeView.setBackgroundColor(Color.WHITE)
                status.textColor = Color.BLACK
            }
            States.FOLLOW_UP.toString() -> {
                stripeView.setBackgroundColor(Color.WHITE)
                status.textColor = Color.BLACK
            }
            States.RESUME.toString() -> {
                stripeView.setBackgroundColor(Color.WHITE)
                status.textColor = Color.BLACK
            }
        }

        // Loads the organisation logo without transformation. The default organisation image is
        // shown while it loads.
        GlideApp.with(context).load(model.organizationLogoS3)
                .placeholder(R.drawable.default_organisation)
                .dontTransform()
                .into(findViewById<ImageView>(R.id.so_card_iv2))
        soSubject.text = model.subject
        // Hides the countdown view when engineerUserId is 100. This runs after all the SLA
        // branches above.
        if (model.engineerUserId == 100) {
            slaEndTime.visibility = View.GONE

        }
    }
}
