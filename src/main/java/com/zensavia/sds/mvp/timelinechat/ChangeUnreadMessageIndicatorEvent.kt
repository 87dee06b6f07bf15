package com.zensavia.sds.mvp.timelinechat

/**
 * Has no fields; posted when the unread chat counts may have changed.
 */
class ChangeUnreadMessageIndicatorEvent()
