/*
 * Shows a bottom sheet of upload sources as a three-column grid, where tapping a tile sends the
 * matching TypeOfFile to the caller's handler and closes the sheet. The options list starts with
 * camera, gallery image and gallery video. The companion builders each append one more entry
 * before show(), so onCreate hands all of them to the adapter. Grid positions map directly to
 * indices in options.
 */
package com.zensavia.sds.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zensavia.sds.R

class SelectTypeOfFileDialog(context: Context, val handler: ((TypeOfFile) -> Unit)) : BottomSheetDialog(context) {

    private lateinit var typeOfFilesAdapter: TypeOfFileAdapter
    lateinit var recyclerView: RecyclerView

    /**
     * With three columns these fill the first row, and the entry a builder appends lands at
     * position 3, the first cell of the second row.
     */
    val options = mutableListOf(
        TypeOfFile(SOURCE_CAMERA, R.string.camera_source, R.string.select_upload_type,R.drawable.ic_camera_alt_black_24dp),
        TypeOfFile(SOURCE_MEDIA, R.string.gallery_source, R.string.select_upload_type,R.drawable.ic_collections_black_24dp),
        TypeOfFile(SOURCE_VIDEO, R.string.gallery_video_source, R.string.select_upload_type,R.drawable.ic_baseline_video_library_24)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.type_of_files_dialog)


        recyclerView = findViewById(com.zensavia.ssd.fe.china1.R.id.files_recycler_view)!!

        recyclerView.layoutManager = GridLayoutManager(context, 3)


        typeOfFilesAdapter = TypeOfFileAdapter(context)
        typeOfFilesAdapter.setItems(options)
        // NONE makes tiles act as plain buttons, and the click callback below supplies the tapped
        // position instead of a tracked selection.
        typeOfFilesAdapter.setChoiceMode(ChoiceMode.NONE)
        recyclerView.adapter = typeOfFilesAdapter

        typeOfFilesAdapter.setOnClick(object : ((View, Int) -> Unit) {
            override fun invoke(clickedView: View, clickedAtPosition: Int) {
                // The handler gets the entry before dismissal, so tapping position 2 delivers the
                // SOURCE_VIDEO entry.
                handler(options[clickedAtPosition])
                dismiss()
            }
        })
    }


    companion object {
        /**
         * These codes go in TypeOfFile's first field, and grid order comes from options rather
         * than from them, so SOURCE_VIDEO is 4 but appears third.
         */
        val SOURCE_CAMERA = 0
        val SOURCE_MEDIA = 1
        val SOURCE_PDF = 2
        val SOURCE_FILE = 3
        val SOURCE_VIDEO = 4


        fun show(activity: Activity, handler: ((TypeOfFile) -> Unit)): SelectTypeOfFileDialog {
            return SelectTypeOfFileDialog(activity, handler).also {
                // Adds the SOURCE_PDF entry labelled file_source as the fourth tile.
                it.options.add(TypeOfFile(SOURCE_PDF, R.string.file_source, R.string.select_upload_type,
                        R.drawable.ic_insert_drive_file_black_24dp))
                it.show()
            }
        }

        fun showWithFileSelection(activity: Activity, handler: ((TypeOfFile) -> Unit)): SelectTypeOfFileDialog {
            return SelectTypeOfFileDialog(activity, handler).also {
                // Differs from show only in this entry, SOURCE_FILE labelled choose_file.
                it.options.add(TypeOfFile(SOURCE_FILE, R.string.choose_file, R.string.select_upload_type,
                        R.drawable.ic_insert_drive_file_black_24dp))
                it.show()
            }
        }

    }

}
