/*
 * Shows the list of chat dialogs and opens an incident chat when one is tapped. onViewCreated
 * builds the Dagger component to inject the presenter, sets up the chatkit adapter and registers
 * on EventBus. The presenter hands dialogs back through setDialogs. Unread-indicator and
 * system-message events trigger a silent refresh through the presenter, and the fragment also
 * formats the dialog dates.
 */
package com.zensavia.sds.mvp.timeline

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.stfalcon.chatkit.dialogs.DialogsList
import com.stfalcon.chatkit.dialogs.DialogsListAdapter
import com.stfalcon.chatkit.utils.DateFormatter
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseDialogsFragment
import com.zensavia.sds.chat_entities_implementation.Dialog
import com.zensavia.sds.mvp.timelinechat.ChangeUnreadMessageIndicatorEvent
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity
import com.zensavia.sds.mvp.timelinechat.NewSystemMessageEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimelineFragment : BaseDialogsFragment(), ITimelineView, DateFormatter.Formatter {
    override fun getCreateView(): Int = R.layout.fragment_timeline
    @Inject
    lateinit var presenter: ITimelinePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes first because presenter is lateinit, so any use of it before this point
        // would throw.
        DaggerTimelineComponent.builder()
            .applicationComponent(Application.getComponent())
            .timelineModule(TimelineModule(this))
            .build()
            .inject(this)
        initAdapter()

        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in onViewCreated. The destroyed view stops receiving
        // events, and a recreated view can register again, since EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().unregister(this)
    }

    public override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this,true)
    }

    public override fun deattachPresenter() {
        presenter.deattachView()
    }

    override fun onDialogClick(dialog: Dialog?) {
        // dialog?.soId()!! throws when dialog is null. A null soNo falls back to dialogName for
        // the title.
        activity?.also {
            // Passes the dialog's SO number, which the chat compares with pushed SO numbers.
            IncidentChatActivity.showIncidentChat(it, "${dialog?.id}", "${dialog?.id}","${dialog?.soNo ?: dialog?.dialogName}", dialog?.soId()!!)
        }

    }

    private fun initAdapter() {
        dialogsAdapter = DialogsListAdapter(R.layout.custom_item_dialog, imageLoader)
        dialogsAdapter!!.setOnDialogClickListener(this)
        dialogsAdapter!!.setOnDialogLongClickListener(this)
        dialogsAdapter!!.setDatesFormatter(this)
       // The fragment's view exists once onViewCreated runs; the !! throws if the layout has no
       // dialogsList.
       view?.findViewById<DialogsList>(R.id.dialogsList)!!.setAdapter(dialogsAdapter!!, false)
    }

    override fun setDialogs(dialogs: List<Dialog>) {
        dialogsAdapter!!.setItems(dialogs)
        dialogsAdapter!!.notifyDataSetChanged()
        // An empty list shows the no-chat text; the !! requires that view to be in the layout.
        if(dialogs.size == 0){
            view?.findViewById<TextView>(R.id.no_chat_tv)!!.visibility = View.VISIBLE
        }
        else{
            view?.findViewById<TextView>(R.id.no_chat_tv)!!.visibility = View.GONE
        }
    }

    /**
     * A new formatter is built on each call, set to the repository's timezone. Yesterday shows the
     * localized label, and any other date shows only HH:mm, so 14:05 three days ago prints
     * '14:05'.
     */
    override fun format(date: Date?): String {
        val timeFormatter = SimpleDateFormat("HH:mm")
        timeFormatter.timeZone = TimeZone.getTimeZone(Application.getComponent()?.repository()?.timezoneString)
        return if (DateFormatter.isYesterday(date)){
            getString(R.string.date_header_yesterday)
        } else {
            timeFormatter.format(date).toString()
        }
    }

    // Refresh dialog list when the unread message indicator changes
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeUnreadMessageIndicatorEvent){
        presenter.refreshDialogs(true)
    }
    // Refresh dialog list on a new system message
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewSystemMessageEvent){
        presenter.refreshDialogs(true)
    }
}
