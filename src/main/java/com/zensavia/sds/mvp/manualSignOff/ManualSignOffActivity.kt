/*
 * Runs the manual sign-off screen for one service order, which show passes in. onCreate wires the
 * views and asks the presenter for the profile. showProfile keeps the profile and downloads the
 * engineer's stored signature into feSign. The dealer draws a signature in a popup pad, and
 * readSignature saves it as a PNG in the cache directory and shows it. On submit, the engineer
 * signature is saved the same way, the shared manualSignOffForm (exposed through
 * getManualSignOffFormObj) is filled and presenter.submitClick is called. showResult then opens
 * the CSR email dialog, and showCsrResult finishes with RESULT_OK.
 */
package com.zensavia.sds.mvp.manualSignOff

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.gesture.GestureOverlayView
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.CsrResponseData
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SignOffResponseData
import com.zensavia.sds.utils.bind

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

import javax.inject.Inject

// Last bitmap downloaded by GetImageFromUrl
var bitmapimage: Bitmap? = null

class ManualSignOffActivity : BaseActivity(), IManualSignOffView {

    /**
     * Set by providePresenter in ManualSignOffModule when onCreate runs the Dagger injection;
     * reading it before then throws.
     */
    @Inject
    lateinit var presenter: IManualSignOffPresenter

    /**
     * Reassigned each time the signature pad opens: path points to a PNG on external storage, and
     * file wraps that path, whose old file is deleted at that moment.
     */
    var path: String? = null
    var file: File? = null

    /**
     * Comes from the intent extra that show sets; submit and the CSR dialog send its id as the
     * service order id.
     */
    private var serviceOrder: ServiceOrderDetailData? = null
    /**
     * Null until showProfile runs; the submit listener returns early while it is null.
     */
    private var profileRes: ProfileRes? = null

    /**
     * True once a stroke starts on the current signature pad; it is reset each time the pad opens,
     * and the Done button reads it to decide whether to save.
     */
    var gestureTouch: Boolean= false

    /**
     * The single form instance: submit fills it field by field, the signature savers set its
     * paths, and getManualSignOffFormObj hands it out.
     */
    lateinit var manualSignOffForm: ManualSignOffForm

    lateinit var dealerName: EditText
    lateinit var dealerId: EditText
    lateinit var dealerSign: ImageView
    lateinit var dealerSignBtn: LinearLayout
    lateinit var dealerSignDelete: LinearLayout
    lateinit var feSign: ImageView
    lateinit var submitBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_manual_sign_off)

        // Injection must run before presenter is touched; the module receives this activity as the
        // view.
        DaggerManualSignOffComponent.builder()
                .applicationComponent(Application.component)
                .manualSignOffModule(ManualSignOffModule(this))
                .build()
                .inject(this)

        // The action bar title is cleared in favour of the toolbar_title text, and the up arrow
        // leads to onSupportNavigateUp.
        setSupportActionBar(bind(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.manual_signoff_title)

        dealerName = bind(R.id.dealer_name_et)
        dealerId = bind(R.id.dealer_ic_et)
        dealerSign = bind(R.id.dealer_signature)
        dealerSignBtn = bind(R.id.dealer_signature_btn)
        dealerSignDelete = bind(R.id.dealer_signature_delete)
        feSign = bind(R.id.fe_signature)
        submitBtn = bind(R.id.submit_btn)

        manualSignOffForm = ManualSignOffForm()

        // The intent extra from show comes first; otherwise the saved bundle is used only if it
        // contains the TransferSerialiseForm key, and then its serviceOrder entry is read.
        serviceOrder = when {
            intent.hasExtra("serviceOrder") -> intent.getSerializableExtra("serviceOrder") as ServiceOrderDetailData
            savedInstanceState?.containsKey("TransferSerialiseForm") == true -> savedInstanceState.getSerializable("serviceOrder") as ServiceOrderDetailData
            else -> null
        }

        // Hides the keyboard, then opens the signature pad popup over the tapped button.
        dealerSignBtn.setOnClickListener {
            hideKeyboard()
            onButtonShowPopupWindowClick(it)
        }

        // Clearing the image also empties the form path, so the submit check on
        // dealerSign.drawable fails until a new signature is drawn.
        dealerSignDelete.setOnClickListener {
            dealerSign.setImageDrawable(null)
            dealerSignDelete.visibility = View.GONE
            manualSignOffForm.dealerSignature = ""
        }

        // The delete control stays hidden until readSignature has stored a dealer signature.
        dealerSignDelete.visibility = View.GONE
        submitBtn.setOnClickListener {

            // profileRes is only set by showProfile, after the getProfile request from onCreate
            // returns; until then a tap does nothing. Submit goes ahead only when the engineer has
            // a stored signature and the dealer name, IC and drawn signature are all filled in.
            if(!(profileRes ?: return@setOnClickListener).signature.isNullOrEmpty()) {
                // All three dealer checks must pass; for example, a typed name and IC with no
                // drawn signature gives the alert_dealer_empty toast.
                if (dealerName.text.toString().isNotEmpty() && dealerId.text.toString().isNotEmpty() && dealerSign.drawable != null) {

                    // The downloaded engineer signature is re-encoded to a cache file, so the form
                    // carries a file path rather than a URL. Until it is shown, a tap does nothing.
                    val bitmap: Bitmap = (feSign.drawable as? BitmapDrawable)?.bitmap ?: return@setOnClickListener
                    // Writes the PNG and sets manualSignOffForm.feSignature before the text fields
                    // are copied in.
                    readFeSignature(bitmap)

                    // profileRes was checked non-null above, so the !! here holds.
                    manualSignOffForm.feName = profileRes!!.fullName
                    manualSignOffForm.soId = serviceOrder!!.id.toString()
                    manualSignOffForm.dealerName = dealerName.text.toString()
                    manualSignOffForm.dealerIc = dealerId.text.toString()

                    presenter.submitClick()
                } else {
                    Toast.makeText(this, getString(R.string.alert_dealer_empty), Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(this, "Please set your default signature first at Personal Information", Toast.LENGTH_LONG).show()
            }
        }

        presenter.getProfile()
    }

    /**
     * Shows the activity_signature layout in a popup centred on the screen. Done saves the drawing
     * when a stroke was started, and Clear wipes the pad and closes the popup.
     */
    fun onButtonShowPopupWindowClick(view: View?){
        val inflater = this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popUpView = inflater.inflate(R.layout.activity_signature, null)
        // The final true makes the popup focusable, so it takes input focus and closes on the back
        // key.
        val popUpWindow = PopupWindow(
                popUpView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
        )
        popUpWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
        // A fresh pad has no stroke yet.
        gestureTouch = false

        var btn_done = popUpView.findViewById(R.id.DoneButton) as Button
        val btn_clear = popUpView.findViewById(R.id.ClearButton) as Button
        val signaturePad = popUpView.findViewById(R.id.signaturePad) as GestureOverlayView

        // The drawing cache is a bitmap of the pad as shown; it is copied before the cache is
        // turned off again.
        btn_done.setOnClickListener {
            try {
                // capture the drawn signature from the drawing cache
                signaturePad.isDrawingCacheEnabled = true
                // The cache bitmap is copied because disabling the cache below can release it.
                val bm = Bitmap.createBitmap(signaturePad.drawingCache)

                // then save it on your local directory, if a stroke was drawn
                if (gestureTouch) readSignature(bm)
                // disable the cache..
                signaturePad.isDrawingCacheEnabled = false
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //check the drawing.
            if (gestureTouch) {
                setResult(1)
                popUpWindow.dismiss()
            } else {

                setResult(Activity.RESULT_CANCELED)
                popUpWindow.dismiss()
            }

        }
        // Each time the pad opens, any earlier dealersignature.png is removed from external
        // storage.
        path = Environment.getExternalStorageDirectory().toString() + "/dealersignature.png"
        file = File(path)
        file!!.delete()
        signaturePad.isDrawingCacheEnabled = true
        signaturePad.isAlwaysDrawnWithCacheEnabled = true
        signaturePad.isHapticFeedbackEnabled = false
        signaturePad.cancelLongPress()
        signaturePad.cancelClearAnimation()


        signaturePad.addOnGestureListener(object : GestureOverlayView.OnGestureListener {
            override fun onGesture(overlay: GestureOverlayView?, event: MotionEvent?) {

            }

            // A stroke counts as started unless its first event is a move; each new gesture
            // overwrites the flag, so the last gesture decides.
            override fun onGestureStarted(overlay: GestureOverlayView?, event: MotionEvent) {
                if (event.action != MotionEvent.ACTION_MOVE) {
                    gestureTouch = true
                } else {
                    gestureTouch = false

                }
            }

            override fun onGestureCancelled(overlay: GestureOverlayView?, event: MotionEvent?) {

            }

            override fun onGestureEnded(overlay: GestureOverlayView?, event: MotionEvent?) {

            }

        })

        // Clear discards the strokes and closes the popup without saving, so any signature saved
        // earlier stays on screen and in the form.
        btn_clear.setOnClickListener { view->
            signaturePad.invalidate()
            signaturePad.clear(true)
            signaturePad.clearAnimation()
            signaturePad.cancelClearAnimation()
            popUpWindow.dismiss()
        }

    }

    /**
     * Asks for a CSR email address in a dialog with a single-line field. An invalid address shows
     * a toast and opens a fresh dialog, so the prompt repeats until a valid address is sent or
     * Cancel is pressed.
     */
    fun sendCSR(){
        val alert = AlertDialog.Builder(this)
        val edittext = EditText(this)
        edittext.setSingleLine()
        val container = FrameLayout(this)
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.leftMargin = resources.getDimensionPixelSize(R.dimen.dialog_margin)
        lp.rightMargin = resources.getDimensionPixelSize(R.dimen.dialog_margin)
        edittext.layoutParams = lp
        container.addView(edittext)

        alert.setTitle(getString(R.string.digital_csr_title))
        alert.setMessage(getString(R.string.csr_email_text))
        alert.setView(container)

        alert.setPositiveButton("Send", DialogInterface.OnClickListener { dialog, whichButton ->
            if(isValidEmail(edittext.text.toString()) ) {
                presenter.sendCsr(serviceOrder!!.id.toString(), edittext.text.toString())
            } else {
                Toast.makeText(this, getString(R.string.email_format_error), Toast.LENGTH_SHORT).show()
                sendCSR()
            }
        })

        alert.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, whichButton ->
        })

        alert.show()
    }

    /**
     * Keeps the profile for the submit check. With no stored signature only a toast shows, and a
     * later submit gives the set-signature toast.
     */
    override fun showProfile(data: ProfileRes) {
        profileRes = data

        if(data.signature.isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.default_sign_alert),Toast.LENGTH_SHORT).show()
        } else {
            // Downloads off the main thread; the bitmap lands in feSign, which submit needs before
            // it goes ahead.
            GetImageFromUrl(feSign).execute(data.signature)
        }
    }

    /**
     * Whatever the response holds, it moves straight on to asking for the CSR email address.
     */
    override fun showResult(data: SignOffResponseData) {
        sendCSR()
    }

    /**
     * Success ends with RESULT_OK, so the caller reloads the sign-off status.
     */
    override fun showCsrResult(data : CsrResponseData){
        setResult(Activity.RESULT_OK)
        finish()
        Toast.makeText(this, getString(R.string.csr_email_success), Toast.LENGTH_LONG).show()
    }

    /**
     * Leaves with RESULT_CANCELED, the same result the up arrow gives.
     */
    fun dismissView(){
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Always returns the instance made in onCreate, so writes here and reads elsewhere see the
     * same object.
     */
    override fun getManualSignOffFormObj(): ManualSignOffForm {
        return manualSignOffForm
    }

    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    /**
     * Up navigation finishes with RESULT_CANCELED, so the caller sees no completed sign-off.
     */
    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_CANCELED)
        finish()
        return true
    }

    /**
     * Re-encodes the engineer signature as a PNG in cacheDir/fesignature and records that path in
     * feSignature. It then reloads feSign from the file, so the view shows exactly what was
     * written.
     */
    fun readFeSignature(b: Bitmap){
        val file = File(this.cacheDir,"fesignature")
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        // Marks the bitmap as having alpha, so the PNG keeps transparent areas.
        b.setHasAlpha(true)
        // PNG is lossless, so the quality value of 100 is ignored for this format.
        b.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bitmapdata = bos.toByteArray()

        //write the bytes in file
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // The path is recorded as soon as the stream opens, before any bytes are written.
            manualSignOffForm.feSignature = file.path
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        try {
            fos!!.write(bitmapdata)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }


        feSign.setImageBitmap(BitmapFactory.decodeFile(file.path))
    }

    /**
     * Repeats the readFeSignature steps for the dealer drawing, writing to
     * cacheDir/dealersignature, then shows the delete control.
     */
    @Throws(IOException::class)
    fun readSignature(b: Bitmap){
        val file = File(this.cacheDir,"dealersignature")
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        b.setHasAlpha(true)
        b.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bitmapdata = bos.toByteArray()

        //write the bytes in file
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            manualSignOffForm.dealerSignature = file.path
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        try {
            fos!!.write(bitmapdata)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        dealerSign.setImageBitmap(BitmapFactory.decodeFile(file.path))
        dealerSignDelete.visibility = View.VISIBLE

    }

    /**
     * The image is downloaded off the main thread and shown in imageView. The result also goes
     * into the top-level bitmapimage, which each download clears first, so a failed download
     * shows no image.
     */
    class GetImageFromUrl(var imageView: ImageView) : AsyncTask<String, Void, Bitmap?>() {

        override // Call after completing background task
        fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            imageView.setImageBitmap(bitmap)
        }

        /**
         * Only the first URL passed to execute is used.
         */
        override fun doInBackground(vararg strings: String): Bitmap? {
            val url = strings[0]//url of the image
            var inputStream: InputStream
            bitmapimage = null
            try {
                // The opened stream goes straight to the decoder, which returns null when the data
                // is not a decodable image.
                inputStream = URL(url).openStream()// Download Image from URL
                bitmapimage = BitmapFactory.decodeStream(inputStream)// Decode Bitmap
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return bitmapimage
        }

    }

    private fun isValidEmail(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    companion object {
        val TAG = this::class.java.simpleName

        /**
         * Starts the screen for a result with request code 1300. The caller gets RESULT_OK after
         * the CSR email is sent; up navigation and dismissView give RESULT_CANCELED.
         */
        fun show(activity: Activity, serviceOrder: ServiceOrderDetailData) {
            val intent = Intent(activity, ManualSignOffActivity::class.java)
            intent.putExtra("serviceOrder", serviceOrder)
            activity.startActivityForResult(intent, 1300)
        }
    }
}
