/*
 * Shows a dialog that edits three fees (outgoing transport, return transport and lodging) and
 * hands them back through a callback. In onCreate the constructor values are copied into mutable
 * working fields and prefilled into the text fields. Every edit then re-parses the text into those
 * working values. A total label is recomputed from the two transport fees on each change, while
 * lodging is tracked but never added to it. Each field gets a two-decimal limiter and a watcher
 * that keeps the cursor at the end, and only OK passes the working values to the handler.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zensavia.sds.R
import com.zensavia.sds.utils.format
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import timber.log.Timber

/**
 * The three inputs are read only in onCreate, where they are unwrapped with !!, so they must be
 * non-null by the time the dialog is shown.
 */
class SetBillingReturnDialog(context: Context,
                             val transportGoInput : Float? =0F,
                             val transportReturnInput : Float? =0F,
                             val lodgingInput : Float? =0F,
                             val handler: (transportGo : Float,transportRe:Float,lodging :Float) -> Unit) : AppCompatDialog(context) {

    lateinit var date: SDate
    /**
     * All view properties are bound in onCreate, so reading any of them before the dialog is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var OkBtn: Button
    lateinit var CancelBtn: Button
    lateinit var transPortFeeGo : EditText
    lateinit var transPortFeeReturn : EditText
    lateinit var lodgingFee : EditText
    lateinit var transPortFeeTotal : TextView

    //for dialog
    var transportGoInputDialog : Float = 0F
    var transportReturnInputDialog : Float = 0F
    var lodgingInputDialog : Float = 0F


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.billing_return_dialog)

        OkBtn =findViewById(R.id.billing_return_ok)!!
        CancelBtn = findViewById(R.id.billing_return_cancel)!!
        transPortFeeGo = findViewById(R.id.billing_return_transport_go_et)!!
        transPortFeeReturn = findViewById(R.id.billing_return_transport_return_et)!!
        lodgingFee = findViewById(R.id.billing_return_lodging_et)!!
        transPortFeeTotal = findViewById(R.id.billing_return_transport_total_tv)!!

        // Seeding the working values from the inputs means OK returns the originals unchanged if
        // the user edits nothing.
        transportGoInputDialog = transportGoInput!!
        transportReturnInputDialog = transportReturnInput!!
        lodgingInputDialog = lodgingInput!!

        // A zero input leaves its field empty instead of showing a formatted zero, and the working
        // value stays 0 either way.
        if(transportGoInputDialog != 0F) {
            transPortFeeGo.setText(format(transportGoInputDialog,2))
        }
        if(transportReturnInputDialog != 0F) {
            transPortFeeReturn.setText(format(transportReturnInputDialog,2))
        }
        if(lodgingInputDialog != 0F) {
            lodgingFee.setText(format(lodgingInputDialog,2))
        }


        // The total counts only the two transport fees, so 12.5 and 7.25 give 19.75 before
        // formatting to two places.
        transPortFeeTotal.setText(format(transportGoInputDialog.toString().toFloat() + transportReturnInputDialog.toString().toFloat(),2))

        transPortFeeGo.addDecimalLimiter()
        // Each callback moves the selection to the end, so typed or rewritten text keeps the caret
        // after the last character, which is the character decimalLimiter's dropLast(1) removes.
        transPortFeeGo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                transPortFeeGo.setSelection(transPortFeeGo.text.length)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
                transPortFeeGo.setSelection(transPortFeeGo.text.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                transPortFeeGo.setSelection(transPortFeeGo.text.length)
            }
        })
        transPortFeeReturn.addDecimalLimiter()
        transPortFeeReturn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                transPortFeeReturn.setSelection(transPortFeeReturn.text.length)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
                transPortFeeReturn.setSelection(transPortFeeReturn.text.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                transPortFeeReturn.setSelection(transPortFeeReturn.text.length)
            }
        })

        lodgingFee.addDecimalLimiter()
        lodgingFee.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                lodgingFee.setSelection(lodgingFee.text.length)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
                lodgingFee.setSelection(lodgingFee.text.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                lodgingFee.setSelection(lodgingFee.text.length)
            }
        })

        // Re-reads both transport fields on every change, so the total reflects the current pair
        // even when only one field was edited. Empty text counts as 0.
        transPortFeeGo.textChangedListener {
            onTextChanged { charSequence, i, i2, i3 ->

                if(transPortFeeGo.text.toString() == ""){
                    transportGoInputDialog = 0F
                }else{
                    // Text that does not parse as a float keeps the previous value instead of
                    // resetting it.
                    transportGoInputDialog = transPortFeeGo.text.toString().toFloatOrNull() ?: transportGoInputDialog
                }

                if(transPortFeeReturn.text.toString() == ""){
                    transportReturnInputDialog = 0F
                }else{
                    transportReturnInputDialog = transPortFeeReturn.text.toString().toFloat()
                }
                transPortFeeTotal.setText(format(transportGoInputDialog + transportReturnInputDialog,2))


            }
        }

        // Same logic as the outgoing listener, with the roles of the two fields swapped.
        transPortFeeReturn.textChangedListener {
            onTextChanged { charSequence, i, i2, i3 ->

                if(transPortFeeGo.text.toString() == ""){
                    transportGoInputDialog = 0F
                }else{
                    transportGoInputDialog = transPortFeeGo.text.toString().toFloat()
                }

                if(transPortFeeReturn.text.toString() == ""){
                    transportReturnInputDialog = 0F
                }else{
                    transportReturnInputDialog = transPortFeeReturn.text.toString().toFloatOrNull() ?: transportReturnInputDialog
                }
                transPortFeeTotal.setText(format(transportGoInputDialog + transportReturnInputDialog,2))


            }
        }

        // Updates only the lodging working value and leaves the total label untouched.
        lodgingFee.textChangedListener {
            onTextChanged { charSequence, i, i2, i3 ->
                if(lodgingFee.text.toString() == ""){
                    lodgingInputDialog = 0F
                }else{
                    lodgingInputDialog = lodgingFee.text.toString().toFloatOrNull() ?: lodgingInputDialog
                }
            }
        }


        //Ok Button
        OkBtn.setOnClickListener {
            // The handler gets the last parsed values rather than a fresh read of the fields, and
            // it runs before dismiss.
            handler(transportGoInputDialog,transportReturnInputDialog,lodgingInputDialog)
            dismiss()
        }

        //Cancel Button
        CancelBtn.setOnClickListener {
            dismiss()
        }
    }


    companion object {
        /**
         * Builds and shows the dialog in one call. An exception from show() is logged with Timber
         * and swallowed, and the dialog is returned either way, even if it never appeared.
         */
        fun show(context : Context,
                 transportGoInput : Float,
                 transportReturnInput : Float,
                 lodgingInput : Float,
                 handler: (transportGo : Float,transportRe : Float,lodging : Float) -> Unit) : SetBillingReturnDialog {
            val dialog = SetBillingReturnDialog(context,transportGoInput, transportReturnInput, lodgingInput, handler)
            try {
                dialog.show()
            } catch (e: Exception) {
                Timber.w(e)
            }

            return dialog
        }
    }


    /**
     * Runs decimalLimiter after each edit and writes back only when the text changed. That setText
     * re-enters this watcher, but the second pass sees an already-limited string and stops.
     */
    fun EditText.addDecimalLimiter(maxLimit : Int = 2) {
        this.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = this@addDecimalLimiter.text!!.toString()
                // Returning early on empty text also keeps decimalLimiter from reading string[0]
                // of an empty string.
                if (str.isEmpty()) return
                val str2 = decimalLimiter(str,maxLimit)
                if (str2 != str) {
                    this@addDecimalLimiter.setText(str2)
                    val pos = this@addDecimalLimiter.text!!.length
                    // Replacing the text moves the caret, so it is put back at the end.
                    this@addDecimalLimiter.setSelection(pos)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }


    /**
     * A leading dot first gains a 0, so ".5" becomes "0.5". With more than one dot, the last
     * character is dropped, so "1.2." becomes "1.2". Otherwise characters are copied until the one
     * that would exceed maxLimit after the dot, so "3.456" with a limit of 2 becomes "3.45".
     */
    fun EditText.decimalLimiter(string: String, maxLimit: Int) : String {
        val valString = if (string[0] == '.') "0$string" else string
        val input: String
        var str = ""
        var start = false
        var count = 0
        // if more than one decimals
        var dotCount = 0
        for (char in valString) {
            // The contains check is true only for '.', so this loop counts dots.
            if (".".contains(char)) {
                dotCount ++
            }
        }
        if (dotCount > 1) {
            input = valString.dropLast(1)
        } else {
            // keep at most maxLimit digits after the decimal point
            for (char in valString) {
                // start flips at the first dot, and every later character increments count. The
                // loop breaks before appending the character that makes count exceed maxLimit.
                if(char == '.' || start)
                {
                    if(char == '.') {
                        start = true
                    } else {
                        count ++
                        if (count > maxLimit) {
                            break
                        }
                    }
                }
                str += char
            }
            input = str
        }
        return input
    }

}
