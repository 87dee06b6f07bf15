/*
 * Serializable holder for the on-hold reason, empty by default.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm

import java.io.Serializable

data class ServiceOrderOnHoldForm(var reason: String = "") : Serializable
