/*
 * Displays one attachment card: the constructor inflates the card layout and bind() fills it from
 * an UploadedFile. bind() first picks the thumbnail: a file-type icon for documents, a video icon
 * or image placeholder for remote or pathless media, and the image itself for local pictures. It
 * then tags the delete and error views with the file and wires them to the caller's listeners, so
 * one listener can serve many cards. Last, it sets the progress and error visibility from the
 * file's upload and error state.
 */
package com.zensavia.sds.mvp.soAddAttachment

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.entity.UploadedFile
import java.io.File

class SOUploadedFileItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Layout params are set before inflating so the card fills the parent's width and wraps its
     * content height.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.uploaded_file_card, this, true)
    }


    /**
     * Views are looked up again on every call, so bind can be repeated on a reused card with a
     * different file.
     */
    fun bind(file: UploadedFile, listener: View.OnClickListener, retryListener: View.OnClickListener) {
        val fileIv = findViewById<ImageView>(R.id.file_iv)
        val errorIv = findViewById<ImageView>(R.id.error_iv)
        val errorView = findViewById<View>(R.id.errorView)
        val fileTv = findViewById<TextView>(R.id.file_tv)
        val progress = findViewById<ProgressBar>(R.id.uploading_progress)
        val deleteButton = findViewById<ImageButton>(R.id.delete_ib)
        if (file.isDoc) {
            // Extensions are matched as substrings anywhere in the path, tested in this order, and
            // the first match wins; "a/report.xlsx" already contains ".xls", and "a/b.docx"
            // contains ".doc".
            if (file.path!!.contains(".xls") || file.path!!.contains(".xlsx")) {
                GlideApp.with(context).load(R.drawable.ic_excel).fitCenter().into(fileIv)
            } else if (file.path!!.contains(".csv")) {
                GlideApp.with(context).load(R.drawable.ic_csv).fitCenter().into(fileIv)
            } else if (file.path!!.contains(".ppt") || file.path!!.contains(".pptx")) {
                GlideApp.with(context).load(R.drawable.ic_powerpoint).fitCenter().into(fileIv)
            } else if (file.path!!.contains(".txt")) {
                GlideApp.with(context).load(R.drawable.ic_txt).fitCenter().into(fileIv)
            } else if (file.path!!.contains(".doc") || file.path!!.contains(".docx")) {
                GlideApp.with(context).load(R.drawable.ic_word).fitCenter().into(fileIv)
            } else if (file.path!!.contains(".rtf")) {
                GlideApp.with(context).load(R.drawable.ic_rtf).fitCenter().into(fileIv)
            } else if (file.path!!.contains(".eml")) {
                GlideApp.with(context).load(R.drawable.ic_eml).fitCenter().into(fileIv)
            } else if (file.path!!.contains(".zip")) {
                GlideApp.with(context).load(R.drawable.ic_zip).fitCenter().into(fileIv)
            }else{
                GlideApp.with(context).load(R.drawable.ic_pdf).fitCenter().into(fileIv)
            }
        } else {
            // Remote or pathless media is never decoded here; orEmpty turns a null path into "",
            // which matches no video extension, so it gets the image placeholder.
            if (file.remote || file.path == null) {
                // Video names are matched without a leading dot, so any path containing these
                // letters anywhere counts as video.
                if (file.path.orEmpty().contains("mp4") || file.path.orEmpty().contains("3gp") || file
                        .path.orEmpty().contains("webm") || file.path.orEmpty().contains("mov") ||
                    file.path.orEmpty().contains("avi")
                ) {
                    fileIv.setImageResource(R.drawable.video_icon)
                } else {
                    fileIv.scaleType = ImageView.ScaleType.CENTER_CROP
                    GlideApp.with(context).load(R.drawable.image_placeholder).fitCenter()
                        .into(fileIv)
                }
            } else {
                // Here remote is false and path is non-null, since the null case was handled
                // above, so the !! calls cannot throw.
                if (file.path!!.contains("mp4") || file.path!!.contains("3gp") || file
                        .path!!.contains("webm") || file.path!!.contains("mov") ||
                    file.path!!.contains("avi")
                ) {
                    fileIv.setImageResource(R.drawable.video_icon)
                } else {
                    fileIv.scaleType = ImageView.ScaleType.CENTER_CROP
                    // The local file is decoded into the thumbnail, and the placeholder shows
                    // until Glide finishes loading.
                    GlideApp.with(context).load(File(file.path)).fitCenter()
                        .placeholder(R.drawable.image_placeholder).into(fileIv)
                }
            }
        }
        // Both views carry the file as their tag, so the shared listeners can read view.tag to
        // learn which file was clicked.
        deleteButton.tag = file
        errorIv.tag = file

        deleteButton.setOnClickListener { listener.onClick(it) }
        deleteButton.visibility = View.VISIBLE

        // The progress bar shows while the file is not yet uploaded.
        if (!file.uploaded) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
        }
        // This check runs after the upload check, so an error always hides the progress bar even
        // if uploaded is false.
        if (file.error == null) {
            errorView.visibility = View.GONE
        } else {
            errorView.visibility = View.VISIBLE
            progress.visibility = View.GONE
        }

        Log.w("filepath is", file.path.toString())
        if(file.error != null)
        Log.w("filepath error", file.error!!)

        // Tapping the error icon calls the retry listener with that icon, whose tag is this file.
        errorIv.setOnClickListener { retryListener.onClick(it) }


    }

}
