// Stand-in for AwesomeValidation (com.basgeekball.awesomevalidation.ValidationStyle), written from
// how this app calls it: the only style the app uses.
package com.basgeekball.awesomevalidation;

/**
 * Only one value, unlike the library's enum, which also has BASIC, COLORATION and UNDERLABEL.
 */
public enum ValidationStyle {
    /** Errors are shown by the TextInputLayout that holds the field. */
    TEXT_INPUT_LAYOUT
}
