/*
 * Holds the user's choices on the service order reassign form in one mutable data class. Every
 * property has a default, so an empty form can be built first and then filled in field by field.
 * Serializable lets the whole form be written out with Java serialization.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm

import java.io.Serializable

/**
 * Equality, hashCode, toString and copy all use these eleven constructor properties, so two forms
 * with the same values compare equal.
 */
data class ServiceOrderReassignForm(var reAssignToServiceDesc :Boolean = false,
                                    var requestTechnicalSupport:Boolean = false,
                                    var followUpToVendor:Boolean = false,
                                    var engineerId:Int = 0,
                                    var engineerName:String = "",
                                    var engineerProfilePic:String = "",
                                    var vendorValue:String = "",
                                    var vendorText:String = "",
                                    var reason: String = "",
                                    var isFollowUp: Boolean = false,
                                    var isVendor: Boolean = false) :Serializable{
}
