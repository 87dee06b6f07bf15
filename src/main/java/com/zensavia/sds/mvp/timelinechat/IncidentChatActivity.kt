/*
 * Runs the chat screen for one incident, optionally tied to a service order, with messages in a
 * list adapter and outgoing attachments staged in a horizontal strip. An injected presenter drives
 * the screen through the view interface. It supplies the user id, which builds the message
 * adapter, and it also supplies history, new and sent messages, participants and the closed state.
 * The activity hands back typed text and the staged attachment list. Messages that arrive by
 * EventBus or from the presenter while the screen is paused are queued, then replayed in onResume.
 * Attachments come from a document picker, a photo or video picker, or the camera followed by a
 * crop step; each path checks the type, a five-file cap and a 25 MB running total.
 */
package com.zensavia.sds.mvp.timelinechat

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braver.tool.picker.BraverDocPathUtils
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.gun0912.tedpermission.TedPermissionResult
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.utils.DateFormatter
import com.zensavia.sds.Application
import com.zensavia.sds.CustomMessagesListAdapter
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseChatActivity
import com.zensavia.sds.chat_entities_implementation.Message
import com.zensavia.sds.dialogs.SelectFEInvDialog
import com.zensavia.sds.dialogs.SelectTypeOfFileDialog
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.events.SOChatInvite
import com.zensavia.sds.mvp.ImageViewer.ImageViewerActivity
import com.zensavia.sds.mvp.main.MainActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ServiceOrderResolveFormActivity
import com.zensavia.sds.mvp.videoViewer.VideoViewerActivity
import com.zensavia.sds.utils.bind
import com.tedpark.tedpermission.rx2.TedRx2Permission
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import droidninja.filepicker.FilePickerBuilder

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert

/**
 * Acts as the view for the presenter, as the listener for both send and attachment taps of the
 * input bar, and as the formatter for the date headers of the message list.
 */
class IncidentChatActivity: BaseChatActivity(),
        IIncidentChatView,
        MessageInput.InputListener,
        MessageInput.AttachmentsListener,
        DateFormatter.Formatter {

    /**
     * True only between onResume and onPause; addNewMessage, setMessageAsSent and the new-message
     * event read it to choose between the adapter and the queues below.
     */
    var resume = false
    private var incidentNo:String? = null
    var incidentId:String? = null

    var soNo:String? = null
    var soId:Int? = null

    private var menu: Menu? = null
    var dialog: Dialog? = null
    private lateinit var input: MessageInput

    private val columnNum:Int = 3

    /**
     * Messages that arrived while paused, kept in arrival order until addMsgsFromQueue adds them
     * on resume.
     */
    private var newMsgsQueue: MutableList<Message> = mutableListOf()
    /**
     * Sent-state updates that arrived while paused; they are applied after the queued new
     * messages, so a message both added and updated while paused ends in its updated form.
     */
    private var updatedMsgsQueue: MutableList<Message> = mutableListOf()
    /**
     * Holds the resolved path of the document being processed; each picked document overwrites it,
     * so it is only meaningful inside one pass of the result handler.
     */
    private var tempFileAbsolutePath : String = ""
    /**
     * Set by takephotoWithCamera just before the camera starts, and read when the camera result
     * comes back to seed the crop step.
     */
    private var cameraOutputUri: Uri? = null
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * activity is started; the file-source branch of onAddAttachments launches it.
     */
    internal var activityResultLauncherForDocs: ActivityResultLauncher<Intent>? = null

    companion object {
        val TAG = this::class.java.simpleName
        const val INCIDENT_ID = "INCIDENT_ID"
        const val SO_ID = "SO_ID"
        const val SO_NO = "SO_NO"
        const val INCIDENT_NO = "INCIDENT_NO"

        const private val REQUEST_CODE_FILE = 235

        var imageSize:Int = 0

        /**
         * View-type ids that initAdapter registers with the message holders and that the content
         * checker compares against; the two must stay distinct.
         */
        const val VIEW_TYPE_CUSTOM_IMAGE_MESSAGE: Byte = 50
        const val VIEW_TYPE_CUSTOM_FILE_MESSAGE: Byte = 51

        /**
         * Starts the chat with all four extras; soId travels as an Int and is read back with
         * getIntExtra.
         */
        fun showIncidentChat(activity: Activity, incidentNo:String, incidentId:String, soNo: String, soId: Int) {
            val intent = Intent(activity, IncidentChatActivity::class.java)
            intent.putExtra(INCIDENT_NO, incidentNo)
            intent.putExtra(INCIDENT_ID, incidentId)
            intent.putExtra(SO_NO, soNo)
            intent.putExtra(SO_ID, soId)
            activity.startActivity(intent)
        }

        /**
         * Builds the intent without SO_ID, so onCreate reads soId as the default 0. SO_NO is added
         * only when non-empty, so an empty soNo leaves the toolbar showing the timeline string.
         */
        fun getIntent(activity: Activity, incidentNo:String, incidentId:String, soNo: String): Intent {
            val intent = Intent(activity, IncidentChatActivity::class.java)
            intent.putExtra(INCIDENT_NO, incidentNo)
            intent.putExtra(INCIDENT_ID, incidentId)
            if(soNo.isNotEmpty())
                intent.putExtra(SO_NO, soNo)
            return intent
        }

    }

    /**
     * Filled by the Dagger component in onCreate; nothing may touch it before that injection runs.
     */
    @Inject
    lateinit var presenter: IIncidentChatPresenter
    /**
     * Posts SOChatInvite on the way out, then unregisters before super.onDestroy, so no subscriber
     * method runs on a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().post(SOChatInvite())
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Order matters here: the layout must exist before any findViewById, and injection must come
     * before any presenter call. The extras are read before the toolbar title, which depends on
     * soNo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incident_chat)
        DaggerIncidentChatComponent
                .builder()
                .applicationComponent(Application.component)
                .incidentChatModule(IncidentChatModule(this))
                .build()
                .inject(this)

        // Registered here and unregistered in onDestroy, so the onEvent subscribers below stay
        // live while the activity is paused, which is why they check resume.
        EventBus.getDefault().register(this)

        intent?.apply {
            incidentNo = getStringExtra(INCIDENT_NO)
            incidentId = getStringExtra(INCIDENT_ID)

            soNo = getStringExtra(SO_NO)
            // Falls back to 0 when SO_ID is absent, as with getIntent, so soId is non-null after
            // this point.
            soId = getIntExtra(SO_ID, 0)
        }
        Log.d("soidd",soId.toString())
        // A launch without INCIDENT_NO throws here instead of opening an empty chat.
        if(incidentNo==null || incidentNo==null) {
            throw IllegalArgumentException("incidentNo or incidentId not passed")
        }

        setSupportActionBar(bind<Toolbar>(R.id.toolbar_incident_chat))
        // The built-in title is cleared because the toolbar carries its own title TextView, set on
        // the next line.
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<TextView>(R.id.toolbar_incident_chat_title).text = soNo ?: getString(R.string.action_timeline)

        input = findViewById(R.id.input)

        input.setInputListener(this)
        input.setAttachmentsListener(this)
        // Input stays disabled until showIncidentNumAndStatus reports that the chat is open.
        input.isEnabled = false
        // Builds nothing if senderId is not yet known; setUserId repeats the call once the
        // presenter supplies it.
        initAdapter()

        findViewById<RecyclerView>(R.id.chat_files_recycler_view)
            .layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The first lambda handles a tap on a staged attachment. The view's tag carries the
        // UploadedFile, and a confirmation dialog guards its removal.
        filesAdapter = AttachmentAdapter(this,
                { v: View? ->
                    val file = v!!.tag as UploadedFile
                    alert(
                    getString(R.string.delete_attachment_message),
                    getString(R.string.delete_attachment_title)) {
                        positiveButton(android.R.string.yes) {
                            // Subtracting the size frees that much of the 25 MB budget;
                            // checkUploads then hides the strip if this was the last file.
                            totalFileSize -= file.fileSize
                            filesAdapter.items.remove(file)
                            filesAdapter.notifyDataSetChanged()
                            checkUploads()
                        }
                        negativeButton(android.R.string.no) {

                        }
                    }.show()

                }, {})
        filesAdapter.items = arrayListOf()
        filesAdapter.choiceMode = ChoiceMode.SINGLE
        findViewById<RecyclerView>(R.id.chat_files_recycler_view).adapter = filesAdapter

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (wm.defaultDisplay!!.getMetrics(displayMetrics))
        // Splits the screen width into columnNum columns; for example, 1080 px / 3 gives 360 px
        // per image.
        val imageViewWidth = displayMetrics.widthPixels / columnNum

        // The width goes into another activity's static field; this screen does not read it again.
        ServiceOrderResolveFormActivity.imageSize = imageViewWidth

        // Handles the document-picker result. clipData is present when the picker returns several
        // items; otherwise the single Uri sits in data.
        activityResultLauncherForDocs = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                try {
                    Log.d("multifile", result.data!!.clipData?.itemCount.toString() + " " + result.data!!.clipData?.getItemAt(0)?.uri)
                    if (result.data!!.clipData?.itemCount != null) {

                        // Each item is checked on its own, so a file that is too large or of the
                        // wrong type shows a toast and the loop moves on to the next one.
                        for (i in 0 until result.data!!.clipData?.itemCount!!) {
                            val fileUri = result.data!!.clipData?.getItemAt(i)?.uri!!
                            // The Uri is resolved to a file path so that File.length can size it;
                            // File.length returns 0 for a path it cannot read.
                            tempFileAbsolutePath =
                                BraverDocPathUtils.getSourceDocPath(this, fileUri).toString()
                            Log.d("multifile2", tempFileAbsolutePath)
                            val fileSize = File(tempFileAbsolutePath).length()

                            when {

                                // The type is judged by a substring of the resolved path, not by
                                // MIME type; any listed extension found in the path accepts the
                                // file.
                                tempFileAbsolutePath.contains(".xls")
                                        || tempFileAbsolutePath.contains(".xlsx")
                                        || tempFileAbsolutePath.contains(".csv")
                                        || tempFileAbsolutePath.contains(".ppt")
                                        || tempFileAbsolutePath.contains(".pptx")
                                        || tempFileAbsolutePath.contains(".txt")
                                        || tempFileAbsolutePath.contains(".doc")
                                        || tempFileAbsolutePath.contains(".docx")
                                        || tempFileAbsolutePath.contains(".rtf")
                                        || tempFileAbsolutePath.contains(".zip")
                                        || tempFileAbsolutePath.contains(".pdf") -> {

                                    when {
                                        // The limit is 26,214,400 bytes. For example, 20 MB
                                        // already staged plus a 6 MB file gives 26 MB, so the file
                                        // is refused and nothing is added.
                                        totalFileSize + fileSize > (1024 * 1024 * 25) -> {
                                            Toast.makeText(this, getString(R.string.selected_files_not_more_than_25mb), Toast.LENGTH_SHORT).show()
                                        }
                                        else -> {
                                            // isDoc = true marks this as a document attachment;
                                            // the picker flows in onActivityResult pass false.
                                            addFile(tempFileAbsolutePath, null, null, true, fileSize)
                                        }
                                    }
                                }

                                else -> Toast.makeText(this, getString(R.string.non_supported_file_type),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }

                    } else {
                        // The single-file path runs the same type and size checks as the loop
                        // above.
                        val fileUri = result.data!!.data!!
                        tempFileAbsolutePath =
                            BraverDocPathUtils.getSourceDocPath(this, fileUri).toString()
                        Log.d("multifile2", tempFileAbsolutePath)

                        val fileSize = File(tempFileAbsolutePath).length()

                        when {

                            tempFileAbsolutePath.contains(".xls")
                                    || tempFileAbsolutePath.contains(".xlsx")
                                    || tempFileAbsolutePath.contains(".csv")
                                    || tempFileAbsolutePath.contains(".ppt")
                                    || tempFileAbsolutePath.contains(".pptx")
                                    || tempFileAbsolutePath.contains(".txt")
                                    || tempFileAbsolutePath.contains(".doc")
                                    || tempFileAbsolutePath.contains(".docx")
                                    || tempFileAbsolutePath.contains(".rtf")
                                    || tempFileAbsolutePath.contains(".zip")
                                    || tempFileAbsolutePath.contains(".pdf") -> {

                                when {

                                    totalFileSize + fileSize > (1024 * 1024 * 25) -> {
                                        Toast.makeText(
                                            this,
                                            getString(R.string.selected_files_not_more_than_25mb),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                    else -> {
                                        addFile(tempFileAbsolutePath, null, null, true, fileSize)
                                    }

                                }

                            }

                            else -> Toast.makeText(
                                this,
                                getString(R.string.non_supported_file_type),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }


                } catch (e: Exception) {
                    // Any exception stops processing the remaining items, but files already added
                    // by addFile stay staged.
                    Log.d("Docs", "Exception-------->" + e.message)
                }

            }
        }

    }

    /**
     * Ignores messages for other incidents. After a 300 ms delay it checks resume at run time, not
     * at arrival, so a pause during the delay still sends the message to the queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(newMessageEvent: NewMessageEvent) {
        if(newMessageEvent.incidentId != incidentId) return

        findViewById<MessagesList>(R.id.messages_list).postDelayed({
            if(resume) {
                // true scrolls the list to the newly added message at the top.
                messagesAdapter.addToStart(newMessageEvent.message, true)
            }
            else
                newMsgsQueue.add(newMessageEvent.message)
        },300)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(newSystemMessageEvent: NewSystemMessageEvent) {
        if(newSystemMessageEvent.incidentId != incidentId) return
        // A reassignment acts only when the event's soNo matches this screen's. In that case the
        // user is told and taken to the main screen.
        if (newSystemMessageEvent.reassign && newSystemMessageEvent.soNo == soNo) {
            val toast = Toast.makeText(this,R.string.success_reassign_msg,Toast.LENGTH_SHORT)
            toast.show()
            MainActivity.showMain(this)
        } else if (newSystemMessageEvent.checkout) {
            // On checkout, the presenter re-checks whether this chat is still available.
            presenter.checkChatAvailability()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(openImageEvent: OpenImageEvent) {
        // A URL with a "medium/" segment yields the full-size URL by removing that segment, and
        // the original medium URL is passed along with it; for example, ".../medium/a.jpg" gives
        // ".../a.jpg".
        if(openImageEvent.imageUrl.contains("medium/")) {
            ImageViewerActivity.show(this, openImageEvent.imageUrl.replace("medium/", ""), null, openImageEvent.imageUrl, openImageEvent.local)
        } else {
            ImageViewerActivity.show(this, openImageEvent.imageUrl, null, null, openImageEvent.local)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenVideoEvent) {
        VideoViewerActivity.show(this, event.videoUrl, null, null, event.local)
    }

    /**
     * Records this incident as the active chat in Application, flushes whatever queued up while
     * paused, then posts an event to refresh the unread indicator.
     */
    override fun onResume() {
        super.onResume()
        Log.d("msgg2","on resume")
        Application.activeIncidentChatId = incidentId
        resume = true
        addMsgsFromQueue()
        EventBus.getDefault().post(ChangeUnreadMessageIndicatorEvent())

    }

    /**
     * Keeps a reference to the menu before inflating into it.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.chat_actions_menu, menu)
        onSelectionChanged(0)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.action_invite -> {
                // The presenter answers through showFETeamMember.
                presenter.loadFETeamMember()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showFETeamMember(fe: List<BriefEngineer>) {
        // The dialog's second callback argument is forwarded as the invitee. incidentId must parse
        // as an Int, or toInt throws NumberFormatException. soId is non-null after onCreate,
        // because getIntExtra defaults it to 0.
        SelectFEInvDialog.show(this, "", fe.toMutableList()) { _, i, _ ->
            presenter.inviteIntoChat(
                i!!,
                incidentId!!.toInt(),
                soId!!)
        }
    }

    override fun showSuccessInvite() {
        android.widget.Toast.makeText(this, "Invitation Success", android.widget.Toast.LENGTH_LONG).show()
    }

    /**
     * Clears the active chat id only if it still names this incident, leaving a value set by
     * another chat screen untouched.
     */
    override fun onPause() {
        super.onPause()
        Log.d("msgg3","on pause")
        if(Application.activeIncidentChatId == incidentId) {
            Application.activeIncidentChatId = null
        }
        resume = false
    }


    private fun getMimeType(uri: Uri): String? {
        val mimeType: String?
        mimeType = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = applicationContext.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.lowercase(Locale.ROOT))
        }
        return mimeType
    }


    /**
     * Reads the MediaStore DATA column from the first row of the query; startManagingCursor ties
     * the cursor to the activity's lifecycle.
     */
    private fun getMediaFilePath(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = managedQuery(uri, projection, null, null, null)
        startManagingCursor(cursor)
        val column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }


    /**
     * Only RESULT_OK results are handled, under three request codes: 233 for the picker list, the
     * cropper's code, and the camera code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK) {

            if(requestCode == 233) {
                if(data != null) {
                    // With more than one pick, every image and video is staged directly. With a
                    // single pick, an image goes through the cropper first and a video is staged
                    // directly. A null list does nothing.
                    val photoPicks = data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                    if (photoPicks != null && photoPicks.size > 1) {
                        photoPicks.forEach {
                            val mimeType = getMimeType(it)!!
                            val path2 = getMediaFilePath(it)!!
                            val fileDescriptor = contentResolver.openAssetFileDescriptor(it, "r")
                            val fileSize = fileDescriptor!!.length
                            fileDescriptor.close()

                            when {
                                        // The MIME type is matched by substring; for example,
                                        // "image/jpeg" contains "jpeg".
                                        mimeType.contains("jpg") || mimeType.contains("jpeg")
                                                || mimeType.contains("gif") || mimeType.contains("png") -> {
                                            when {
                                                totalFileSize + fileSize > (1024 * 1024 * 25) -> {
                                                    android.widget.Toast.makeText(this, getString(R.string.selected_files_not_more_than_25mb), android.widget.Toast.LENGTH_LONG).show()
                                                }
                                                else -> {
                                                    addFile(path2, null, null, false, fileSize)
                                                }
                                            }

                                        }

                                        mimeType.contains("mp4") || mimeType.contains("3gp")
                                                || mimeType.contains("webm") || mimeType.contains("mkv") -> {
                                            when {
                                                totalFileSize + fileSize > (1024 * 1024 * 25) -> {
                                                    android.widget.Toast.makeText(this, getString(R.string.selected_files_not_more_than_25mb), android.widget.Toast.LENGTH_LONG).show()
                                                }
                                                else -> {
                                                    addFile(path2, null, null, false, fileSize)
                                                }
                                            }
                                        }

                                        else -> android.widget.Toast.makeText(this, getString(R.string.non_supported_file_type), android.widget.Toast.LENGTH_LONG).show()
                            }

                        }
                    }
                    else {
                        photoPicks?.forEach {
                            val mimeType = getMimeType(it)!!
                            val path2 = getMediaFilePath(it)!!
                            val fileDescriptor = contentResolver.openAssetFileDescriptor(it, "r")
                            val fileSize = fileDescriptor!!.length
                            fileDescriptor.close()

                            when {
                                    mimeType.contains("jpg") || mimeType.contains("jpeg")
                                    || mimeType.contains("gif") || mimeType.contains("png") -> {
                                        // Crops at output quality 50. The result comes back under
                                        // CROP_IMAGE_ACTIVITY_REQUEST_CODE, where the size is
                                        // taken from the cropped file, not from fileSize here.
                                        CropImage.activity(it)
                                        .setGuidelines(CropImageView.Guidelines.ON)
                                        .setInitialCropWindowPaddingRatio(0F)
                                        .setGuidelinesColor(Color.parseColor("#A9A9A9"))
                                        .setOutputCompressQuality(50)
                                        .start(this)
                                }

                                mimeType.contains("mp4") || mimeType.contains("3gp")
                                        || mimeType.contains("webm") || mimeType.contains("mkv") -> {
                                    when {
                                        totalFileSize + fileSize > (1024 * 1024 * 25) -> {
                                            android.widget.Toast.makeText(this, getString(R.string.selected_files_not_more_than_25mb), android.widget.Toast.LENGTH_LONG).show()
                                        }
                                        else -> {
                                            addFile(path2, null, null, false, fileSize)
                                        }
                                    }
                                }

                                else -> {
                                    android.widget.Toast.makeText(this, getString(R.string.non_supported_file_type), android.widget.Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                }
            } else if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
                val result = CropImage.getActivityResult(data)
                if (resultCode == RESULT_OK) {
                    // The size is measured on the cropped output file and checked against the same
                    // 25 MB budget.
                    val fileSize = File(result.uri.path).length()
                    when {
                        totalFileSize + fileSize > (1024 * 1024 * 25) -> {
                            Toast.makeText(this, getString(R.string.selected_files_not_more_than_25mb), Toast.LENGTH_LONG).show()
                        }
                        else -> {
                            addFile(result.uri.path, null, null, false, fileSize)
                        }
                    }
                    Log.w("imagez", "crop image activity ${result.uri.path} ${fileSize} byte")

                }
                else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result.error
                    android.widget.Toast.makeText(this, error.toString(), android.widget.Toast.LENGTH_LONG).show()
                }

            }
            else if(requestCode == REQUEST_TAKE_PHOTO_WITH_CAMERA ) {
                // Camera photos never go to the strip directly; they pass through the cropper,
                // whose result re-enters this method under the crop request code.
                Log.w("imagez", " ${cameraOutputUri}" )
                // cameraOutputUri holds the camera output location. With EXTRA_OUTPUT set, the camera
                // writes to that URI instead of returning it in the result.
                CropImage.activity(cameraOutputUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setInitialCropWindowPaddingRatio(0F)
                    .setGuidelinesColor(Color.parseColor("#A9A9A9"))
                    .setOutputCompressQuality(50)
                    .start(this)
            }

        }
    }

    /**
     * For example, with 3 queued messages the first two are added without scrolling and the third
     * with scrolling, so the list scrolls once; the order of arrival is kept.
     */
    private fun addMsgsFromQueue() {
        if(newMsgsQueue.size>1) {
            newMsgsQueue.dropLast(1).forEach {
                messagesAdapter.addToStart(it, false)
            }
        }
        if(newMsgsQueue.size>0)
            messagesAdapter.addToStart(newMsgsQueue.last(), true)
        newMsgsQueue.clear()

        // Updates run after the new messages so that an id added while paused exists in the
        // adapter before it is updated.
        updatedMsgsQueue.forEach {
            messagesAdapter.update(it.id, it)
        }
        updatedMsgsQueue.clear()

    }

    /**
     * Attachments are unique by path, so picking the same file twice keeps one entry. At most 5
     * are held, and only a file added counts toward the 25 MB total. The list and strip are
     * refreshed either way.
     */
    private fun addFile(path: String, smallPath: String?, mediumPath: String?, isDoc: Boolean, fileSize: Long) {
        val file = UploadedFile(path, smallPath, mediumPath, isDoc, false, true, fileSize = fileSize)
        var i = filesAdapter.items.indexOfFirst { it.path == file.path }
        if(i<0) {
            if (filesAdapter.items.size >= 5) {
                Toast.makeText(this, R.string.cannot_add_more_than_5_files, Toast.LENGTH_SHORT).show()
            } else {
                filesAdapter.items.add(file)
                totalFileSize += fileSize
            }
        }
        filesAdapter.notifyDataSetChanged()
        checkUploads()
    }

    /**
     * Up navigation just closes this screen, returning to whatever launched it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Hands this view to the presenter; the recreated flag is passed through unchanged.
     */
    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    /**
     * Builds the adapter at most once and only when senderId is known; it is called from onCreate
     * and again from setUserId.
     */
    private fun initAdapter() {
        if (messagesAdapter == null && senderId != null) {

            // Messages with the image flag map to the image view type and messages with isFile map
            // to the file type; anything else falls back to the text holders.
            val c: MessageHolders.ContentChecker<Message?> =
                    MessageHolders.ContentChecker<Message?> { message, viewType ->
                        if (message == null) {
                            false
                        } else {
                            ((message.image == true && viewType == VIEW_TYPE_CUSTOM_IMAGE_MESSAGE)
                                    || (message.isFile == true && viewType == VIEW_TYPE_CUSTOM_FILE_MESSAGE))
                        }
                    }

            // The adapter compares senderId against each message's author to choose the incoming
            // or the outgoing layout.
            messagesAdapter = CustomMessagesListAdapter(senderId!!, MessageHolders()
                .setIncomingTextConfig(CustomIncomingTextMessageViewHolder::class.java, R.layout.item_custom_incoming_text_message)
                .setOutcomingTextConfig(CustomOutcomingTextMessageViewHolder::class.java, R.layout.item_custom_outcoming_text_message)
                .registerContentType(
                    VIEW_TYPE_CUSTOM_IMAGE_MESSAGE,
                    CustomIncomingImageMessageViewHolder::class.java,
                    R.layout.item_custom_incoming_image_message,
                    CustomOutcomingImageMessageViewHolder::class.java,
                    R.layout.item_custom_outcoming_image_message, c)
                .registerContentType(
                VIEW_TYPE_CUSTOM_FILE_MESSAGE,
                CustomIncomingFileMessageViewHolder::class.java,
                R.layout.item_custom_incoming_file_message,
                CustomOutcomingFileMessageViewHolder::class.java,
                R.layout.item_custom_outcoming_file_message, c), imageLoader)

            messagesAdapter.setLoadMoreListener(this)
            // This activity's format method builds the date headers for the list.
            messagesAdapter.setDateHeadersFormatter(this)

            findViewById<MessagesList>(R.id.messages_list).setAdapter(messagesAdapter)
        }
    }

    /**
     * Returning true lets the input bar clear its text; the presenter reads the staged files
     * through getAttachments.
     */
    override fun onSubmit(input: CharSequence?): Boolean {
        presenter.onSendMessageClicked(input.toString())
        return true
    }

    override fun onAddAttachments() {

        // All three permissions are requested on every tap, and the source dialog opens only when
        // they are all granted.
        TedRx2Permission.with(this)
            .setPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request()
            .subscribe ({ t: TedPermissionResult ->
                if(t.isGranted){
                    SelectTypeOfFileDialog.showWithFileSelection(this) { typeOfFile ->
                        when(typeOfFile.id) {
                            SelectTypeOfFileDialog.SOURCE_CAMERA -> {

                                takephotoWithCamera()
                            }

                            SelectTypeOfFileDialog.SOURCE_FILE -> {

                                try {
                                    // Restricts the document picker to application and text types.
                                    // Of the two action assignments below, the later
                                    // ACTION_OPEN_DOCUMENT is the one sent.
                                    val mimeTypes =
                                        arrayOf( "application/*", "text/*" )
                                    val intent = Intent()
                                    intent.type = "*/*"
                                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                                    intent.action = Intent.ACTION_GET_CONTENT
                                    intent.action = Intent.ACTION_OPEN_DOCUMENT
                                    activityResultLauncherForDocs!!.launch(intent)
                                } catch (e: Exception) {
                                    Log.d("openAttachments", "Exception-------->" + e.message)
                                }
                            }

                            SelectTypeOfFileDialog.SOURCE_MEDIA -> {
                                // Allows up to 5 images; the selection returns through
                                // onActivityResult.
                                FilePickerBuilder.instance
                                    .setMaxCount(5)
                                    .setActivityTheme(R.style.AppTheme_NoActionBar)
                                    .enableCameraSupport(false)
                                    .enableVideoPicker(false)
                                    .enableImagePicker(true)
                                    .pickPhoto(this)
                            }

                            SelectTypeOfFileDialog.SOURCE_VIDEO -> {
                                // Allows a single video; it also returns through onActivityResult.
                                FilePickerBuilder.instance
                                    .setMaxCount(1)
                                    .setActivityTheme(R.style.AppTheme_NoActionBar)
                                    .enableCameraSupport(false)
                                    .enableVideoPicker(true)
                                    .enableImagePicker(false)
                                    .pickPhoto(this)
                            }
                        }

                    }
                } else {
                    Toast.makeText(this, "Permission Denied.",Toast.LENGTH_LONG).show()
                }
            }) {}


    }

    /**
     * Date headers read as localized "today" or "yesterday", and otherwise as day, month and year.
     */
    override fun format(date: Date?): String {
        return if (DateFormatter.isToday(date)) {
            getString(R.string.date_header_today)
        } else if (DateFormatter.isYesterday(date)) {
            getString(R.string.date_header_yesterday)
        } else {
            DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR)
        }
    }

    /**
     * Created in onCreate; checkUploads, addFile and the attachment getters must not run before
     * that.
     */
    lateinit var filesAdapter: AttachmentAdapter
    /**
     * Running byte total of the staged files. addFile adds to it, a confirmed delete subtracts
     * from it, and clearAndHideAttachments resets it to zero.
     */
    internal var totalFileSize: Long = 0L
    /**
     * While attachments are staged, an empty text box gets a single space, so onSubmit hands the
     * presenter that space when only files are sent. The strip is shown only while the list is
     * non-empty.
     */
    internal fun checkUploads() {

        if(filesAdapter.items.size > 0) {
            if (input.getInputEditText().text.toString().length == 0)
                input.getInputEditText().setText(" ")
            findViewById<LinearLayout>(R.id.attachments_container).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.attachments_container).visibility = View.GONE
        }

    }

    /**
     * Empties the list and resets the byte budget before checkUploads hides the strip.
     */
    override fun clearAndHideAttachments() {
        filesAdapter.items.clear()
        totalFileSize = 0L
        checkUploads()
    }

    override fun getAttachments() = filesAdapter.items
    /**
     * Throws if incidentId was never set from the intent.
     */
    override fun getIncidentID() = incidentId!!
    /**
     * senderId must be set before initAdapter, because initAdapter skips building without it.
     */
    override fun setUserId(userId: String) {
        senderId = userId
        initAdapter()
    }

    /**
     * Follows the same queue-or-show rule as the new-message event, but without its 300 ms delay.
     */
    override fun addNewMessage(message: Message) {
        if(resume) {
            messagesAdapter.addToStart(message, true)
        }
        else
            newMsgsQueue.add(message)
    }

    /**
     * While resumed, the message is updated in place. While paused, it is queued and updated on
     * resume.
     */
    override fun setMessageAsSent(messageId: String, message: Message) {
        if(resume) {
            messagesAdapter.update(messageId, message)
        }
        else
            updatedMsgsQueue.add(message)

    }

    /**
     * Replaces the whole list; the true flag makes the adapter reverse the given list before
     * appending it.
     */
    override fun viewHistory(msgs: List<Message>) {
        messagesAdapter.clear()
        messagesAdapter.addToEnd(msgs, true)
    }

    /**
     * One name is shown alone, and two are joined with a comma. Three or more use the string
     * resource with the first two names and the rest as a count; for example, 5 participants gives
     * a count of 3. An empty list leaves the subtitle as it was.
     */
    override fun showParticipants(participants: List<String>) {
        if(participants.size == 1) {
            findViewById<TextView>(R.id.toolbar_incident_chat_subtitle).text = participants[0]
        } else if(participants.size == 2) {
            findViewById<TextView>(R.id.toolbar_incident_chat_subtitle).text = participants[0] + ", " + participants[1]
        } else if(participants.size >= 2) {
            findViewById<TextView>(R.id.toolbar_incident_chat_subtitle).text = getString(R.string.participants, participants[0], participants[1], participants.size - 2)
        }
    }

    override fun showIncidentNumAndStatus(incidentNo: String, closed: Boolean) {
        // The action-bar title is set only when there is no soNo, since the toolbar TextView
        // already shows soNo.
        if(soNo == null) supportActionBar?.title = incidentNo

        // A closed chat hides the input bar and shows the archive label instead; an open one does
        // the reverse.
        input.isEnabled = !closed
        if (closed) {
            input.visibility = View.GONE
            findViewById<TextView>(R.id.archive_chat_tv).visibility = View.VISIBLE
        } else {
            input.visibility = View.VISIBLE
            findViewById<TextView>(R.id.archive_chat_tv).visibility = View.GONE
        }
    }

    /**
     * Disables the send button, the text box and the attachment button, then closes the screen.
     */
    override fun disableChatUi() {
        input.findViewById<ImageButton>(R.id.messageSendButton).isEnabled = false
        input.findViewById<EditText>(R.id.messageInput).isEnabled = false
        input.findViewById<ImageButton>(R.id.attachmentButton).isEnabled = false

        finish()
    }


    /**
     * Names the file from a timestamp in the repository's timezone. createTempFile inserts a
     * unique part between the prefix and ".png", inside the app's external Pictures directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss")
        timeStamp.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

        val imageFileName = "SMART_FE" + timeStamp.format(Date()) + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".png", storageDir)
    }

    private val REQUEST_TAKE_PHOTO_WITH_CAMERA = 2203

    /**
     * Does nothing unless some app can handle image capture. A failed file creation also stops
     * here, before the camera starts.
     */
    internal fun takephotoWithCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(this.packageManager) != null) {

            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (e: IOException) {
                // without a file the camera is not started
            }

            if (photoFile != null) {
                val photoUri: Uri
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                    photoUri = FileProvider.getUriForFile(
                            this, "$packageName.provider", photoFile)

                } else {
                    photoUri = Uri.fromFile(photoFile)
                }
                Log.w("imagez", "if photofil !=null ${photoUri}")
                cameraOutputUri = photoUri
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                this.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO_WITH_CAMERA)

            }

        }
    }

    /**
     * Keeps the dialog in the field so that addHideProgress can dismiss it; addHideProgress must
     * follow a call here, or its !! throws.
     */
    override fun addShowProgress() {
        dialog = ProgressDialog.progressDialog(this)
        dialog!!.show()
    }

    override fun addHideProgress() {
        dialog!!.dismiss()

    }

    /**
     * Shows one fixed failure message, whatever count is passed in.
     */
    override fun showFailedToastMessage(count: Int) {
        Toast.makeText(this, getString(R.string.upload_failed_message), Toast.LENGTH_LONG).show()
    }

}
