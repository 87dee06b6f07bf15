/*
 * Uploads a list of attachments to a service order one file at a time and drives the view's
 * progress indicator. Files are emitted in order; each upload runs on the io scheduler while the
 * uploading scheduler blocks for its first response, and results move to the ui scheduler, where a
 * counter hides progress after the last file. Any error ends the stream, so later files are not
 * sent, and the view gets a failure toast with the success count.
 */
package com.zensavia.sds.mvp.soAddAttachment

import android.util.Log

import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.toObservable

import java.util.ArrayList

import javax.inject.Inject

class SOAddAttachmentPresenter @Inject constructor(
        override var view: ISOAddAttachmentView?,
        private val model: ISOAddAttachmentModel,
        override var scheduler: SchedulerProvider?
) : ISOAddAttachmentPresenter {
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()
    override fun soUploadFile(soId: Int, files: List<UploadedFile>) {

        val fileArr: ArrayList<UploadedFile> = arrayListOf()
        files.forEach {
            fileArr.add(it)
        }
        val total = fileArr.size
        var current = 0

        // start uploading and show progressbar
        view?.addShowProgress()
        // With an empty list nothing is emitted, so the second map never runs and addHideProgress
        // is not called from this method.
        fileArr
                .toObservable()
                .observeOn(scheduler?.uploading())
                .map {

                    Log.d("testooo12345", "im here 1")
                    model.uploadFile(soId, it)
                            .subscribeOn(scheduler?.io())
                            .blockingFirst()
                }
                .observeOn(scheduler?.ui())
                .map {
                    current++
                    Log.d("testooo12345", "im here 2")
                    // For three files current reaches 1, 2 and 3, and only the third result hides
                    // the progress.
                    if (total == current) {
                        Log.d("testooo12345", "completed total : $total , current : $current")
                        view?.addHideProgress()
                    } else {
                        Log.d("testooo12345", "incomplete total : $total , current : $current")
                    }
                }
                .subscribe({
                }, {
                    it.printStackTrace()
                    // current counts only the uploads that succeeded before the error. For
                    // example, if the second of three files fails, this passes 1. The toast comes
                    // before addHideProgress, which closes the screen.
                    view?.showFailedToastMessage(current)
                    view?.addHideProgress()
                })
    }
}
