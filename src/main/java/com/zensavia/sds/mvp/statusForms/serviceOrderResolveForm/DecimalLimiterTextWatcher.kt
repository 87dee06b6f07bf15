/*
 * Keeps an EditText within a decimal limit: after each edit it passes the text and maxLimit to the
 * activity's decimalLimiter and writes the result back only when it differs.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class DecimalLimiterTextWatcher(private val editText: EditText,
                                         private val activity: ServiceOrderResolveFormActivity,
                                         private val maxLimit: Int): TextWatcher{
    override fun afterTextChanged(p0: Editable?) {
        val inputString = editText.text.toString()
        if (inputString.isEmpty()) return
        val decimalLimitedString = activity.decimalLimiter(inputString, maxLimit)
        // setText calls afterTextChanged again, and that second call stops here once the limited
        // text no longer changes.
        if (decimalLimitedString != inputString){
            editText.setText(decimalLimitedString)
            // Puts the cursor back at the end after the text is replaced.
            editText.setSelection(editText.text.length)
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
