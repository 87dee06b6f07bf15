/*
 * Declares the app's Glide module, from which Glide's annotation processor generates its API.
 */
package com.zensavia.sds

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
