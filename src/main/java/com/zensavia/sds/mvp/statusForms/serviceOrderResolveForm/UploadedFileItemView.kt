/*
 * Renders one uploaded-file card with a thumbnail picked from the file's type and location, a
 * delete button, an upload progress bar and an error view whose icon gets the retry listener. The
 * card layout is inflated once in init. bind then looks up its children and fills them from an
 * UploadedFile, so it can be called again to show another file. Both buttons carry the file as
 * their tag for the click listeners passed in.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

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

class UploadedFileItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Wrap-content params are set before inflating. Inflating with attachToRoot true makes the
     * uploaded_file_card views children of this FrameLayout, which is where the findViewById calls
     * in bind search.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(R.layout.uploaded_file_card, this, true)
    }

    fun bind(file: UploadedFile, listener: OnClickListener, retryListener: OnClickListener) {
        val image  = findViewById<ImageView>(R.id.file_iv)
        val errorIV  = findViewById<ImageView>(R.id.error_iv)
        val errorView  = findViewById<View>(R.id.errorView)
        val textView = findViewById<TextView>(R.id.file_tv)
        val progressBar = findViewById<ProgressBar>(R.id.uploading_progress)
        val deleteButton = findViewById<ImageButton>(R.id.delete_ib)
        // Document entries get a fixed type icon. Each check uses contains on the whole path, so
        // the first match in this order wins: 'report.docx' hits '.doc', and 'a.txt.zip' hits
        // '.txt'. Anything unmatched gets the PDF icon. The path must be non-null here, since !!
        // throws otherwise.
        if(file.isDoc)
        {
            if (file.path!!.contains(".xls") || file.path!!.contains(".xlsx")) {
                GlideApp.with(context).load(R.drawable.ic_excel).fitCenter().into(image)
            } else if (file.path!!.contains(".csv")) {
                GlideApp.with(context).load(R.drawable.ic_csv).fitCenter().into(image)
            } else if (file.path!!.contains(".ppt") || file.path!!.contains(".pptx")) {
                GlideApp.with(context).load(R.drawable.ic_powerpoint).fitCenter().into(image)
            } else if (file.path!!.contains(".txt")) {
                GlideApp.with(context).load(R.drawable.ic_txt).fitCenter().into(image)
            } else if (file.path!!.contains(".doc") || file.path!!.contains(".docx")) {
                GlideApp.with(context).load(R.drawable.ic_word).fitCenter().into(image)
            } else if (file.path!!.contains(".rtf")) {
                GlideApp.with(context).load(R.drawable.ic_rtf).fitCenter().into(image)
            } else if (file.path!!.contains(".eml")) {
                GlideApp.with(context).load(R.drawable.ic_eml).fitCenter().into(image)
            } else if (file.path!!.contains(".zip")) {
                GlideApp.with(context).load(R.drawable.ic_zip).fitCenter().into(image)
            } else {
                GlideApp.with(context).load(R.drawable.ic_pdf).fitCenter().into(image)
            }
        }
        else{
            // Remote files, or files without a path, are never read from disk. A path containing a
            // video keyword shows the video icon, and anything else, including a null path read as
            // empty, shows the placeholder.
            if (file.remote || file.path == null) {
                if (file.path.orEmpty().contains("mp4") || file.path.orEmpty().contains("3gp") || file.path.orEmpty().contains("webm")
                    || file.path.orEmpty().contains("mov") || file.path.orEmpty().contains("avi")) {
                    image.setImageResource(R.drawable.video_icon)
                } else {
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    GlideApp.with(context).load(R.drawable.image_placeholder)
                        .fitCenter()
                        .into(image)
                }
            }
            else {
                // For local files the keyword test matches anywhere in the path, so '/clips/a.mov'
                // shows the video icon. Other files are decoded from disk by Glide, with the
                // placeholder shown until loading finishes.
                if (file.path!!.contains("mp4") || file.path!!.contains("3gp") || file.path!!.contains("webm")
                    || file.path!!.contains("mov") || file.path!!.contains("avi")) {
                    image.setImageResource(R.drawable.video_icon)
                }
                else {
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    GlideApp.with(context).load(File(file.path!!))
                        .fitCenter()
                        .placeholder(R.drawable.image_placeholder)
                        .into(image)
                }
            }
        }
        // Tagging both buttons with the file lets the delete and retry listeners read the clicked
        // file from the view's tag.
        deleteButton.tag = file
        errorIV.tag = file
        deleteButton.setOnClickListener(listener)
        deleteButton.visibility = View.VISIBLE
        if(!file.uploaded){
            progressBar.visibility = View.VISIBLE
        }
        else{
            progressBar.visibility = View.GONE
        }
        // This runs after the progress check, so an error wins. With uploaded = false and a
        // non-null error, the card ends with the progress bar GONE and the error view VISIBLE.
        if(file.error == null){
            errorView.visibility = View.GONE
        }
        else{
            errorView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
        Log.w("filepath is", "" + file.path)
        if (file.error != null) {
            Log.w("filepath error", "" +file.error!!)
        }

        errorIV.setOnClickListener(retryListener)
    }
}
