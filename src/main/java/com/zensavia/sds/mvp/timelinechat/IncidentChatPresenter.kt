/*
 * Runs an incident chat screen: it checks connectivity through the view, asks the model for team
 * members, participants, message history, text and attachment sends and invitations, and passes
 * results to the view on the UI scheduler. Each network method follows one pattern: return if
 * there is no view, show an offline prompt whose retry calls the same method, or else subscribe on
 * the io scheduler through a CallbackWrapper given a lambda that re-runs that method. senderId is
 * the shared state: getMessages sets it, and sending does nothing until it is set. Attachments are
 * uploaded one after another, and a counter drives the progress indicator.
 */
package com.zensavia.sds.mvp.timelinechat

import android.util.Log

import com.zensavia.sds.Application
import com.zensavia.sds.chat_entities_implementation.Message
import com.zensavia.sds.chat_entities_implementation.User
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.ChatData
import com.zensavia.sds.entity.ChatLog
import com.zensavia.sds.entity.MessageResponse
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.toObservable

import java.util.UUID

import javax.inject.Inject

/**
 * view and scheduler are nullable vars, so each method checks view first and then uses view!! when
 * it builds its CallbackWrapper.
 */
class IncidentChatPresenter @Inject constructor(
    override var view: IIncidentChatView?,
    private val model: IIncidentChatModel,
    override var scheduler: SchedulerProvider?
) : IIncidentChatPresenter {


    override var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Set only when messages load in getMessages. Sending builds users with senderId!!, so a send
     * before the history has loaded does nothing.
     */
    var senderId: Int? = null

    /**
     * Fetches the team member list and hands it to the view; errors go to the CallbackWrapper's
     * handling and are then logged.
     */
    override fun loadFETeamMember() {
        if (view == null) return

        // The comparison to false lets the call go ahead only when isOnline() is true. The retry
        // lambda re-enters this method, so connectivity is checked again before anything is
        // subscribed.
        if (view?.isOnline() == false) {
            view?.showOffline {
                loadFETeamMember()
            }
            return
        }

        // The model call runs on the io scheduler and its result is delivered on the ui scheduler;
        // the order of observeOn and subscribeOn here does not change that.
        addDisposable(
            model.getFETeamMember()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<List<BriefEngineer>>(view!!, {
                    loadFETeamMember()
                }) {
                    override fun onSuccess(t: List<BriefEngineer>) {
                        view?.showContent()
                        view?.showFETeamMember(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.d("Errorr", e.toString())
                    }
                })
        )
    }

    override fun attachView(view: IIncidentChatView, created: Boolean) {
        super.attachView(view, created)

        // History loads on first creation and whenever this presenter has none yet (a re-created
        // screen gets a new presenter); chat availability and the incident's read flag are
        // refreshed on every attach.
        if (created || senderId == null){
            getMessages()
        }
        checkChatAvailability()
        // Runs on every attach, including when history is not reloaded.
        model.clearReadFlagForIncident(view.getIncidentID())
    }

    /**
     * A single click can send a text message and every pending attachment; the two parts are sent
     * independently.
     */
    override fun onSendMessageClicked(input: String?) {
        if (view == null || senderId == null) return

        if (view?.isOnline() == false) {
            view?.showOffline {
                onSendMessageClicked(input)
            }
            return
        }

        val incidentId = view!!.getIncidentID()

        // Text part is only sent when the input has non-whitespace content
        if (!input.isNullOrEmpty() && input.trim().isNotEmpty()) {
            // The same gid is the id of the local placeholder and of the confirmed message, so
            // setMessageAsSent can find the placeholder and replace it.
            val gid = UUID.randomUUID().toString()

            val messageData = Message(
                gid,
                User(
                    senderId!!.toString(),
                    Application.component?.repository()?.getUserProfile()?.fullName,
                    null,
                    false,
                    false
                ),
                input
            )
            messageData.sent = false

            // The placeholder's id is passed to the server together with its date flag.
            addDisposable(
                model.sendMsg(incidentId, input, messageData.id, messageData.isShouldDisplayDate)
                    .observeOn(scheduler?.ui())
                    .subscribeOn(scheduler?.io())
                    .doOnSubscribe {
                        view?.addNewMessage(messageData)
                    }.subscribeWith(object : CallbackWrapper<MessageResponse>(view!!, {
                        // The retry re-runs the whole method with the same input, so a new gid and
                        // a new placeholder are created.
                        onSendMessageClicked(input)
                    }) {

                        override fun onSuccess(t: MessageResponse) {
                            // The confirmed message takes the sender name and picture from the
                            // response. shouldDisplay is compared to the string "true", so any
                            // other value, null included, gives false.
                            val msg = Message(
                                gid,
                                User(senderId!!.toString(), t.chatSenderName, t.chatInfoDP, false, false),
                                messageData.text
                            )
                            msg.sent = true
                            msg.createdAt = t.createdAt
                            msg.shouldDisplayDate = t.shouldDisplay == "true"
                            view?.setMessageAsSent(gid, msg)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }
                    })
            )
        }

        // The attachments are copied into a local list, so clearing the view's attachments at the
        // end of the method does not affect the uploads.
        val file = ArrayList<UploadedFile>()

        view?.getAttachments()?.forEach {
            file.add(it)
        }
        // current counts the uploads that have succeeded. With 3 files, the third response makes
        // current 3, which equals totalFile, and the progress indicator is hidden.
        var totalFile = file.size
        var current = 0

        if (totalFile > 0) {
            view?.addShowProgress()
        }


        // One groupId is used as the message id for every attachment sent by this click.
        val groupId = UUID.randomUUID().toString()


        // This is a three-stage pipeline: on ui, build a placeholder for each file; on the
        // uploading scheduler, block on the upload; on ui again, show the confirmed message.
        file.toObservable()
            .observeOn(scheduler?.ui())
            .map {
                Log.d("testooo12345", "im here 1")
                // The placeholder only travels inside the UploadJob; its id and date flag go into
                // the upload request.
                val msg = Message(
                    groupId,
                    User(
                        senderId!!.toString(),
                        Application.component?.repository()?.getUserProfile()?.fullName,
                        Application.component?.repository()?.getUserProfile()?.profilePic,
                        false,
                        false
                    ),
                    it.path ?: ""
                )
                msg.sent = false
                // A file that is not a document is treated as an image.
                msg.setImage(!it.isDoc)
                msg.isFile = it.isDoc
                if (it.path != null)
                    msg.localPath = it.path!!
                UploadJob(it, msg)
            }.observeOn(scheduler?.uploading()) //Thread uploading
            .map {
                Log.d("testooo12345", "im here 2")
                Log.d("MORVEN", "convert it to obs " + it)

                // A null path fails at path!!, which ends the stream in the error handler below.
                val response = model.sendAttachmentMsg(
                    incidentId,
                    it.file.path ?: "",
                    it.file.path!!,
                    if (it.file.isDoc) "file/*" else "image/*",
                    it.msg.id.toString(),
                    it.msg.isShouldDisplayDate
                )
                    .subscribeOn(scheduler?.io()).blockingSingle()
                Log.d("MORVEN", "done from " + it)
                response
            }
            .observeOn(scheduler?.ui())
            .map {
                Log.d("testooo12345", "im here 3")
                // The counter is incremented on the ui scheduler, once for each successful
                // response.
                current++
                Log.d("response File", it.toString())
                val messageData = Message(
                    groupId,
                    User(senderId!!.toString(), it.chatSenderName, it.chatInfoDP, false, false),
                    it.body
                )
                messageData.sent = true
                // "video" and "file" become file attachments pointing at fileLink, and "image"
                // becomes an image. Any other fileType leaves neither set.
                when (it.fileType) {
                    "video", "file" -> {
                        messageData.setImage(false)
                        messageData.file = Message.File(it.fileLink)
                        messageData.isFile = true
                    }
                    "image" -> {
                        messageData.setImage(true)
                        messageData.setImage(Message.Image(it.fileLink))
                        messageData.isFile = false
                    }
                }
                messageData.createdAt = it.createdAt
                // Attachment messages always show the date, unlike text messages, which use the
                // server's flag.
                messageData.shouldDisplayDate = true
                view?.addNewMessage(messageData)

                //create logic to clear progress bar
                if (totalFile == current) {
                    Log.d("testooo12345", "all files sent total : $totalFile , current : $current")
                    view?.addHideProgress()
                } else {
                    Log.d("testooo12345", "total : $totalFile , current : $current")
                }

            }
            .subscribe({}, { throwable ->
                throwable.printStackTrace()
                view?.addHideProgress()
                view?.showFailedToastMessage(current)
            })

        // This runs right after the pipeline is started; the copied list keeps the uploads going.
        view?.clearAndHideAttachments()
    }

    /**
     * Loads the incident's participants, number and status; if this fails, chat input is disabled.
     */
    override fun checkChatAvailability() {
        if (view == null) return

        if (view?.isOnline() == false) {
            view?.showOffline {
                checkChatAvailability()
            }
            return
        }

        addDisposable(
            model.getParticipants(view!!.getIncidentID())
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                }.subscribeWith(object : CallbackWrapper<ChatData>(view!!, {
                    checkChatAvailability()
                }) {

                    override fun onSuccess(t: ChatData) {
                        view?.showParticipants(t.participants)
                        // The second argument is true only when the status is 99 or 5.
                        view?.showIncidentNumAndStatus(
                            t.incidentNo,
                            t.status == 99 || t.status == 5
                        )
                    }

                    // The chat UI is disabled after the wrapper's own error handling has run.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.disableChatUi()
                    }
                })
        )
    }

    /**
     * Loads the chat history and sets senderId, which is what allows messages to be sent.
     */
    override fun getMessages() {
        if (view == null) return

        if (view?.isOnline() == false) {
            view?.showOffline {
                getMessages()
            }
            return
        }

        addDisposable(
            model.getMsgs(view!!.getIncidentID()).observeOn(scheduler?.ui()).subscribeOn(scheduler?.io())
                .doOnSubscribe {
                }.subscribeWith(object : CallbackWrapper<ChatLog>(view!!, {
                    getMessages()
                }) {

                    override fun onSuccess(t: ChatLog) {
                        // Setting senderId here is what later lets onSendMessageClicked go past
                        // its guard.
                        senderId = t.loginId
                        view?.setUserId(senderId!!.toString())
                        view?.viewHistory(t.chatLogs.map {
                            // Service order status bodies are rendered as HTML, so line breaks become <br/>
                            val body = it.body
                            // Titles are matched exactly, so any other title keeps its raw
                            // newlines.
                            if (it.toMessage().title != null && it.toMessage().title == "Service Order Resolved") {
                                it.body = body.replace("\n", "<br/>")
                            }
                            if (it.toMessage().title != null && it.toMessage().title == "Service Order Resolved by Phone") {
                                it.body = body.replace("\n", "<br/>")
                            }
                            if (it.toMessage().title != null && it.toMessage().title == "Service Order Resolved by Remote") {
                                it.body = body.replace("\n", "<br/>")
                            }
                            if (it.toMessage().title != null && it.toMessage().title == "Service Order Resolved by Remote") {
                                it.body = body.replace("\n", "<br/>")
                            }
                            if (it.toMessage().title != null && it.toMessage().title == "Service Order Updated") {
                                it.body = body.replace("\n", "<br/>")
                            }

                            // toMessage is called after the body has been updated, so the
                            // converted message carries the <br/> version.
                            return@map it.toMessage()
                        })
                    }

                    // The CallbackWrapper's super.onError is not called here; the only effect is
                    // that the chat UI is disabled.
                    override fun onError(e: Throwable) {
                        view?.disableChatUi()
                    }
                })
        )
    }


    /**
     * Sends an invitation for the given user, incident and service order, and confirms it through
     * the view when it succeeds.
     */
    override fun inviteIntoChat(userId: Int, incidentId: Int, soId: Int) {
        if (view == null) return

        if (view?.isOnline() == false) {
            view?.showOffline {
                inviteIntoChat(userId, incidentId, soId)
            }
            return
        }

        addDisposable(
            model.sendUserInvitation(userId, incidentId, soId).observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<BasicResponse>(view!!, {
                    inviteIntoChat(userId, incidentId, soId)
                }) {
                    override fun onSuccess(t: BasicResponse) {
                        view?.showContent()
                        // On success, content is shown and the invite confirmation appears;
                        // failures go to the wrapper's handling and are logged.
                        view?.showSuccessInvite()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.d("Errorr", e.toString())
                    }
                })
        )

    }


}
