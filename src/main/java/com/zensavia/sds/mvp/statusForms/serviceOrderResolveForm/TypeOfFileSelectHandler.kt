/*
 * Sends the source picked in the type-of-file dialog to a capture or picker flow. Camera is handed
 * to the activity, documents go through the activity's result launcher, and images or video open a
 * FilePickerBuilder picker hosted by the activity. An id that matches no branch does nothing.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.zensavia.sds.R
import com.zensavia.sds.dialogs.SelectTypeOfFileDialog
import com.zensavia.sds.dialogs.TypeOfFile
import droidninja.filepicker.FilePickerBuilder

internal class TypeOfFileSelectHandler(private val activity: ServiceOrderResolveFormActivity): (TypeOfFile) -> Unit {
    override fun invoke(selectedItem: TypeOfFile) {
        when (selectedItem.id){
            SelectTypeOfFileDialog.SOURCE_CAMERA ->{
                activity.takephotoWithCamera()
            }
            SelectTypeOfFileDialog.SOURCE_FILE ->{
                try {
                    val mimeTypes = arrayOf("application/*", "text/*")
                    val intent = Intent()
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    intent.action = Intent.ACTION_GET_CONTENT
                    intent.action = Intent.ACTION_OPEN_DOCUMENT
                    // activityResultLauncherForDocs must be set before this runs; a null launcher
                    // or any other exception here is only logged.
                    activity.activityResultLauncherForDocs!!.launch(intent)
                }catch (e: Exception){
                    Log.d("openAttachments", "Exception-------->" + e.message)
                }

            }
            SelectTypeOfFileDialog.SOURCE_MEDIA ->{
                // Images allow up to five picks and video only one, and both turn off the picker's
                // camera option.
                FilePickerBuilder.getInstance().setMaxCount(5)
                        .setActivityTheme(R.style.AppTheme_NoActionBar)
                        .enableCameraSupport(false)
                        .enableVideoPicker(false)
                        .enableImagePicker(true)
                        .pickPhoto(activity)

            }
            SelectTypeOfFileDialog.SOURCE_VIDEO->{
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setActivityTheme(R.style.AppTheme_NoActionBar)
                        .enableCameraSupport(false)
                        .enableVideoPicker(true)
                        .enableImagePicker(false)
                        .pickPhoto(activity)
            }
        }
    }


}
