/*
 * Lets the user collect up to five attachments for a service order from the camera, documents,
 * images or a video, shows them in a three-column grid, and hands them to the presenter for
 * upload. onCreate wires the views, the picker choices and a document result launcher. Picked
 * items come back through that launcher or through onActivityResult, are checked by type and
 * against a 25 MB running total kept in totalFileSize, and end in addFile, which skips duplicate
 * paths and refuses a sixth item. Camera photos and a single picked image go through the crop
 * screen first, and the cropped result is what gets counted and added.
 */
package com.zensavia.sds.mvp.soAddAttachment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braver.tool.picker.BraverDocPathUtils
import com.esafirm.imagepicker.features.ImagePicker
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.android.material.appbar.AppBarLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.dialogs.SelectTypeOfFileDialog
import com.zensavia.sds.dialogs.TypeOfFile
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.events.ServiceRatingReceived
import com.zensavia.sds.mvp.timelinechat.ProgressDialog
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import com.tedpark.tedpermission.rx2.TedRx2Permission
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import droidninja.filepicker.FilePickerBuilder
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.alert
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SOAddAttachmentActivity : BaseActivity(), ISOAddAttachmentView {

    /**
     * Each of these getters calls bind on every access, so the view is looked up each time it is
     * used rather than once.
     */
    private val toolbar_title: TextView get() = bind(R.id.toolbar_title)
    private val files_recycler_view: RecyclerView get() = bind(R.id.files_recycler_view)
    private val choose_btn: Button get() = bind(R.id.choose_btn)
    private val upload_btn: Button get() = bind(R.id.upload_btn)

    /**
     * Running total in bytes of the attachments counted against the 25 MB limit. Every accepted
     * pick adds its size here and the delete confirmation subtracts it. Items added with the
     * default size of 0 leave it unchanged.
     */
    var totalFileSize : Long = 0
    /**
     * Registered near the end of onCreate. It is only launched from the document choice, which
     * needs a click after onCreate has returned, so it is set by then.
     */
    var activityResultLauncherForDocs: ActivityResultLauncher<Intent>? = null

    /**
     * Assigned in onCreate before anything reads it; checkAddBtn and addFile both depend on it
     * being initialised.
     */
    lateinit var filesAdapter: SOUploadedFileAdapter

    var serviceOrder: SOAddAttachmentForm = SOAddAttachmentForm()
    /**
     * The list the grid displays and the list passed to the presenter on upload. addFile appends
     * to it and the delete handler removes from it; both then call notifyDataSetChanged.
     */
    var filesUpload: MutableList<UploadedFile> = mutableListOf()
    /**
     * Number of grid columns. It is also the divisor for the shared imageSize.
     */
    private val columnNum: Int = 3

    @Inject
    lateinit var presenter: ISOAddAttachmentPresenter

    lateinit var appBar: AppBarLayout

    var soId : Int? = 0
    /**
     * Holds the progress dialog created in addShowProgress, so addHideProgress can dismiss the
     * same instance.
     */
    var dialog: Dialog? = null

    /**
     * Read from the "serviceOrder" extra in onCreate. Its id is used for the upload call and for
     * the event posted when the screen closes.
     */
    private var serviceOrderDetail: ServiceOrderDetailData? = null

    companion object {
        /**
         * Shared across instances and overwritten in onCreate with the screen width divided by
         * columnNum. For example, a 1080-pixel-wide screen gives 1080 / 3 = 360. Until then it
         * stays at 100.
         */
        var imageSize: Int = 100
        val TAG: String = javaClass.simpleName

        /**
         * Starts this screen with the order stored under the "serviceOrder" key, which onCreate
         * reads back with getSerializableExtra.
         */
        fun show(activity: Activity, so: ServiceOrderDetailData) {
            val intent = Intent(activity, SOAddAttachmentActivity::class.java)
            intent.putExtra("serviceOrder", so)
            activity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_so_add_attachment)

        // Injection runs right after the layout is set, so presenter is available before any
        // listener below can reach it.
        DaggerSOAddAttachmentComponent
                .builder()
                .applicationComponent(Application.component)
                .sOAddAttachmentModule(SOAddAttachmentModule(this))
                .build()
                .inject(this)


        // The action bar title is cleared so only the custom toolbar_title text appears, and the
        // up arrow is routed to onSupportNavigateUp.
        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar_title.text = getString(R.string.select_upload_type)
        appBar = bind(R.id.app_bar)



        // The cast is nullable, so a missing extra leaves serviceOrderDetail null rather than
        // failing here.
        serviceOrderDetail = intent.getSerializableExtra("serviceOrder") as ServiceOrderDetailData?

        files_recycler_view.layoutManager = GridLayoutManager(this, columnNum)

        // The item listener reads the clicked view's tag as the UploadedFile. On confirmation it
        // removes the file, subtracts its size from the running total and refreshes the grid.
        // Declining does nothing.
        filesAdapter = SOUploadedFileAdapter(context   = this,
                                                 listener = { it ->

                                                     val uploadedFile: UploadedFile = it.tag as UploadedFile
                                                     // Ask for confirmation before removing the attachment
                                                     alert(getString(R.string.delete_attachment_message), getString(R.string.delete_attachment_title)) {
                                                         positiveButton(android.R.string.yes) { dialog ->
                                                             totalFileSize -= uploadedFile.fileSize
                                                             filesUpload.remove(uploadedFile)
                                                             filesAdapter.notifyDataSetChanged()
                                                         }
                                                         negativeButton(android.R.string.no) { dialog -> }
                                                     }.show()
                                                 },
                                                 retryListener = {})

        // The grid is fed from filesUpload, so later changes to that list appear after
        // notifyDataSetChanged. Single choice mode lets only one cell be selected at a time.
        filesAdapter.items = filesUpload
        filesAdapter.choiceMode = ChoiceMode.SINGLE

        files_recycler_view.adapter = filesAdapter

        // Called whenever the grid recycles an item view, which re-evaluates whether the upload
        // button should be enabled.
        files_recycler_view.setRecyclerListener {
            checkAddBtn()
        }

        choose_btn.setOnClickListener {

            // Storage and camera permissions are requested together, and nothing is offered until
            // all are granted. On denial a toast lists the denied permissions. The error callback
            // of the subscription is empty, so a failed request shows nothing.
            TedRx2Permission.with(this)
                    .setRationaleTitle(R.string.rationale_title)
                    .setRationaleMessage(R.string.rationale_message_storage)
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                    .request()
                    .subscribe(
                            { tedPermissionResult ->
                                if (tedPermissionResult.isGranted) {
                                    // The dialog reports the chosen source through typeOfFile.id.
                                    // Each branch starts a different picker, and each result comes
                                    // back either to the document launcher or to onActivityResult.
                                    SelectTypeOfFileDialog.showWithFileSelection(this) { typeOfFile: TypeOfFile ->

                                        when (typeOfFile.id) {
                                            // The photo is saved to a file, then cropped, and only
                                            // the cropped image is added.
                                            SelectTypeOfFileDialog.SOURCE_CAMERA -> {

                                                takephotoWithCamera()
                                            }
                                            SelectTypeOfFileDialog.SOURCE_FILE -> {

                                                try {
                                                    val mimeTypes = arrayOf("application/*", "text/*")
                                                    val intent = Intent()
                                                    intent.type = "*/*"
                                                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                                                    intent.action = Intent.ACTION_GET_CONTENT

                                                    // This assignment replaces ACTION_GET_CONTENT set
                                                    // just above, so the intent is launched as
                                                    // ACTION_OPEN_DOCUMENT.
                                                    intent.action = Intent.ACTION_OPEN_DOCUMENT

                                                    activityResultLauncherForDocs!!.launch(intent)

                                                } catch (e: Exception) {
                                                    Log.d("openAttachments", "Exception-------->" + e.message)
                                                }

                                            }
                                            SelectTypeOfFileDialog.SOURCE_MEDIA -> {
                                                // The image picker allows up to 5 photos. With more
                                                // than one, each is added directly; with exactly
                                                // one, it goes to the cropper first.
                                                FilePickerBuilder.instance
                                                        .setMaxCount(5)
                                                        .setActivityTheme(R.style.AppTheme_NoActionBar)
                                                        .enableCameraSupport(false)
                                                        .enableVideoPicker(false)
                                                        .enableImagePicker(true)
                                                        .pickPhoto(this)
                                            }
                                            SelectTypeOfFileDialog.SOURCE_VIDEO -> {
                                                // The video picker allows a single item, which is
                                                // added without cropping.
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
                                    Toast.makeText(this,
                                            "Permission Denied\n" + tedPermissionResult.deniedPermissions.toString(),
                                            Toast.LENGTH_SHORT).show()
                                }
                            }
                    ) { throwable -> }
        }

        // Screen width in pixels divided by the column count gives the cell size stored in the
        // shared imageSize.
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        imageSize = width / columnNum

        upload_btn.setOnClickListener {

            // Copies the order id into the form before the upload. The presenter call itself
            // passes the id and the file list directly.
            serviceOrder.soId = serviceOrderDetail?.id

            Log.d("uploadForm", filesUpload.toString())

            // serviceOrderDetail must be non-null here because of the !!. That holds when the
            // screen is opened through show with an order.
            presenter.soUploadFile(serviceOrderDetail!!.id,filesUpload)
        }

        // Sets the initial button state. With an empty list it starts disabled.
        checkAddBtn();

        // Registered in onCreate, as registerForActivityResult requires, before the activity is
        // started. Cancelled picks and results without data are ignored.
        activityResultLauncherForDocs = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if(result.data != null) {
                    try {
                        Log.d("multifile", "" + result.data!!.clipData?.itemCount + " " + result.data!!.clipData?.getItemAt(0)?.getUri())
                        // A multi-select result carries clipData, and each of its items is
                        // processed. A single pick has no clipData, so the else branch reads the
                        // lone URI from data.
                        val iterable = if (result.data!!.clipData != null) result.data!!.clipData
                        else null
                        if (iterable != null) {
                            for (i in 0..iterable.itemCount - 1) {
                                val fileUri = result.data!!.clipData?.getItemAt(i)?.getUri()

                                // Resolves the picked content URI to a filesystem path. The size
                                // then comes from File.length, which is 0 for a path that does not
                                // exist.
                                tempFileAbsolutePath =
                                    BraverDocPathUtils.getSourceDocPath(this@SOAddAttachmentActivity, fileUri!!).toString()

                                Log.d("multifile2", tempFileAbsolutePath)

                                val doc = File(tempFileAbsolutePath)
                                val file_size = doc.length()

                                // The extension test is a substring match on the whole path. A
                                // path ending in ".docx", for example, already passes on ".doc".
                                if (tempFileAbsolutePath.contains(".xls") || tempFileAbsolutePath.contains(
                                        ".xlsx"
                                    ) ||
                                    tempFileAbsolutePath.contains(".csv") || tempFileAbsolutePath.contains(
                                        ".ppt"
                                    ) ||
                                    tempFileAbsolutePath.contains(".pptx") || tempFileAbsolutePath.contains(
                                        ".txt"
                                    ) ||
                                    tempFileAbsolutePath.contains(".doc") || tempFileAbsolutePath.contains(
                                        ".docx"
                                    ) ||
                                    tempFileAbsolutePath.contains(".rtf") || tempFileAbsolutePath.contains(
                                        ".zip"
                                    ) ||
                                    tempFileAbsolutePath.contains(".pdf")
                                ) {

                                    // The limit is 25 * 1024 * 1024 = 26,214,400 bytes across all
                                    // counted files. For example, with 20 MB (20,971,520) already
                                    // counted, a 6 MB file (6,291,456) makes 27,262,976, so it is
                                    // refused with a toast and the total is unchanged.
                                    if (totalFileSize + file_size > 25 * 1024 * 1024) {

                                        Toast.makeText(
                                            this,
                                            getString(R.string.selected_files_not_more_than_25mb),
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    } else {

                                        // The total is raised before addFile runs, and addFile
                                        // does not undo it if it skips the file.
                                        totalFileSize += file_size
                                        addFile(tempFileAbsolutePath, true,file_size)
                                    }

                                } else {
                                    Toast.makeText(this, getString(R.string.non_supported_file_type), Toast.LENGTH_SHORT)
                                        .show()

                                }
                            }
                        } else {

                            // Single-pick case: both the intent data and its URI are forced
                            // non-null. A failure there, like any other exception in this block,
                            // is caught and only logged.
                            val fileUri = result.data!!.data!!
                            tempFileAbsolutePath = BraverDocPathUtils.getSourceDocPath(this@SOAddAttachmentActivity, fileUri).toString()

                            Log.d("multifile2", tempFileAbsolutePath)

                            val doc = File(tempFileAbsolutePath)
                            val file_size = doc.length()

                            // Same extension list and 25 MB check as the multi-select loop above,
                            // applied to the one picked document.
                            if (tempFileAbsolutePath.contains(".xls") || tempFileAbsolutePath.contains(
                                    ".xlsx"
                                ) ||
                                tempFileAbsolutePath.contains(".csv") || tempFileAbsolutePath.contains(
                                    ".ppt"
                                ) ||
                                tempFileAbsolutePath.contains(".pptx") || tempFileAbsolutePath.contains(
                                    ".txt"
                                ) ||
                                tempFileAbsolutePath.contains(".doc") || tempFileAbsolutePath.contains(
                                    ".docx"
                                ) ||
                                tempFileAbsolutePath.contains(".rtf") || tempFileAbsolutePath.contains(
                                    ".zip"
                                ) ||
                                tempFileAbsolutePath.contains(".pdf")
                            ) {

                                if (totalFileSize + file_size > 25 * 1024 * 1024) {

                                    Toast.makeText(
                                        this,
                                        getString(R.string.selected_files_not_more_than_25mb),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                } else {

                                    totalFileSize += file_size
                                    addFile(tempFileAbsolutePath, true,file_size)
                                }

                            } else {
                                Toast.makeText(this, getString(R.string.non_supported_file_type), Toast.LENGTH_SHORT)
                                    .show()

                            }
                        }
                    } catch (e: Exception) {
                        // Any failure in resolving paths or reading sizes ends processing of this
                        // result. Files already added earlier in the loop stay in the list.
                        Log.d("Docs", "Exception-------->" + e.message);
                    }
                }
            }
        }

    }

    /**
     * Enables the upload button only when the grid has at least one item. An empty grid gets the
     * disabled look: 0.75 alpha and the disabled background.
     */
    private fun checkAddBtn() {

        val error = if (filesAdapter.itemCount == 0) {
            Log.d("testooo12345", "error is true : " + filesAdapter.itemCount)
            true
        } else {
            Log.d("testooo12345", "error is false : " + filesAdapter.itemCount)
            false
        }

        if (error) {
            upload_btn.disableIt()
            upload_btn.alpha = 0.75f
            upload_btn.setBackgroundResource(R.drawable.circle_button_disable)
        } else {
            upload_btn.enableIt()
            upload_btn.alpha = 1f
            upload_btn.setBackgroundResource(R.drawable.circle_button)
        }
    }

    /**
     * Keeps the dialog in the field so addHideProgress can dismiss it. addHideProgress relies on
     * this having run first.
     */
    override fun addShowProgress() {
        dialog = ProgressDialog.progressDialog(this)
        dialog!!.show()
    }

    /**
     * Dismisses the progress dialog, posts ServiceRatingReceived with the order id on the default
     * EventBus, and closes the screen.
     */
    override fun addHideProgress() {
        dialog!!.dismiss()
        EventBus.getDefault().post(ServiceRatingReceived(serviceOrderDetail!!.id))
        finish()
    }

    override fun attachPresenter(recreated: Boolean) {
        // Both presenter hooks just forward to the injected presenter, passing this activity as
        // the view.
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    /**
     * The count argument is not used; the same generic failure message is shown every time.
     */
    override fun showFailedToastMessage(count: Int) {
        Toast.makeText(this, getString(R.string.upload_failed_message),
                Toast.LENGTH_LONG).show()
    }

    /**
     * Request code that lets onActivityResult tell the camera result apart from the other results.
     */
    internal val REQUEST_TAKE_PHOTO_WITH_CAMERA: Int = 2203

    /**
     * Starts only if some app can handle the capture intent and the target file could be created.
     * An IOException from createImageFile silently skips the launch.
     */
    fun takephotoWithCamera() {

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                val photoURI: Uri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(
                            this,
                            packageName.toString() + ".provider",
                            photoFile
                    )
                } else {
                    Uri.fromFile(photoFile)
                }

                Log.w("imagez", "if photofil !=null " + photoURI)

                // Kept in a field because the camera result intent does not carry the output
                // location, and the camera branch of onActivityResult needs it to start the crop.
                cameraOutputUri = photoURI
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, REQUEST_TAKE_PHOTO_WITH_CAMERA)
            }
        }
    }

    /**
     * Scratch field written by the document launcher for each picked file, just before that file's
     * size and type are checked.
     */
    private var tempFileAbsolutePath: String = ""

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // createTempFile adds a unique sequence between this prefix and the ".png" suffix. The
        // file goes in the app-specific external pictures directory.
        val imageFileName = "SMART_DEALER${timeStamp}_"

        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
                imageFileName,  /* prefix */".png",  /* suffix */
                storageDir /* directory */
        )
    }

    /**
     * Content URIs ask the content resolver for their type. Other URIs derive it from the
     * lowercased file extension. Either way the result may be null when the type is unknown.
     */
    fun getMimeType(uri: Uri): String? {
        var mimeType: String? = null
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = applicationContext.contentResolver
            mimeType = cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap
                    .getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.lowercase(Locale.ROOT)
            )
        }
        return mimeType
    }

    /**
     * Looks up the MediaStore DATA column for the URI and returns the path in the first row. This
     * path is what gets stored for picked images and videos.
     */
    fun getMediaFilePath(uri: Uri?): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor = managedQuery(uri, projection, null, null, null)
        startManagingCursor(cursor)
        val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }
    /**
     * Set by takephotoWithCamera and read when the camera result arrives.
     */
    internal var cameraOutputUri: Uri? = null;
    @SuppressLint("StringFormatInvalid")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results from ImagePicker are handled first and the method returns, so they never reach
        // the request-code checks below. These images are added with the default size of 0, so
        // they do not count toward totalFileSize.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Get a list of picked images
            val images = ImagePicker.getImages(data)

            for (image in images) {
                Log.d("imageSize", images.size.toString())
                if (images.size< 5000){
                    addFile(image.path, false)


                }else{
                    Toast.makeText(this, "Selected files should not be more than 15 MB", Toast.LENGTH_LONG)
                        .show()
                }
            }

            return
        }

        // From here on, cancelled or failed results from the cropper, camera and media picker are
        // all dropped.
        if (resultCode != RESULT_OK) return

        // The cropped image's file path is taken from the result URI, and its size from
        // File.length. That size is checked against the same 25 MB total as every other source.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            @Suppress("DEPRECATION")
            val result = CropImage.getActivityResult(data)

            if (resultCode == RESULT_OK) {

                var crop_imgFile = File(result.uri.path)
                var crop_file_size = crop_imgFile.length();

                if (totalFileSize + crop_file_size > 25 * 1024 * 1024) {
                    Toast.makeText(this, getString(R.string.selected_files_not_more_than_25mb),
                        Toast.LENGTH_LONG).show()

                } else {
                    totalFileSize += crop_file_size

                    addFile(result.uri.path, false, crop_file_size)

                }

                Log.w("imagez", "crop image activity " + result.uri.path)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO_WITH_CAMERA) {
            Log.w("imagez", " " + cameraOutputUri)

            // The captured photo goes straight to the cropper with guidelines on, zero initial
            // padding so the crop window starts at the full image, and compression quality 50. The
            // cropped file comes back through the crop branch above.
            CropImage.activity(cameraOutputUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setInitialCropWindowPaddingRatio(0f)
                .setGuidelinesColor(Color.parseColor("#A9A9A9"))
                .setOutputCompressQuality(50)
                .start(this);

        } else if (requestCode == 233) {
            // The picked URIs are read from the "SELECTED_PHOTOS" extra. A null list skips both
            // loops, since forEach is never called.
            val fileList: ArrayList<Uri>? = data?.getParcelableArrayListExtra("SELECTED_PHOTOS")

            // More than one item: every image and video is added directly after the size check.
            // One item: an image goes to the cropper instead.
            if ((fileList?.size ?: 0) > 1) {
                fileList?.forEach { fileUri ->

                    val filetype = getMimeType(fileUri)
                    val doc = getMediaFilePath(fileUri)

                    // Size is read from the content resolver's descriptor, which is closed right
                    // after. The path stored for upload comes from getMediaFilePath.
                    val fileDescriptor: AssetFileDescriptor? =
                        this.contentResolver.openAssetFileDescriptor(fileUri, "r")
                    val file_size = fileDescriptor!!.length
                    fileDescriptor.close();

                    // MIME types are matched by substring, so "image/jpeg" passes on "jpeg". The
                    // infix or evaluates both sides but gives the same result as ||.
                    if (filetype!!.contains("jpg") || filetype!!.contains("jpeg") or filetype!!.contains(
                            "gif"
                        ) || filetype!!.contains("png")) {

                        if (totalFileSize + file_size > 25 * 1024 * 1024) {
                            Toast.makeText(
                                this,
                                getString(R.string.selected_files_not_more_than_25mb),
                                Toast.LENGTH_LONG
                            ).show()

                        } else {

                            totalFileSize += file_size


                            addFile(doc, false, file_size)

                        }

                    } else if (filetype.contains("mp4") || filetype.contains("3gp") || filetype.contains(
                            "webm"
                        ) || filetype.contains("mkv")
                    ) {

                        if (totalFileSize + file_size > (25 * 1024 * 1024)) {
                            Toast.makeText(
                                this,
                                getString(R.string.selected_files_not_more_than_25mb),
                                Toast.LENGTH_LONG
                            ).show()

                        } else {

                            totalFileSize += file_size

                            addFile(doc, false, file_size)

                        }

                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.non_supported_file_type),
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                }

            } else {

                // Single-item case. The size and path are computed before the type check, but the
                // image branch below does not use them.
                fileList?.forEach { fileUri ->
                    val filetype = getMimeType(fileUri)
                    val doc = getMediaFilePath(fileUri)

                    val fileDescriptor = this.contentResolver.openAssetFileDescriptor(fileUri, "r")
                    val file_size = fileDescriptor!!.length
                    fileDescriptor.close();

                    if (filetype!!.contains("jpg") || filetype!!.contains("jpeg") or filetype!!.contains(
                            "gif"
                        ) || filetype!!.contains("png")
                    ) {

                        // The image is not added here. Adding happens when the crop result comes
                        // back, and the cropped file's size is counted at that point.
                        val mCropImage = CropImage.activity(fileUri)

                        mCropImage
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setInitialCropWindowPaddingRatio(0f)
                            .setGuidelinesColor(Color.parseColor("#A9A9A9"))
                            .setOutputCompressQuality(50)
                            .start(this)

                    } else if (filetype.contains("mp4") || filetype.contains("3gp") || filetype.contains(
                            "webm"
                        ) || filetype.contains("mkv")
                    ) {

                        // Videos skip cropping and are counted and added immediately, like in the
                        // multi-item branch.
                        if (totalFileSize + file_size > 25 * 1024 * 1024) {
                            Toast.makeText(
                                this,
                                getString(R.string.selected_files_not_more_than_25mb),
                                Toast.LENGTH_LONG
                            ).show()

                        } else {

                            totalFileSize += file_size

                            addFile(doc, false, file_size)

                        }
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.non_supported_file_type),
                            Toast.LENGTH_SHORT
                        ).show()

                        // After the unsupported-type toast, the screen also closes.
                        finish()
                    }
                }

            }
        }

    }

    /**
     * The toolbar up arrow closes the screen without uploading anything.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Central entry point for every picker. A path already in the grid is skipped, and nothing new
     * is added once the grid holds 5 items.
     */
    private fun addFile(path: String?, isDoc: Boolean, fileSize: Long = 0) {

        val uploadedFile = UploadedFile(
                path = path,
                isDoc = isDoc,
                fileSize = fileSize
        )

        // Duplicates are detected by exact path equality. A null path matches an existing null
        // path.
        var foundIdx = -1
        for (idx in 0 until filesAdapter.items.size) {
            if (filesAdapter.items[idx].path == path) {
                foundIdx = idx
                break
            }
        }

        if ( foundIdx < 0) {

            // The 5-item cap is checked against the adapter's list, while the new file is appended
            // to filesUpload, the list the grid displays.
            if (filesAdapter.items.size >= 5) {
                val toast = Toast.makeText(this, R.string.cannot_add_more_than_5_files, Toast.LENGTH_SHORT)
                toast.show()
            } else {
                filesUpload.add(uploadedFile)

                checkAddBtn();
            }
        }
        // Runs whether or not a file was added, so the grid is refreshed even after a duplicate or
        // a refused add.
        filesAdapter.notifyDataSetChanged()
    }
}
