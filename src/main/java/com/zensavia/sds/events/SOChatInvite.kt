package com.zensavia.sds.events

/**
 * Empty class with no fields; only its type carries meaning.
 */
class SOChatInvite()
