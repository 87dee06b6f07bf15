/*
 * Event asking to open an image by URL, flagged local or remote.
 */
package com.zensavia.sds.mvp.timelinechat

data class OpenImageEvent(
        val imageUrl : String,
        val local : Boolean
)
