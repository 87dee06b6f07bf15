/*
 * Hosts the history screen: a toolbar with an up arrow, a collapsing app bar, a bottom navigation
 * bar and a view pager. onCreate inflates the layout, injects the presenter through a Dagger
 * component and binds the views, and only then asks the presenter to load data. That order means
 * the lateinit fields exist before setupUi or other view callbacks touch them. Up navigation is
 * handed to the presenter, and close finishes the activity.
 */
package com.zensavia.sds.mvp.historytab

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.mvp.soHistory.SOHistoryActivity
import com.zensavia.sds.utils.bind
import javax.inject.Inject

/**
 * HistoryMainActivity
 *
 * <br>
 *
 * Implement [HistoryMainPresenter] and
 * corresponding [HistoryMainModule] for instance injection.
 *
 * Add [HistoryMainActivity] into [HistoryMainComponent]
 */
class HistoryMainActivity : BaseActivity(), IHistoryMainView {

    @Inject
    lateinit var presenter: HistoryMainPresenter

    lateinit var viewPager: ViewPager
    lateinit var appBar: AppBarLayout
    lateinit var bottomNavigationBar: BottomNavigationView

    companion object {

        /**
         * Runs once when the class is first loaded, before any instance inflates its layout, so
         * AppCompat can inflate vector drawables referenced from resources.
         */
        init {
            AppCompatDelegate
                    .setCompatVectorFromResourcesEnabled(true)
        }

        val TAG: String = javaClass.simpleName

        /**
         * To start [HistoryMainActivity] from your source
         */
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, HistoryMainActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.history_activity_main)
        // Injection must come before presenter.loadData at the end of onCreate, or reading the
        // lateinit presenter throws.
        DaggerHistoryMainComponent
                .builder()
                .applicationComponent(Application.component)
                .historyMainModule(HistoryMainModule(this))
                .build()
                .inject(this)

        setSupportActionBar(bind(R.id.toolbar))
        // The built-in title is cleared so that only the custom toolbar_title text shows the
        // heading.
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.history)
        viewPager = bind(com.zensavia.ssd.fe.china1.R.id.view_pager)
        appBar = bind(R.id.app_bar)
        bottomNavigationBar = bind(R.id.bottom_navigation)
        bottomNavigationBar.disableShiftMode()
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                viewPager.currentItem = position
                // Re-expands the app bar on every page change, so a bar collapsed by scrolling one
                // page is visible again on the next.
                appBar.setExpanded(true)
            }
        })
        //initialize
        presenter.loadData()

    }

    /**
     * Disable Shifting mode of Bottom Navigation View
     */
    @SuppressLint("RestrictedApi")
    private fun BottomNavigationView.disableShiftMode() {
        val menuView = getChildAt(0) as BottomNavigationMenuView
        // The cast of the first child sits outside the try, so only a missing or inaccessible
        // field is swallowed. In that case the item loop is skipped and the items keep their
        // default shifting.
        try {
            val shiftMode = menuView::class.java.getDeclaredField("mShiftingMode")
            shiftMode.isAccessible = true
            shiftMode.setBoolean(menuView, false)
            shiftMode.isAccessible = false
            with(menuView) {
                for (i in 0 until childCount) {
                    val item = getChildAt(i) as BottomNavigationItemView
                    item.setShifting(false)
                    // Re-applying each item's checked state refreshes its look after shifting is
                    // turned off.
                    item.setChecked(item.itemData!!.isChecked)
                }
            }
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }

    }


    /**
     * Show the options menu without inflating any items
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun close() {
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        presenter.clickOnBack()
        return true
    }

    /**
     * Needs viewPager bound in onCreate; calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun setupUi() {
        with(viewPager) {
            adapter = object: FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                    // position, so this does not create a new page on every swipe.
                    return SOHistoryActivity()
                }

                override fun getCount(): Int {
                    return 1
                }

            }
        }
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }

}
