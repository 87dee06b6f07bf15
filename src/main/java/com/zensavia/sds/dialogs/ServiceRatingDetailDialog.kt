/*
 * Displays a read-only summary of a service order's rating, filled once in onCreate from the
 * stored ServiceOrderDetailData. It shows five star bars, for response, resolution, quality,
 * communication and overall experience, plus the rating comment. The OK button only dismisses, and
 * nothing is written back or reported to the caller.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zensavia.sds.R
import com.zensavia.sds.entity.ServiceOrderDetailData

class ServiceRatingDetailDialog(context: Context, serviceOrder2: ServiceOrderDetailData) : AlertDialog(context) {
    companion object {
        fun show(context: Context, so: ServiceOrderDetailData): ServiceRatingDetailDialog {
            val dialog = ServiceRatingDetailDialog(context, so)
            dialog.show()
            return dialog
        }
    }

    /**
     * Read only in onCreate, so reassigning it after the dialog is first shown does not refresh
     * the bars or the comment.
     */
    var serviceOrder: ServiceOrderDetailData = serviceOrder2

    lateinit var okBtn: Button
    lateinit var serviceResponseStar: RatingBar
    lateinit var serviceResolutionStar: RatingBar
    lateinit var qualityOfWorkStar: RatingBar
    lateinit var communicationStar: RatingBar
    lateinit var overallExperienceStar: RatingBar
    lateinit var commentText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.so_service_rating_dialog)

        // These lookups must come after setContentView. Each !! throws if the layout lacks that
        // id.
        okBtn = findViewById(R.id.service_rating_ok)!!
        serviceResponseStar = findViewById(R.id.so_response_rating)!!
        serviceResolutionStar = findViewById(R.id.so_resolution_rating)!!
        qualityOfWorkStar = findViewById(R.id.so_quality_rating)!!
        communicationStar = findViewById(R.id.so_communication_rating)!!
        overallExperienceStar = findViewById(R.id.so_overall_exp_rating)!!
        commentText = findViewById(R.id.rating_comment)!!

        // Every rating field must be non-null, or the !! throws while the dialog is first being
        // shown. Each value is converted to Float because RatingBar takes a float rating.
        serviceResponseStar.rating = serviceOrder.serviceResponseRating!!.toFloat()
        serviceResolutionStar.rating = serviceOrder.serviceResolutionRating!!.toFloat()
        qualityOfWorkStar.rating = serviceOrder.qualityRating!!.toFloat()
        communicationStar.rating = serviceOrder.communicationRating!!.toFloat()
        overallExperienceStar.rating = serviceOrder.experienceRating!!.toFloat()
        commentText.text = serviceOrder.ratingComment

        // Dismissing is the only action, so closing by OK behaves the same as cancelling the
        // dialog.
        okBtn.setOnClickListener {
            this.dismiss()
        }
    }


}
