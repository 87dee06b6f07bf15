/*
 * Marker interface for the on-hold form model; it declares no members.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm

interface IServiceOrderOnHoldFormModel
