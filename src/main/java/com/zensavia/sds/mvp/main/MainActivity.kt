package com.zensavia.sds.mvp.main

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.CheckBox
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
import com.zensavia.sds.chat_entities_implementation.Dialog
import com.zensavia.sds.events.ClickToSOListing
import com.zensavia.sds.mvp.homePage.HomePageFragment
import com.zensavia.sds.mvp.login.LoginActivity
import com.zensavia.sds.mvp.more.settings.SettingsFragment
import com.zensavia.sds.mvp.serviceOrderList.ServiceOrderListFragment
import com.zensavia.sds.mvp.timeline.TimelineFragment
import com.zensavia.sds.mvp.timelinechat.ChangeUnreadMessageIndicatorEvent
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity
import com.zensavia.sds.mvp.workingSchedule.WorkingSchedulePageFragment
import com.zensavia.sds.utils.bind
import me.pushy.sdk.Pushy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor
import org.jetbrains.anko.toast
import javax.inject.Inject
import kotlin.system.exitProcess

class MainActivity : BaseActivity(), IMainView {

    companion object {

        /**
         * Runs once when the class loads, before any layout of this activity is inflated.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        val TAG = javaClass.simpleName

        var appVersionName: String? = null

        fun showMain(activity: Activity) {

            val mainIntent = Intent(activity, MainActivity::class.java)
            // Together with finish() below, this leaves MainActivity at the top of its task in
            // place of the caller.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(mainIntent)
            activity.finish()
        }
    }


    @Inject
    lateinit var presenter: MainPresenter

    var doubleBackToExitPressedOnce: Boolean = false
    lateinit var viewPager: ViewPager
    lateinit var appBar: AppBarLayout
    lateinit var bottomNavigationBar: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Injection must run before showPrivacyPolicy(), which calls the presenter.
        DaggerMainComponent
                .builder()
                .applicationComponent(Application.component)
                .mainModule(MainModule(this))
                .build()
                .inject(this)

        setSupportActionBar(bind(R.id.toolbar))
        supportActionBar?.title = null

        supportActionBar?.hide()

        // Runs before the pager and navigation are bound. On later launches it goes straight to
        // the login check and loading.
        showPrivacyPolicy()

        viewPager = bind(com.zensavia.ssd.fe.china1.R.id.view_pager)
        appBar = bind(R.id.app_bar)
        bottomNavigationBar = bind(R.id.bottom_navigation)

        disableShiftMode(bottomNavigationBar)

        // The tab indices here must match the page positions in setupUi and the cases in
        // onPageSelected.
        bottomNavigationBar.setOnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.action_homepage -> {
                    viewPager.currentItem = 0
                }
                R.id.action_listing -> {
                    viewPager.currentItem = 1
                }
                R.id.action_timeline -> {
                    viewPager.currentItem = 2
                }
                R.id.action_working_schedule -> {
                    viewPager.currentItem = 3
                }
                R.id.action_more -> {
                    viewPager.currentItem = 4
                }
            }
            true
        }

        android.util.Log.d("apiiProfile", "main oncreate")

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            // Keeps the bottom navigation, toolbar title and action bar in step when the page
            // changes by swipe. The action bar is hidden only on the home page.
            override fun onPageSelected(position: Int) {
                viewPager.setCurrentItem(position)
                val position = viewPager.currentItem
                when (position) {
                    0 -> {
                        bottomNavigationBar.setSelectedItemId(R.id.action_homepage)
                        findViewById<TextView>(R.id.activity_main_toolbar_title).text = getString(R.string.action_home)
                        supportActionBar?.hide()
                    }
                    1 -> {
                        bottomNavigationBar.setSelectedItemId(R.id.action_listing)
                        findViewById<TextView>(R.id.activity_main_toolbar_title).text = getString(R.string.action_listing)
                        supportActionBar?.show()
                    }
                    2 -> {
                        bottomNavigationBar.setSelectedItemId(R.id.action_timeline)
                        findViewById<TextView>(R.id.activity_main_toolbar_title).text = getString(R.string.action_timeline)
                        supportActionBar?.show()
                    }
                    3 -> {
                        bottomNavigationBar.setSelectedItemId(R.id.action_working_schedule)
                        findViewById<TextView>(R.id.activity_main_toolbar_title).text = getString(R.string.action_working_schedule)
                        supportActionBar?.show()
                    }
                    4 -> {
                        bottomNavigationBar.setSelectedItemId(R.id.action_more)
                        findViewById<TextView>(R.id.activity_main_toolbar_title).text = getString(R.string.settings_title)
                        supportActionBar?.show()
                    }
                }


                appBar.setExpanded(true)
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })

        // Paired with unregister in onDestroy. The subscriber methods below receive events only
        // while registered.
        EventBus.getDefault().register(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClickToSOListing) {
        viewPager.postDelayed({
            viewPager.setCurrentItem(1, true)
            bottomNavigationBar.setSelectedItemId(R.id.action_listing)
            findViewById<TextView>(R.id.activity_main_toolbar_title).text = getString(R.string.action_listing)
            // Clears the action so onResume does not replay a tab switch from the launching
            // intent.
            intent.action = null
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        // Switches to the working schedule tab, without animation, after 100 ms.
        if (intent.action != null && intent.action.equals("OPEN_WS_TAB")) {
            viewPager.postDelayed({
                viewPager.setCurrentItem(3, false)
                bottomNavigationBar.setSelectedItemId(R.id.action_working_schedule)
                findViewById<TextView>(R.id.activity_main_toolbar_title).text = getString(R.string.action_working_schedule)
                // Cleared so that later resumes stay on the tab the user picks.
                intent.action = null
            }, 100)
        }
        if (intent.action != null && intent.action.equals("JOIN_CHAT")) {
            // Missing extras default to 0 for the ids.
            val incId = intent.getIntExtra("incId", 0)
            val soNo = intent.getStringExtra("soNo")
            val soId = intent.getIntExtra("soId", 0)
            val builder = AlertDialog.Builder(this)
            builder.setTitle(soNo)
            builder.setMessage(getString(R.string.join_this_chat))
            builder.setPositiveButton(getString(R.string.join)) { _, _ ->
                presenter.joinSOChat(incId, soId, soNo.toString())
            }
            builder.setNegativeButton(getString(R.string.no), null)
            builder.setCancelable(false)
            builder.show()
            // Any non-matching action is enough to stop the join prompt from showing again on the
            // next resume.
            intent.action = ""
        }
    }

    override fun goToChatPage(incidentId: Int, soId: Int, soNo: String) {
        IncidentChatActivity.showIncidentChat(this, "I-0003421", incidentId.toString(), soNo, soId)
    }

    // Turns off the shifting animation of the bottom navigation items via reflection
    @SuppressLint("RestrictedApi")
    private fun disableShiftMode(view: BottomNavigationView) {
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        try {
            // Reflection on a private field. If the field is missing, the exception is swallowed,
            // and the loop below is skipped too, so items keep their default shifting.
            val shiftingMode = menuView.javaClass.getDeclaredField("mShiftingMode")
            shiftingMode.isAccessible = true
            shiftingMode.setBoolean(menuView, false)
            shiftingMode.isAccessible = false
            for (i in 0 until menuView.childCount) {
                val item = menuView.getChildAt(i) as BottomNavigationItemView
                item.setShifting(false)

                // Re-applies each item's checked state so it is redrawn after shifting is turned
                // off.
                item.setChecked(item.getItemData()!!.isChecked)
            }
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }

    }

    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        doubleBackToExitPressedOnce = true
        toast("Please click BACK again to exit")
        // A second back press within 2000 ms finishes the activity. After that window the flag
        // resets and the toast shows again.
        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    override fun goToAuth() {
        LoginActivity.showLogin(this@MainActivity)
    }

    override fun unauthorizedUser() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.unauthorized_user_title))
        builder.setMessage(getString(R.string.unauthorized_user_message))
        builder.setPositiveButton(R.string.ok) { _, _ ->
            presenter.logout()
            LoginActivity.showLogin(this)
        }
        // setCancelable is applied to the shown dialog, so it cannot be dismissed without pressing
        // OK.
        builder.show().setCancelable(false)
    }

    override fun setDialogs(dialogs: List<Dialog>) {

    }

    /**
     * Changes only the selected navigation item and the title. The page follows through the
     * navigation listener.
     */
    override fun showServiceOrderList() {
        bottomNavigationBar.setSelectedItemId(R.id.action_listing)
        findViewById<TextView>(R.id.activity_main_toolbar_title).text = getString(R.string.action_listing)
    }

    override fun setupUi() {

        // Five fixed pages at positions 0–4. Any other position gets an empty Fragment.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                when (position) {
                    0 -> {
                        android.util.Log.d("apiiProfile2", "viewpagerhome")
                        return HomePageFragment()
                    }

                    1 -> return ServiceOrderListFragment()
                    2 -> return TimelineFragment()
                    3 -> return WorkingSchedulePageFragment()
                    4 -> return SettingsFragment()
                }

                return Fragment()
            }

            override fun getCount(): Int {
                return 5
            }
        }
    }


    override fun registerToPushy() {
        Pushy.listen(this)
    }

    override fun getTimezoneString() {
        // The profile load stores the user's timezone in the repository.
        presenter.loadProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeUnreadMessageIndicatorEvent) {
        presenter.refreshDialogs(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshTotalUnreadTimelineIcon) {
        val totalunread = event.totalunread
        // Item view 2 of the menu is treated as the timeline tab, matching page 2 in setupUi.
        val bottomNavigationMenuView = bottomNavigationBar.getChildAt(0) as BottomNavigationMenuView
        val v = bottomNavigationMenuView.getChildAt(2) as (BottomNavigationItemView)
        val itemView = LayoutInflater.from(this).inflate(R.layout.badge_layout, bottomNavigationMenuView, false)

        val tv = itemView.findViewById<TextView>(R.id.cart_badge)

        // Removes the badge added by an earlier event (child 2 of the item view) so that badges
        // never stack. When the count is zero or less, the item is left without a badge.
        v.removeView(v.getChildAt(2))

        // totalunread is parsed with toInt(), so text that is not a number throws. For example,
        // "12" shows "9+", "4" shows "4", and "0" leaves no badge.
        if (totalunread.toInt() > 0) {
            if (totalunread.toInt() > 9) {
                tv.text = "9+"
                v.addView(itemView)
            } else {
                tv.text = totalunread
                v.addView(itemView)
            }
        }
    }


    private fun showPrivacyPolicy() {
        // isFirstRun defaults to true, so the agreement appears on a fresh install.
        val settings: SharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
        val firstRun = settings.getBoolean("isFirstRun", true)
        if (firstRun) {
            val builder = AlertDialog.Builder(this)
            val layoutItem = layoutInflater
            val viewItem = layoutItem.inflate(R.layout.activity_cn_agreement, null)
            val checked = viewItem.findViewById<CheckBox>(R.id.agree_cb)

            builder.setView(viewItem)
            builder.setPositiveButton("同意") { dialog, _ ->
                dialog.dismiss()
                // The first-run flag is cleared only on agreement. Declining ends the process, so
                // the dialog returns on the next launch.
                settings.edit().putBoolean("isFirstRun", false).apply()
                presenter.checkUserIfLogged()
                presenter.refreshDialogs(true)
                presenter.loadProfile()
            }
            builder.setNegativeButton("不同意") { dialog, _ ->
                dialog.dismiss()
                exitProcess(0)

            }
            // Back or a tap outside would leave the screen empty, as only the buttons go on.
            builder.setCancelable(false)
            val dialog = builder.create()
            // Dialog buttons can be looked up only once the dialog is shown, so they are set up
            // here.
            dialog.setOnShowListener { _ ->

                // The positive button stays disabled until the agreement box is ticked
                val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                button.isEnabled = false

                checked.setOnCheckedChangeListener { _, isChecked ->
                    button.isEnabled = isChecked
                    if (isChecked)
                        button.textColor = Color.BLUE
                    else
                        button.textColor = Color.LTGRAY
                }

            }
            dialog.show()
        } else {
            presenter.checkUserIfLogged()
            presenter.refreshDialogs(true)
            presenter.loadProfile()
        }

    }


}
