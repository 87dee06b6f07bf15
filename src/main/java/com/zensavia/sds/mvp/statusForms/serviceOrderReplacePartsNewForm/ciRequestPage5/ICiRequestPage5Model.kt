/*
 * Marker type for the page's model; it declares no members.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

interface ICiRequestPage5Model
