/*
 * Shows a dialog with five numeric fields for outbound and return mileage, outbound and return
 * fees, and a lodging fee, and keeps running totals on screen as the user types. onCreate binds
 * the views and fills the outbound fields from the constructor values. It then attaches three
 * things to each field: a limiter that trims the text, a watcher that keeps the cursor at the end,
 * and a listener that parses the text into a matching property. Those parsed properties are the
 * shared state: the totals read them on every change, and the OK button passes all five to handler
 * before closing. Callers go through the companion show, which builds the dialog and displays it.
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
 * mileage2Go and go2Fee prefill the outbound fields. handler receives outbound mileage, outbound
 * fee, return mileage, return fee and lodging fee, in that order.
 */
class SetReturnMilageTollDialog(
    context: Context,
    val mileage2Go: Int? = 0,
    val go2Fee: Float? = 0f,
    val handler: (Int, Float, Int, Float, Float) -> Unit
): AppCompatDialog(context)   {

    lateinit var OkBtn: Button
    lateinit var CancelBtn: Button
    internal lateinit var mileageGo: EditText
    /**
     * Each of these properties holds the last parsed value of its field and starts at zero. The
     * text listeners in onCreate overwrite them, and OK reads them.
     */
    var mileage2GoInputDialog: Int = 0

    internal lateinit var goFee: EditText
    var goFeeInputDialog : Float = 0f

    internal lateinit var mileageReturn: EditText
    var mileage2ReturnInputDialog = 0

    internal lateinit var returnFee: EditText
    var returnFeeInputDialog = 0f

    internal lateinit var lodgingFee: EditText
    var  lodgingFeeInputDialog = 0f


    internal lateinit var totalMileage: TextView

    internal lateinit var totalFee: TextView

    lateinit var date : SDate

    /**
     * After each edit, passes the text through decimalLimiter and writes the result back only when
     * it differs, then moves the cursor to the end. The setText call runs afterTextChanged again,
     * but the second pass finds nothing to change, so it stops.
     */
    fun EditText.addDecimalLimiter(maxLimit: Int = 2) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = this@addDecimalLimiter.text.toString()
                if (str.isEmpty()) return
                val str2 = decimalLimiter(str, maxLimit)

                if (str2 != str) {
                    this@addDecimalLimiter.setText(str2)
                    this@addDecimalLimiter.setSelection(this@addDecimalLimiter.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Works like addDecimalLimiter but defaults to zero digits after the dot, so a typed "12.5"
     * becomes "12.": the dot itself is kept and the 5 is cut.
     */
    fun EditText.addWholeNumberLimiter(maxLimit: Int = 0) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = this@addWholeNumberLimiter.text.toString()
                if (str.isEmpty()) return
                val str2 = decimalLimiter(str, maxLimit)

                if (str2 != str) {
                    this@addWholeNumberLimiter.setText(str2)
                    this@addWholeNumberLimiter.setSelection(this@addWholeNumberLimiter.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Puts "0" in front of a leading dot, drops the last character when there is a second dot, and
     * otherwise copies characters until more than maxLimit digits follow the dot. With maxLimit 2,
     * "12.345" returns "12.34" and ".5" returns "0.5". The text must not be empty, because str[0]
     * is read first.
     */
    fun EditText.decimalLimiter(string: String, maxLimit: Int): String {
        var str = string
        if (str[0] == '.') str = "0" + str
        val max = str.length
        var count = 0
        var str2 = ""
        for (c in str) {
            if (".".contains(c)) count ++
        }
        // The cursor watchers keep typing at the end, so with "1.2." the last character is the
        // newly typed dot, and dropping it gives back "1.2".
        if (count > 1) return str.dropLast(1)

            var trigger = false
            var afterDot = 0

        for (i in 0 until max) {
                val c = str[i]
                // trigger turns on at the dot, and every character after it counts toward
                // afterDot.
                if (c == '.' || trigger) {
                    if (c == '.') trigger = true
                    else {
                        afterDot++
                        if (afterDot > maxLimit) return str2
                    }
                }
                str2 += c

        }
        return str2

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.milage_return_dialog)

        OkBtn = findViewById(R.id.mileage_return_ok)!!

        CancelBtn = findViewById(R.id.mileage_return_cancel)!!

        mileageGo = findViewById(R.id.mileage_go_et)!!
        goFee = findViewById(R.id.go_fee_et)!!
        mileageReturn = findViewById(R.id.mileage_return_et)!!
        returnFee = findViewById(R.id.return_fee_et)!!
        totalMileage = findViewById(R.id.total_mileage_tv)!!
        totalFee = findViewById(R.id.total_fee_tv)!!
        lodgingFee = findViewById(R.id.lodging_fee_et)!!

        // A null starting value (blank or non-numeric text on the screen) counts as zero.
        mileage2GoInputDialog = mileage2Go ?: 0
        goFeeInputDialog = go2Fee ?: 0f

        // These setText calls run before any watcher is attached, so the prefilled text is neither
        // limited nor parsed again. A zero value leaves the field blank.
        if(mileage2GoInputDialog !=0) mileageGo.setText("$mileage2GoInputDialog")

        if (goFeeInputDialog != 0f) goFee!!.setText(goFeeInputDialog.format(2))


        // The return values are still zero here, so the first totals show only the outbound
        // mileage and fee.
        totalMileage.setText((mileage2GoInputDialog.toString().toFloat() + mileage2ReturnInputDialog.toString().toFloat()).format(0))
        totalFee.setText((goFeeInputDialog + returnFeeInputDialog).format(2))

        // Each field gets its limiter first, its cursor watcher second and its parsing listener
        // last. When the limiter rewrites the text, the listeners run again, so the totals end up
        // using the trimmed value.
        mileageReturn.addWholeNumberLimiter()

        // Moves the cursor to the end in all three phases so that new characters are added at the
        // end, which the limiter's drop-last and cut-off steps rely on.
        mileageReturn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {


                mileageReturn.apply {
                    setSelection(text.length)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


                mileageReturn.apply {
                    setSelection(text.length)
                }

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


                mileageReturn.apply {
                    setSelection(text.length)
                }
            }

        })


        returnFee.addDecimalLimiter()

        returnFee.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {


                returnFee.apply {
                    setSelection(text.length)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


                returnFee.apply {
                    setSelection(text.length)
                }

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                returnFee.apply {
                    setSelection(text.length)
                }
            }
        })


        mileageGo.addWholeNumberLimiter()
        mileageGo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {


                mileageGo.apply {
                    setSelection(text.length)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


                mileageGo.apply {
                    setSelection(text.length)
                }

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


                mileageGo.apply {
                    setSelection(text.length)
                }
            }

        })

        goFee.addDecimalLimiter()


        goFee.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                goFee.apply {
                    setSelection(text.length)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                goFee.apply {
                    setSelection(text.length)
                }

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                goFee.apply {
                    setSelection(text.length)
                }
            }
        })

        lodgingFee.addDecimalLimiter()


        lodgingFee.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                lodgingFee.apply {
                    setSelection(text.length)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                lodgingFee.apply {
                    setSelection(text.length)
                }

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                lodgingFee.apply {
                    setSelection(text.length)
                }
            }
        })

        // Blank or non-numeric text counts as zero. Parsing through Float and then toInt lets a
        // trailing dot, as in "12.", still give 12.
        mileageReturn?.textChangedListener {
            onTextChanged { charSequence, start, before, count ->
               if(mileageReturn.text.toString() == "") mileage2ReturnInputDialog = 0 else mileage2ReturnInputDialog = mileageReturn.text.toString().toFloatOrNull()?.toInt() ?: 0
                totalMileage.setText((mileage2GoInputDialog + mileage2ReturnInputDialog).toString())

            }
        }
        // The fee total adds only the outbound and return fees.
        returnFee!!.textChangedListener  {
            onTextChanged { charSequence, start, before, count ->

                if(returnFee.text.toString() == "") returnFeeInputDialog = 0f else returnFeeInputDialog = returnFee.text.toString().toFloatOrNull() ?: 0f
                totalFee.setText((goFeeInputDialog + returnFeeInputDialog).format(2))
            }
        }

        mileageGo!!.textChangedListener {

            onTextChanged { charSequence, start, before, count ->
                if(mileageGo.text.toString() == "") mileage2GoInputDialog = 0 else mileage2GoInputDialog = mileageGo.text.toString().toFloatOrNull()?.toInt() ?: 0
                    totalMileage.setText((mileage2GoInputDialog + mileage2ReturnInputDialog).toString())

            }
         }
                goFee!!.textChangedListener {

                    onTextChanged { charSequence, start, before, count ->
                        if(goFee.text.toString() == "") goFeeInputDialog = 0f else goFeeInputDialog = goFee.text.toString().toFloatOrNull() ?: 0f
                            totalFee.setText((goFeeInputDialog + returnFeeInputDialog).format(2))
                    }

                }

        // The lodging fee is only stored for the OK handler and is not part of any total on
        // screen.
        lodgingFee!!.textChangedListener {

            onTextChanged { charSequence, start, before, count ->
                if(lodgingFee.text.toString() == "") lodgingFeeInputDialog = 0f else lodgingFeeInputDialog = lodgingFee.text.toString().toFloatOrNull() ?: 0f


            }

        }




       // Sends the last parsed values rather than reading the fields again, then closes.
       OkBtn.setOnClickListener {

           handler(mileage2GoInputDialog, goFeeInputDialog, mileage2ReturnInputDialog, returnFeeInputDialog, lodgingFeeInputDialog)
        dismiss()
        }

        // Closes without calling handler, so nothing that was typed is reported.
        CancelBtn.setOnClickListener {

            dismiss()
        }

    }


    companion object {

        /**
         * onCreate runs when show() displays the dialog. If show throws, the exception is logged
         * with Timber and the dialog is returned anyway, even though it is not displayed.
         */
        fun show(context: Context, mileage2Go: Int? = 0, go2Fee: Float? = 0f,  handler: (Int, Float, Int, Float, Float) -> Unit): SetReturnMilageTollDialog {
            val commentDialog = SetReturnMilageTollDialog(context, mileage2Go, go2Fee, handler)
            try {
                commentDialog.show()
            } catch (e: Exception) {
                Timber.w(e)
            }

            return commentDialog
        }
    }
}
