/*
 * Shows an about screen whose toolbar back arrow closes the activity. Other screens open it
 * through show(). The layout has its own title view, so the action bar's default title is cleared
 * and that view's text is set to the about string.
 */
package com.zensavia.sds.mvp.more.aboutUs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.utils.bind

class AboutUsActivity : BaseActivity() {
    /**
     * The up arrow acts like back, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        val TAG: String = javaClass.simpleName

        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, AboutUsActivity::class.java))
        }

    }

    lateinit var headerAbout: TextView

    override fun attachPresenter(recreated: Boolean) {

    }

    override fun deattachPresenter() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        val toolbar = bind<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Clearing the built-in title stops it from appearing next to the custom toolbar_title
        // text.
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.about)
    }
}
