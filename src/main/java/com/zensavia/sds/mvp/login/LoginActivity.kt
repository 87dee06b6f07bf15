package com.zensavia.sds.mvp.login

/**
 * Top-level. Reading it before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var versionName: String
