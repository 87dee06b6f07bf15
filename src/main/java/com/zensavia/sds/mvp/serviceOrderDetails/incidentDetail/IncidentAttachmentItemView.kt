/*
 * Shows one attachment as a card, using Glide to load an image preview or setting a fixed icon for
 * video, PDF, Word or other files, chosen from the upload link's text. The layout is inflated once
 * when the view is built, and bind looks up the child views from it. Bind then stores the file in
 * the card and error image tags, hides the progress and error views, and forwards card clicks to
 * the given listener.
 */
package com.zensavia.sds.mvp.serviceOrderDetails.incidentDetail

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.entity.UploadFile

class IncidentAttachmentItemView @JvmOverloads constructor(context: Context,
                                                           attrSet: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) : FrameLayout(context, attrSet, defStyleAttr) {
    init {

        layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        LayoutInflater.from(context).inflate(R.layout.so_attachment_file_card, this, true)
    }

    fun bind(file: UploadFile, cardViewListener: View.OnClickListener) {
        val fileImage = findViewById<ImageView>(R.id.file_iv)
        val errorImage = findViewById<ImageView>(R.id.error_iv)
        val errorView = findViewById<View>(R.id.errorView)
        val uploadingProgress = findViewById<View>(R.id.uploading_progress) as ProgressBar
        val card = findViewById<View>(R.id.so_attachment_card)

        val link = file.uploadLink
        val smallLink = file.smallFileLink
        val mediumLink = file.mediumFileLink
        Log.w("fe_link", "link is $link mediumLink is $mediumLink smallLink is $smallLink")

        // The type is picked by a substring anywhere in uploadLink, not by its ending, so a link
        // with "png" anywhere in it counts as an image. uploadLink must be non-null or this
        // throws.
        if (file.uploadLink!!.contains("jpg") ||
                file.uploadLink!!.contains("jpeg") ||
                file.uploadLink!!.contains("png") ||
                file.uploadLink!!.contains("gif")) {

            // The small thumbnail link is used when present, otherwise the full upload link;
            // dontTransform stops Glide from applying a transformation to the image.
            if (smallLink != null) {
                GlideApp.with(getContext())
                        .load(smallLink).dontTransform()
                        .into(fileImage)

            } else {
                GlideApp.with(getContext())
                        .load(link)
                        .dontTransform()
                        .into(fileImage)
            }
        } else {
            fileImage.adjustViewBounds = true
            if (file.uploadLink!!.contains("mp4") ||
                    file.uploadLink!!.contains("3gp") ||
                    file.uploadLink!!.contains("webm") ||
                    file.uploadLink!!.contains("mov") ||
                    file.uploadLink!!.contains("avi")) {
                fileImage.setImageResource(R.drawable.video_icon)
            } else if (file.uploadLink!!.contains("pdf")) {
                fileImage.setImageResource(R.drawable.pdf_doc_icon)
            } else if (file.uploadLink!!.contains("doc") ||
                    file.uploadLink!!.contains("docx")) {
                fileImage.setImageResource(R.drawable.words_doc_icon)
            } else {
                // Any link that matches none of the checks above gets the text-document icon.
                fileImage.setImageResource(R.drawable.txt_doc_icon)
            }

        }

        // The tags let the shared listener tell which file was clicked, since one listener serves
        // every row.
        card.tag = file
        errorImage.tag = file
        uploadingProgress.visibility = View.GONE
        errorView.visibility = View.GONE
        card.setOnClickListener { cardViewListener.onClick(it) }
    }
}
