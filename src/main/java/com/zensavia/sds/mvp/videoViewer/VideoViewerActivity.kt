/*
 * Plays a video from a link passed in the launch intent and lets the user download that same link
 * to the public Downloads folder. show builds the intent whose extras onCreate reads back, after
 * which onCreate starts playback in a VideoView with media controls and registers downloadReceiver
 * for download-complete broadcasts. Choosing the download menu item requests permissions and, once
 * storage access is granted, downloadAttachment enqueues a DownloadManager request and records its
 * ID in list. When a completion broadcast empties list, the receiver posts a notification and a
 * toast, and onDestroy unregisters the receiver.
 */
package com.zensavia.sds.mvp.videoViewer

import android.Manifest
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
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri

import com.zensavia.sds.R
import com.zensavia.sds.utils.bind
import com.tedpark.tedpermission.rx2.TedRx2Permission

import java.util.Random

import timber.log.Timber

class VideoViewerActivity : AppCompatActivity() {

    lateinit var link: String
    var linkSmall: String? = null
    var linkMedium: String? = null

    var local: Boolean = false
    var downloadManager: DownloadManager? = null
    var refid: Long = 0
    var Download_Uri: Uri? = null
    /**
     * IDs of downloads enqueued here that have not yet reported completion; downloadAttachment
     * clears it before adding, so it holds at most one ID.
     */
    var list = ArrayList<Long>()

    lateinit var progressbar: ProgressBar


    /**
     * Called for every ACTION_DOWNLOAD_COMPLETE broadcast while registered, from onCreate until
     * onDestroy.
     */
    val downloadReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Falls back to -1 when the broadcast carries no download ID.
            val referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            Log.e(
                "Download refID IN",
                "" + referenceId
            )

            // For example, if enqueue returned 42, list is [42], and a broadcast with 42 empties
            // it and leads to the notification.
            list.remove(referenceId)
            if (list.isEmpty()) {
                val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                // Tapping the notification opens the system list of downloads.
                val pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                Log.e(
                    "INSIDE",
                    "" + referenceId
                )

                val builder = NotificationCompat.Builder(this@VideoViewerActivity)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setChannelId("downloadManager")
                    .setContentTitle(
                        Uri.parse(link).lastPathSegment
                    )
                    .setContentText(this@VideoViewerActivity.getString(R.string.downloading_complete))
                    .setAutoCancel(true)

                builder.setContentIntent(pending)


                val manager =
                    this@VideoViewerActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                manager.notify(
                    "downloadManager", Random().nextInt(1000) + 0, builder.build()
                )

                Toast.makeText(
                    context,
                    this@VideoViewerActivity.getString(R.string.downloading_complete),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    companion object {
        val TAG: String = javaClass.simpleName

        /**
         * The extra keys set here must match the ones onCreate reads; a null linkSmall or
         * linkMedium is left out, so onCreate keeps its property null.
         */
        fun show(
            activity: Activity,
            link: String,
            linkSmall: String? = null,
            linkMedium: String? = null,
            local: Boolean = false

        ) {
            val intent = Intent(activity, VideoViewerActivity::class.java)
            intent.putExtra("link", link)
            intent.putExtra("local", local)
            if (linkSmall != null)
                intent.putExtra("linkSmall", linkSmall)
            if (linkMedium != null)
                intent.putExtra("linkMedium", linkMedium)
            activity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_viewer)

        // Intent check
        link = intent.getStringExtra("link").toString()
        Log.d("videoviewer", "link is $link")
        if (intent.getStringExtra("linkSmall") != null) {
            linkSmall = intent.getStringExtra("linkSmall")
            Log.d("videoviewer", "linkSmall is $linkSmall")
        }
        if (intent.getStringExtra("linkMedium") != null) {
            linkMedium = intent.getStringExtra("linkMedium")
            Log.d("videoviewer", "linkMedium is $linkMedium")
        }
        local = intent.getBooleanExtra("local", false)

        link?.let {
            findViewById<TextView>(R.id.upload_title_tv).text = link.toUri().lastPathSegment
        }

        setSupportActionBar(bind(R.id.toolbar) as Toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.attachment)

        val upload_Vv = findViewById<VideoView>(R.id.upload_vv)
        val mediaController = MediaController(this)
        mediaController.setAnchorView(upload_Vv)
        // This local Uri shadows the link property for the rest of onCreate.
        val link = Uri.parse(this.link)
        upload_Vv.setMediaController(mediaController)
        upload_Vv.setVideoURI(link)
        upload_Vv.requestFocus()


        upload_Vv.start()

        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
        // downloadAttachment builds its request from this Uri, so it has to be set before the
        // download menu item can be used.
        Download_Uri = Uri.parse(this.link)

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

        if (item.itemId == R.id.action_download) {
            // The permission result arrives asynchronously, so this method returns before any
            // download is started.
            TedRx2Permission.with(this)
                .setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .request()
                .subscribe({
                    // The download starts when the storage permissions are granted; a denied
                    // CAMERA permission alone does not block it.
                    if (it.isGranted || it.deniedPermissions?.all { p -> p == Manifest.permission.CAMERA } == true) {
                        downloadAttachment()
                    } else
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()

                }, {
                    Timber.e(it)
                })
        }


        // The menu item is still passed to the superclass, whatever happens with the permission
        // request.
        return super.onOptionsItemSelected(item)
    }

    fun downloadAttachment() {
        // Dropping earlier IDs means only the latest enqueued download can trigger the completion
        // notification.
        list.clear()

        // Throws if the link has no path segment, because the segment is also used as the file
        // name.
        val title: String = link.toUri().lastPathSegment!!

        val request = DownloadManager.Request(Download_Uri)
        // Downloads may run over Wi-Fi or mobile data, but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setAllowedOverRoaming(false)
        request.setTitle(title)
        request.setDescription(getString(R.string.downloading_with_dots))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        Log.w("title", title)
        // Saves the file under the public Downloads directory using the link's last path segment
        // as its name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)

        Toast.makeText(this, getString(R.string.downloading_with_dots), Toast.LENGTH_SHORT).show()
        refid = downloadManager!!.enqueue(request)
        Log.w(
            "Download refID OUT",
            "" + refid
        )
        // The ID is added only after enqueue returns, so the receiver can later match it against
        // the broadcast's EXTRA_DOWNLOAD_ID.
        list.add(refid)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate so the receiver stops getting broadcasts once
        // the activity is gone.
        unregisterReceiver(downloadReceiver)
    }
}
