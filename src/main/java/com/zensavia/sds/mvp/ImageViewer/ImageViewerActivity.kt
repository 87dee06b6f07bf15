/*
 * Shows one attachment full screen and lets the user save it to the public Downloads folder.
 * show() packs the link, optional small and medium links and a local flag into the intent.
 * onCreate reads them back, picks an image load or a document icon from substrings of the link,
 * and registers downloadReceiver. The download menu action asks for permissions, then
 * downloadAttachment enqueues the link with DownloadManager and records its ID in list. The
 * receiver removes finished IDs and posts a completion notification once list is empty, and is
 * unregistered in onDestroy.
 */
package com.zensavia.sds.mvp.ImageViewer

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat

import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.utils.bind
import com.tedpark.tedpermission.rx2.TedRx2Permission

import java.io.File
import java.util.Random

import timber.log.Timber

class ImageViewerActivity : AppCompatActivity() {

    private val upload_title_tv: TextView get() = bind(R.id.upload_title_tv)
    private val toolbar_title: TextView get() = bind(R.id.toolbar_title)
    private val upload_iv: ImageView get() = bind(R.id.upload_iv)

    /**
     * True when link is a path on the device, loaded as a File instead of over the network.
     */
    var local=false
    lateinit var link: String
    var linkSmall: String?=null
    var linkMedium: String?=null
    var downloadManager: DownloadManager?=null
    var refid: Long=0
    var Download_Uri: Uri?=null
    /**
     * IDs of downloads still awaited by downloadReceiver; downloadAttachment clears it before each
     * enqueue, so it holds at most the latest ID.
     */
    var list= ArrayList<Long>()

    val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // A value of -1 stands for a broadcast without an ID, and it matches nothing in list.
            val refID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            Log.e("Download refID IN", ""+refID)
            // Removes by value, since refID is a Long and not an index.
            list.remove(refID)

            // Also true when no download was tracked, so any completion broadcast received then
            // posts the notification.
            if (list.isEmpty())
            {
                val pIntents: PendingIntent
                // Tapping the notification opens the system list of downloads.
                pIntents = PendingIntent.getActivity(context, 0, Intent(DownloadManager.ACTION_VIEW_DOWNLOADS), PendingIntent.FLAG_UPDATE_CURRENT)
                Log.e("INSIDE", ""+refID)
                // The title is the last path segment, e.g. /files/a.pdf gives a.pdf.
                val fileName = Uri.parse(link).lastPathSegment

                val notification = NotificationCompat.Builder(this@ImageViewerActivity)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setChannelId("downloadManager")
                        .setContentTitle(fileName)
                        .setContentText(getString(R.string.downloading_complete))
                        .setAutoCancel(true)
                        .setContentIntent(pIntents)

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Id falls in 0..999 under the shared tag, so an equal draw replaces an earlier
                // notification.
                val notificationId = Random().nextInt(1000) + 0
                notificationManager.notify("downloadManager", notificationId, notification.build())
                Toast.makeText(context, getString(R.string.downloading_complete), Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        val TAG: String = javaClass.simpleName

        /**
         * Optional links are put only when non-null, matching the null checks in onCreate.
         */
        fun show(activity: Activity, link: String, linkSmall: String? = null, linkMedium:String? =null,local: Boolean=false) {
            val intent = Intent(activity, ImageViewerActivity::class.java)
            intent.putExtra("link", link)
            intent.putExtra("local", local)
            if (linkSmall != null) intent.putExtra("linkSmall", linkSmall)
            if (linkMedium != null) intent.putExtra("linkMedium", linkMedium)

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        // The template turns a missing extra into the text "null" rather than a null reference, so
        // the lateinit link is always initialised here.
        link = "${intent.getStringExtra("link")}"
        Log.w("imageviewer", "link is $link")
        if (intent.getStringExtra("linkSmall") != null) {
            linkSmall = intent.getStringExtra("linkSmall")
            Log.w("imageviewer", "linkSmall is $linkSmall")
        }
        if (intent.getStringExtra("linkMedium") != null) {
            linkMedium = intent.getStringExtra("linkMedium")
            Log.w("imageviewer", "linkMedium is $linkMedium")
        }
        local = intent.getBooleanExtra("local", false)

        val fileName = Uri.parse(link).lastPathSegment
        upload_title_tv.text = fileName

        setSupportActionBar(bind(R.id.toolbar))
        supportActionBar?.run {
            title = null
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar_title.text = getString(R.string.attachment)

        // The type is chosen by substring anywhere in the link, not by extension. Image names go
        // to Glide, otherwise pdf, then doc, else the text icon; e.g. notes.txt shows the text
        // icon.
        if (local) {
            if (link.contains("jpg") || link.contains("jpeg") || link.contains("png") || link.contains("gif")) {
                // Local images load straight from the file, with no placeholder.
                GlideApp.with(this@ImageViewerActivity)
                        .load(File(link))
                        .into(upload_iv)
            }
            else
            {
                upload_iv.setAdjustViewBounds(true);

                if (link.contains("pdf")) {
                    upload_iv.setImageResource(R.drawable.pdf_doc_icon)
                } else if (link.contains("doc") || link.contains("docx")) {
                    upload_iv.setImageResource(R.drawable.words_doc_icon)
                } else {
                    upload_iv.setImageResource(R.drawable.txt_doc_icon)
                }
            }
        } else {
            if (link.contains("jpg") || link.contains("jpeg") || link.contains("png") || link.contains("gif")) {
                // The medium-size link is preferred for display when given, while link itself is
                // still what gets downloaded.
                if (linkMedium != null) {

                    GlideApp.with(this@ImageViewerActivity)
                            .load(linkMedium)
                            .placeholder(R.drawable.image_placeholder)
                            .into(upload_iv)


                }
                else {
                    GlideApp.with(this@ImageViewerActivity)
                            .load(link)
                            .placeholder(R.drawable.image_placeholder)
                            .into(upload_iv)

                }
            }
            else
            {
                upload_iv.setAdjustViewBounds(true);

                if (link.contains("pdf")) {
                    upload_iv.setImageResource(R.drawable.pdf_doc_icon)
                } else if (link.contains("doc") || link.contains("docx")) {
                    upload_iv.setImageResource(R.drawable.words_doc_icon)
                } else {
                    upload_iv.setImageResource(R.drawable.txt_doc_icon)
                }
            }
        }

        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        // downloadAttachment builds its request from this value, so it depends on onCreate having
        // run.
        Download_Uri = Uri.parse(link)

    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.attachment_view_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Downloads once the storage permissions are granted; a denied CAMERA permission alone
        // does not block it.
        if (item.itemId == R.id.action_download) {
            // The request resolves asynchronously, so this handler returns before any download
            // starts.
            TedRx2Permission.with(this)
                    .setPermissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA
                    )
                    .request()
                    .subscribe({ result ->

                        if (result.isGranted || result.deniedPermissions?.all { p -> p == android.Manifest.permission.CAMERA } == true) {
                            downloadAttachment()
                        } else {
                            // Also reached when deniedPermissions is null, since null == true is
                            // false.
                            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
                        }

                    }, { throwable ->
                        Timber.e(throwable)
                    })
        }

        // Every item, the download action included, falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    fun downloadAttachment() {
        // Forgets any earlier pending ID, so only this download's completion can empty list and
        // trigger the notification.
        list.clear()
        val fileName = Uri.parse(link).lastPathSegment

        val request = DownloadManager.Request(Download_Uri)
        // Mobile or Wi-Fi is allowed, but not while roaming, per the calls below.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setDescription(getString(R.string.downloading_with_dots))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setAllowedOverRoaming(false)
        request.setTitle(fileName)
        Log.w("title", fileName)
        //Save the downloaded file to the public Downloads directory
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        Toast.makeText(this, getString(R.string.downloading_with_dots), Toast.LENGTH_SHORT).show()
        // downloadManager is assigned only in onCreate, so the non-null assertion relies on that
        // having happened.
        refid = downloadManager!!.enqueue(request)
        Log.w("Download refID OUT", ""+refid)
        // Added after enqueue; the receiver removes it when the completion broadcast arrives.
        list.add(refid)

    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, a finishing download posts no custom notification, only the system one
        // requested through the visibility setting.
        unregisterReceiver(downloadReceiver)
    }


}
