/*
 * Screen that edits the signed-in user's profile, starting from a ProfileRes passed in the intent.
 * onCreate reads that profile, injects the presenter and binds the views. The overridden view
 * methods render the profile, fill the country spinner, open the photo picker and show upload
 * state. A picked photo is cropped and kept as newAvatar until a successful update replaces the
 * profile, stores it in the repository and renders it again.
 */
package com.zensavia.sds.mvp.more.updateProfile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.Country
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.utils.bind
import javax.inject.Inject

/**
 * Edits the signed-in user's profile: name, phone, address, country and photo.
 */
class UpdateProfileActivity : BaseActivity(), IUpdateProfileView {

    companion object {
        private const val PROFILE = "profile"
        /**
         * Request code for the picker; it must differ from the crop screen's own request code,
         * which onActivityResult also handles.
         */
        private const val REQUEST_PICK_PHOTO = 1401

        fun show(activity: Activity, profile: ProfileRes) {
            val intent = Intent(activity, UpdateProfileActivity::class.java)
            intent.putExtra(PROFILE, profile)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: IUpdateProfilePresenterPresenter

    lateinit var profile: ProfileRes
    lateinit var profilePicIv: ImageView
    lateinit var fullNameInput: TextInputLayout
    lateinit var phoneInput: TextInputLayout
    lateinit var districtInput: TextInputLayout
    lateinit var cityInput: TextInputLayout
    lateinit var stateInput: TextInputLayout
    lateinit var emailTv: TextView
    lateinit var countrySpinner: Spinner
    lateinit var saveBtn: Button

    /**
     * Path of the cropped photo picked on this screen; null while the photo is unchanged.
     */
    override var newAvatar: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_profile)
        // The cast throws if the extra is missing, so the screen must be opened through show().
        profile = intent.getSerializableExtra(PROFILE) as ProfileRes

        // Injection runs before the click listeners below, which call the presenter.
        DaggerUpdateProfileComponent.builder().applicationComponent(Application.component)
                .updateProfileModule(UpdateProfileModule(this))
                .build()
                .inject(this)

        setSupportActionBar(bind(R.id.toolbar) as Toolbar)
        // The default title is cleared so that only the custom toolbar_title text shows.
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.profile_title)

        profilePicIv = bind(R.id.profile_pic_iv)
        fullNameInput = bind(R.id.input_layout_full_name)
        phoneInput = bind(R.id.input_layout_phone)
        districtInput = bind(R.id.input_layout_district)
        cityInput = bind(R.id.input_layout_city)
        stateInput = bind(R.id.input_layout_state)
        emailTv = bind(R.id.email_tv)
        countrySpinner = bind(R.id.country_spinner)
        saveBtn = bind(R.id.primary_action_btn)

        profilePicIv.setOnClickListener { presenter.clickOnPickProfilePic() }
        saveBtn.setOnClickListener { save() }
    }

    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * A newly picked avatar takes precedence over the profile's photo, so re-rendering before
     * saving keeps the unsaved pick visible.
     */
    override fun renderProfile() {
        fullNameInput.editText?.setText(profile.fullName)
        phoneInput.editText?.setText(profile.handphone)
        districtInput.editText?.setText(profile.district)
        cityInput.editText?.setText(profile.city)
        stateInput.editText?.setText(profile.state)
        emailTv.text = profile.email
        GlideApp.with(this).load(newAvatar ?: profile.profilePic)
                .placeholder(R.drawable.person_avatar).dontTransform().into(profilePicIv)
    }

    override fun setCountries(countries: List<Country>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, countries)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        countrySpinner.adapter = adapter
        // indexOfFirst gives -1 when no country has the profile's country id, for instance when
        // the profile has no country; the spinner then keeps its first entry.
        val selected = countries.indexOfFirst { it.id == profile.country?.id }
        if (selected >= 0) countrySpinner.setSelection(selected)
    }

    /**
     * The required fields are checked first; the request goes out only when both are filled.
     */
    private fun save() {
        val fullName = fullNameInput.editText?.text.toString().trim()
        val phoneNo = phoneInput.editText?.text.toString().trim()
        // Both errors are set before returning, so two empty fields are flagged together and a
        // filled field's earlier error is cleared. With an empty name and a filled phone, only the
        // name is flagged and nothing is sent.
        fullNameInput.error = if (fullName.isEmpty()) getString(R.string.required) else null
        phoneInput.error = if (phoneNo.isEmpty()) getString(R.string.required) else null
        if (fullName.isEmpty() || phoneNo.isEmpty()) return
        // selectedItem is null when the spinner has no items, and the country id is then sent as
        // null.
        val country = countrySpinner.selectedItem as Country?
        presenter.updateProfile(fullName,
                phoneNo,
                districtInput.editText?.text.toString().trim(),
                cityInput.editText?.text.toString().trim(),
                country?.id?.toString(),
                stateInput.editText?.text.toString().trim(),
                profile.timezone,
                profile.defaultlanguage)
    }

    override fun showPhotoPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // The chooser lists apps that can return an image; the result arrives in onActivityResult
        // under REQUEST_PICK_PHOTO.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_file)), REQUEST_PICK_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from either screen are ignored, and newAvatar stays
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_PICK_PHOTO) {
            // The picked photo is cropped before it is used; the crop screen answers with 203.
            data?.data?.let {
                // A pick without a data URI starts no crop. The crop output is recompressed at
                // quality 50, and the crop screen opens with guidelines shown.
                CropImage.activity(it)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setGuidelinesColor(Color.parseColor("#A9A9A9"))
                        .setOutputCompressQuality(50)
                        .start(this)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            // The cropped file's local path becomes newAvatar and is shown at once; the profile
            // itself stays unchanged until an update succeeds.
            newAvatar = result.uri.path
            GlideApp.with(this).load(newAvatar).placeholder(R.drawable.person_avatar).dontTransform().into(profilePicIv)
        }
    }

    override fun setProfilePicIsBeingUploading() {
        showLoading()
    }

    override fun setProfilePicHasBeenUploaded() {
        showContent()
    }

    override fun setProfilePicHasNotBeenUploaded(message: String) {
        showContent()
        // On upload failure the content returns and the message is shown briefly.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showUpdateProfileSuccess(profile: ProfileRes) {
        // The server's profile replaces the local copy, and clearing newAvatar makes renderProfile
        // show the returned photo.
        this.profile = profile
        newAvatar = null
        // The profile is also stored in the repository; with a null component, the store is
        // skipped without notice.
        Application.component?.repository()?.setUserProfile(profile)
        Toast.makeText(this, getString(R.string.success_title), Toast.LENGTH_SHORT).show()
        renderProfile()
    }
}
