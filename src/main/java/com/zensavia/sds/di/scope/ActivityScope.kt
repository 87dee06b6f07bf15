package com.zensavia.sds.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

// Scope for objects that live as long as an Activity.
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
