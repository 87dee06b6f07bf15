/*
 * Event asking to open a video by URL, flagged local or remote.
 */
package com.zensavia.sds.mvp.timelinechat

data class OpenVideoEvent(
        val videoUrl : String,
        val local : Boolean
)
