package com.zensavia.sds.mvp.manualSignOff

import android.graphics.Bitmap

/**
 * Top-level, so one bitmap is shared process-wide, not per activity instance.
 */
var bitmapimage: Bitmap? = null
