/*
 * Shows a static agreement screen built from activity_tencent_agreement, with a toolbar installed
 * as the action bar. The companion's show starts it from any Activity, and both the toolbar's up
 * arrow and the back key end in onBackPressed, which closes the screen.
 */
package com.zensavia.sds.mvp.more.tencentAgreement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.utils.bind

class TencentAgreementActivity : BaseActivity() {
    companion object {
        val TAG = javaClass.simpleName
        /**
         * Builds an explicit intent with no extras, so the screen takes no arguments.
         */
        fun show(activity: Activity) {
            val intent = Intent(activity, TencentAgreementActivity::class.java)
            activity.startActivity(intent)
        }
    }

    lateinit var headerAbout: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tencent_agreement)
        setSupportActionBar(bind(R.id.toolbar) as Toolbar)
        // Clearing the built-in title leaves only the custom toolbar_title text set below.
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.agreement_title)
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Up navigation goes through onBackPressed so both exits behave the same, and returning true
     * marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
