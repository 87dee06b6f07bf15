/*
 * Shows a read-only detail screen for the incident of a service order handed over through the
 * launching Intent. The companion's show puts the order into the "soData" extra, and onCreate
 * reads it back with a safe cast, so a missing or wrongly typed extra leaves every field null
 * instead of throwing. onCreate then binds the views, fills the text fields and the avatar, and
 * builds a horizontal attachment list. Its click callback sends each file to the image viewer, the
 * video viewer or an external app, going by text found in its link. The screen keeps no presenter.
 */
package com.zensavia.sds.mvp.serviceOrderDetails.incidentDetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.github.siyamed.shapeimageview.CircularImageView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.UploadFile
import com.zensavia.sds.mvp.ImageViewer.ImageViewerActivity
import com.zensavia.sds.mvp.videoViewer.VideoViewerActivity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.customFormat
import com.zensavia.sds.utils.format
import java.io.Serializable

class  IncidentDetailActivity:BaseActivity(){

    lateinit var soNoTxt:TextView
    lateinit var incidentNoTxt:TextView
    lateinit var summaryTxt:TextView
    lateinit var descriptionTxt:TextView
    lateinit var dateCreatedTxt:TextView
    lateinit var assigneeNameTxt:TextView
    lateinit var incidenAttachmentRV:androidx.recyclerview.widget.RecyclerView
    lateinit var attachmentContainer:View
    lateinit var attachmentAdapter: IncidentAttachmentAdapter


    /**
     * Set once in onCreate from the Intent, and null when the extra is absent or not a
     * ServiceOrderDetailData; every later read goes through safe calls.
     */
    var serviceOrder:ServiceOrderDetailData?= null;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_so_incident_detail_page)

        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            title = null
            setDisplayHomeAsUpEnabled(true)
        }

        // The "as?" cast turns a wrong type into null rather than a ClassCastException.
        serviceOrder  = intent.getSerializableExtra("soData") as? ServiceOrderDetailData

        findViewById<TextView>(R.id.toolbar_title).text = serviceOrder?.incident?.incidentNo


        soNoTxt = bind<TextView>(R.id.sono_text)
        incidentNoTxt = bind<TextView>(R.id.incident_no_tv)
        summaryTxt = bind<TextView>(R.id.summary_text)
        descriptionTxt = bind<TextView>(R.id.description_text)
        dateCreatedTxt = bind<TextView>(R.id.date_created_text)
        assigneeNameTxt = bind<TextView>(R.id.assignee_name_text)
        attachmentContainer = bind<View>(com.zensavia.ssd.fe.china1.R.id.attachments_container)
        incidenAttachmentRV = bind<androidx.recyclerview.widget.RecyclerView>(com.zensavia.sds.R.id.incident_attachment_rv)



        soNoTxt.text = serviceOrder?.soNo
        incidentNoTxt.text = serviceOrder?.incident?.incidentNo
        summaryTxt.text = serviceOrder?.incident?.summary
        descriptionTxt.text = serviceOrder?.incident?.description

        // Each step is a safe call, so a null incident or createdAt leaves the field blank. The
        // pattern gives a two-digit day and month, a four-digit year and 24-hour time.
        dateCreatedTxt.text =   serviceOrder?.incident?.createdAt?.customFormat()?.format("dd/MM/yyyy HH:mm")
        // The "N/A" branch runs only when there is no assigner at all. An assigner with a null
        // name still takes the let branch, because the lambda ends in an assignment and yields
        // Unit, so the field is left blank.
        serviceOrder?.incident?.assigner?.let {
            assigneeNameTxt.text = it.name


        }?: kotlin.run{
            assigneeNameTxt.text = "N/A"

        }



        // A null profilePic loads nothing and leaves the person_avatar placeholder. dontTransform
        // drops Glide's own cropping, leaving the circular view to shape the image.
        GlideApp.with(this).load(serviceOrder?.incident?.assigner?.profilePic).placeholder(com.zensavia.sds.R.drawable.person_avatar).dontTransform().into(findViewById<CircularImageView>(R.id.assignee_avatar))
        incidenAttachmentRV.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            this,
            androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false
        )
        // The clicked view's tag is expected to hold the UploadFile. The when checks its
        // uploadLink for each marker in the order written, matching anywhere in the link, and the
        // first match wins.
        attachmentAdapter = IncidentAttachmentAdapter(this, {
            val uploadFile = it.tag as UploadFile
            val url = uploadFile?.uploadLink
            Log.d("koijo", uploadFile.uploadLink.toString())
            var smallFileLink = uploadFile.smallFileLink
            var mediumFileLink = uploadFile.mediumFileLink

            // Images and videos open in the in-app viewers, anything else in an external app
            when {
            (uploadFile.uploadLink!!.contains("jpg"))->   ImageViewerActivity.show(
                this@IncidentDetailActivity,
                url.toString(), smallFileLink, mediumFileLink, false
            )


            (uploadFile.uploadLink!!.contains("jpeg"))->  ImageViewerActivity.show(
                this@IncidentDetailActivity,
                url.toString(), smallFileLink, mediumFileLink, false
            )
            (uploadFile.uploadLink!!.contains("png"))->  ImageViewerActivity.show(
                this@IncidentDetailActivity,
                url.toString(), smallFileLink, mediumFileLink, false
            )
            (uploadFile.uploadLink!!.contains("gif"))->  ImageViewerActivity.show(
                this@IncidentDetailActivity,
                url.toString(), smallFileLink, mediumFileLink, false
            )

            (uploadFile.uploadLink!!.contains("mp4"))->VideoViewerActivity.show(
                this@IncidentDetailActivity,
                uploadFile.uploadLink!!, local = false

            )
            (uploadFile.uploadLink!!.contains("3gp"))->VideoViewerActivity.show(
                this@IncidentDetailActivity,
                uploadFile.uploadLink!!, local = false

            )
            (uploadFile.uploadLink!!.contains("webm"))->VideoViewerActivity.show(
                this@IncidentDetailActivity,
                uploadFile.uploadLink!!, local = false

            )
            (uploadFile.uploadLink!!.contains("mov"))->VideoViewerActivity.show(
                this@IncidentDetailActivity,
                uploadFile.uploadLink!!, local = false

            )
            (uploadFile.uploadLink!!.contains("avi"))->VideoViewerActivity.show(
                this@IncidentDetailActivity,
                uploadFile.uploadLink!!, local = false

            ) else  ->
                {
                    // Any link without an image or video marker is opened by whichever installed
                    // app handles ACTION_VIEW for that URI.
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // NO_HISTORY keeps the external activity off the back stack once the user
                    // leaves it.
                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    startActivity(intent)
                    Log.w("pdf", "url is " + Uri.parse(url))

                }        }
        })


        // A null order or attachment list counts as empty; an empty list only hides
        // the container.
        if ((serviceOrder?.incident?.attachments?.size ?: 0) > 0) {
            attachmentContainer.visibility = View.VISIBLE
        } else {
            attachmentContainer.visibility = View.GONE

        }
        // SINGLE choice mode lets the adapter hold at most one selected attachment.
        attachmentAdapter.choiceMode = ChoiceMode.SINGLE

        // Copies the attachments into a new mutable list, and a null order, incident or list
        // becomes an empty one.
        attachmentAdapter.setItems(serviceOrder?.incident?.attachments?.toMutableList() ?: mutableListOf())
        attachmentAdapter.notifyDataSetChanged()

        incidenAttachmentRV.adapter = attachmentAdapter
        // Stops the horizontal list from taking part in nested scrolling with an enclosing
        // scrolling parent.
        incidenAttachmentRV.isNestedScrollingEnabled = false

    }

    /**
     * The toolbar's Up arrow acts like the back button, and returning true marks the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The screen has no presenter, so the BaseActivity presenter hooks do nothing here.
     */
    override fun deattachPresenter() {
    }

    override fun attachPresenter(recreated: Boolean) {
    }


    companion object {
        /**
         * Starts the detail screen, passing the order as a Serializable under the same "soData"
         * key that onCreate reads.
         */
        fun show(activity: Activity, serviceOrder: ServiceOrderDetailData) {
            val intent = Intent(activity, IncidentDetailActivity::class.java)
            intent.putExtra("soData",serviceOrder as Serializable)
            activity.startActivity(intent)
        }
        val TAG:String = IncidentDetailActivity.javaClass.simpleName

    }
}
