/*
 * Tracks one file's paths, document flag, remote and upload status, error text, id and size.
 */
package com.zensavia.sds.entity

import io.reactivex.disposables.Disposable

import java.io.Serializable

/**
 * disposable is marked transient, so Java serialization skips it and it comes back null; id
 * defaults to -1.
 */
data class UploadedFile(var path:String? = null, var smallpath: String? = null, var mediumpath:String? = null, var isDoc:Boolean, var remote:Boolean = false, var uploaded:Boolean =  false, var error:String? = null, @Transient var disposable: Disposable? = null, var id:Int = -1, var fileSize : Long = 0) : Serializable
