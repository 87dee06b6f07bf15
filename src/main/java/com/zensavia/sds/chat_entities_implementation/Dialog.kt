/*
 * Adapts one incident chat to the chat list's ExtendedIDialog interface. Every field comes in
 * through the constructor, and setUnreadCount is the only way to change a value afterwards.
 */
package com.zensavia.sds.chat_entities_implementation

/**
 * One incident chat in the dialogs list; soId and soNo are the service order the incident belongs
 * to.
 */
class Dialog(
        private val id: String,
        private val dialogName: String,
        private val dialogPhoto: String?,
        private val users: List<User>,
        private var lastMessage: Message,
        private var unreadCount: Int,
        private val soId: Int,
        val soNo: String? = null
) : ExtendedIDialog {

    override fun getId(): String = id

    override fun getDialogName(): String = dialogName

    override fun getDialogPhoto(): String? = dialogPhoto

    override fun getUsers(): List<User> = users

    override fun getLastMessage(): Message = lastMessage

    override fun getUnreadCount(): Int = unreadCount

    fun setUnreadCount(unreadCount: Int) {
        this.unreadCount = unreadCount
    }

    /**
     * Exposed as a method because ExtendedIDialog declares it as soId().
     */
    override fun soId(): Int = soId
}
