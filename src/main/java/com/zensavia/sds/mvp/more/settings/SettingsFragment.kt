/*
 * Shows the settings screen and hands each row tap to an injected presenter, which calls back into
 * the view methods here to open other screens or to sign the user out. onViewCreated injects the
 * presenter, binds the rows and wires their listeners. fillData caches the loaded profile so that
 * showUpdateProfile can pass it on. The app-update row looks for a given store app among the
 * installed packages and either opens this app's details page in it or sends a view intent for a
 * web page.
 */
package com.zensavia.sds.mvp.more.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseFragment
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.mvp.login.LoginActivity
import com.zensavia.sds.mvp.more.aboutUs.AboutUsActivity
import com.zensavia.sds.mvp.more.changePassword.ChangePasswordActivity
import com.zensavia.sds.mvp.more.language.SelectLanguageActivity
import com.zensavia.sds.mvp.more.tencentAgreement.TencentAgreementActivity
import com.zensavia.sds.mvp.more.updateProfile.UpdateProfileActivity
import com.zensavia.sds.utils.LocaleManager
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.customCancelButton
import com.zensavia.sds.utils.signoutButton
import javax.inject.Inject
import org.jetbrains.anko.alert

class SettingsFragment : BaseFragment(), ISettingsView {

    /**
     * Filled by the Dagger component in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter : ISettingsPresenter
    /**
     * Stays null until fillData runs; showUpdateProfile checks it before opening the edit screen.
     */
    var profile : ProfileRes? = null

    lateinit var historyTv: TextView
    lateinit var changePasswordRow: LinearLayout
    lateinit var logoutRow: LinearLayout
    lateinit var langView: LinearLayout
    lateinit var currentLangTv: TextView
    lateinit var updateProfileRow: LinearLayout
    lateinit var aboutUsRow: LinearLayout
    lateinit var tencentAgreement: LinearLayout
    lateinit var usernameTv: TextView
    lateinit var roleTv: TextView
    lateinit var avatarIv: ImageView
    lateinit var checkUpdate: LinearLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before super.onViewCreated so the lateinit presenter is assigned before
        // any code reaches it.
        DaggerSettingsComponent.builder()
                .applicationComponent(Application.component)
                .settingsModule(SettingsModule(this))
                .build()
                .inject(this)

        super.onViewCreated(view, savedInstanceState)

        // Views are looked up through the host activity, not the fragment's own view, so the
        // fragment must be attached here or activity!! throws.
        changePasswordRow = activity!!.bind(R.id.layout_password)
        logoutRow = activity!!.bind(R.id.layout_logout)
        langView = activity!!.bind(R.id.layout_language)
        currentLangTv = activity!!.bind(R.id.current_language_tv)
        updateProfileRow = activity!!.bind(R.id.layout_personal)
        aboutUsRow = activity!!.bind(R.id.layout_aboutUs)
        tencentAgreement = activity!!.bind(R.id.layout_agreement)
        checkUpdate =activity!!.bind(R.id.check_update)
        usernameTv = activity!!.bind(R.id.user_name_tv)
        roleTv = activity!!.bind(R.id.user_role_tv)
        avatarIv = activity!!.bind(R.id.avatar_iv)
        tencentAgreement = activity!!.bind(R.id.layout_agreement)

        logoutRow.setOnClickListener {
            // Logout goes through a confirm dialog; the presenter is called only from the sign-out
            // button, and cancel just dismisses.
            requireActivity().alert(R.string.sign_out_content_msg,R.string.sign_out_title) {

                signoutButton{
                    presenter.onClickLogout()
                }

                customCancelButton {

                }
            }.show()

        }
        tencentAgreement.setOnClickListener{presenter.onClickAgreement()}

        langView.setOnClickListener {
            presenter.onClickChangeLang()
        }

        changePasswordRow.setOnClickListener {
            presenter.onClickChangePassword()
        }

        updateProfileRow.setOnClickListener {
            presenter.onClickUpdateProfile()
        }

        aboutUsRow.setOnClickListener { presenter.onClickAboutUs() }

        tencentAgreement.setOnClickListener{presenter.onClickAgreement()}
        // Check for app update
        checkUpdate.setOnClickListener { openAppStorePage() }

        currentLangTv.text = LocaleManager.getLanguageName(requireActivity())

        // getPackageInfo with flags 0 for this app's own package only reads its basic info, such
        // as the version.
        val packageInfo =requireActivity().packageManager.getPackageInfo(requireActivity().packageName,0)

        //获取版本号
        val versionName = packageInfo.versionName

        // For a versionName of "1.2", the label reads "v1.2"; with null, the label in the layout
        // is left as it is.
        if (versionName!= null){
            val versionTv = view.findViewById<TextView>(R.id.version_no_tv)
            versionTv!!.text = "v" + versionName
        }

    }
    /**
     * Scans every installed package and reports true if any package name contains the given text
     * as a substring. For example, "a.b" also matches "a.b.c". A null argument is searched for as
     * the text "null".
     */
    fun isPackageInstalled(context: Context, packageName: String?): Boolean { //获取packagemanager
        val packageManager = context.packageManager
        //获取所有已安装程序的包信息
        val installedPackages = packageManager.getInstalledPackages(0)
        //用于存储所有已安装程序的包名
        val pName: MutableList<String> = ArrayList()
        Log.d("kkm","${installedPackages.size} $installedPackages")
        var isInstall = false
       for (i in installedPackages.indices) {
            val installedPackageName = installedPackages[i].packageName
            if (installedPackageName.contains(packageName.toString())) {
                isInstall = true
            }
        }

        return isInstall
    }

    /**
     * Branches on whether the store app is installed, which sets how the update page is reached.
     */
    fun openAppStorePage() {
        val isInstall = isPackageInstalled(context!!, "com.tencent.android.qqdownloader")
        if (isInstall) { //打开应用宝
            Toast.makeText(context, "ssss", Toast.LENGTH_LONG).show()
            launchAppDetail(context!!, "com.zensavia.ssd.fe.china1", "com.tencent.android.qqdownloader")
        } else { //跳转链接下载qq应用宝
            val uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.zensavia.ssd.fe.china1")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }


    fun launchAppDetail
            (mContext: Context, appPkg: String, marketPkg: String?) {
        try {
            // An empty appPkg does nothing.
            if (TextUtils.isEmpty(appPkg))
                return
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg))
                intent.`package` = marketPkg
            // NEW_TASK is added because the Context passed in need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

    }

    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    override fun getCreateView(): Int = R.layout.fragment_settings

    /**
     * Called by the presenter once the profile has loaded; it stores the profile before filling
     * the header views.
     */
    override fun fillData(res: ProfileRes) {
        profile = res
        usernameTv.text = res.fullName
        roleTv.text = res.role.title
        // Load the avatar image
        GlideApp.with(requireActivity())
                .load(profile?.profilePic)
                .centerCrop()
                .into(avatarIv)
    }

    override fun goToAuth() {
        LoginActivity.showLogin(requireActivity())
    }

    override fun showChangeLanguage() {
        SelectLanguageActivity.show(requireActivity())
    }

    override fun showChangePassword() {
        ChangePasswordActivity.show(requireActivity())
    }

    override fun showAboutUs() { AboutUsActivity.show(requireActivity()) }

    override fun showAgreement() {TencentAgreementActivity.show(requireActivity())}

    /**
     * Until a profile has arrived, a tap shows a retry message and asks the presenter to load the
     * profile again. The user has to tap again after fillData runs to reach the edit screen.
     */
    override fun showUpdateProfile() {
        if(profile == null){
            val t = Toast.makeText(requireActivity(), R.string.retry_error, Toast.LENGTH_SHORT)
            t.show()
            presenter.loadProfile()
            return
        }

        UpdateProfileActivity.show(requireActivity(), profile!!)
    }
}
