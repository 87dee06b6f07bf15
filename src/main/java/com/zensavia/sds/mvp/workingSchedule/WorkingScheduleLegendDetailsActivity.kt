/*
 * Shows a legend list screen whose entries arrive as a JSON string in the launching Intent. The
 * companion's show method turns the list into JSON with Gson and starts the activity; the getter
 * parses that extra back on every access. onCreate builds the toolbar, fills a single-choice
 * legend adapter from the parsed list, and also keeps a parsed copy in a field. The back and up
 * actions both go through onBackPressed, which opens the main screen when this activity is the
 * task root and otherwise navigates up to the declared parent, tagging either Intent with the name
 * of this screen.
 */
package com.zensavia.sds.mvp.workingSchedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavia.sds.R
import com.zensavia.sds.entity.WorkingScheduleDayLegend
import com.zensavia.sds.mvp.main.MainActivity
import com.zensavia.sds.utils.bind

class WorkingScheduleLegendDetailsActivity : AppCompatActivity() {
    lateinit var recyclerView: RecyclerView
    /**
     * Set once in onCreate, before the RecyclerView receives it.
     */
    private lateinit var workingScheduleLegendAdapter: WorkingScheduleLegendAdapter
    companion object {
        //Intent param Key

        val TAG :String = this::class.java.simpleName
        /**
         * Extra key shared by show, which writes it, and the getter, which reads it.
         */
        val WORKING_SCHEDULE_DAY_LEGEND = "workingScheduleLegend"
        /**
         * The only shown way to start this screen with the extra it needs; the list is sent as one
         * JSON string, not as parcelable objects.
         */
        fun show(activity: Activity,workingScheduleLegends: MutableList<WorkingScheduleDayLegend>) {
            val gson = Gson()
            val strWorkingScheduleDayLegendList = gson.toJson(workingScheduleLegends)
            activity.startActivity(Intent(activity, WorkingScheduleLegendDetailsActivity::class.java).apply {
                putExtra(WORKING_SCHEDULE_DAY_LEGEND, strWorkingScheduleDayLegendList)
            })
        }
    }
    /**
     * Filled at the end of onCreate from a separate parse, so it holds different object instances
     * from those given to the adapter.
     */
    var workingScheduleLegends : MutableList<WorkingScheduleDayLegend>? = null


    /**
     * Parses the Intent extra again on each access; if the extra is absent, the list is null and
     * the assertion in onCreate throws.
     */
    val workingScheduleDayLegendList: MutableList<WorkingScheduleDayLegend>?
        get() {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds WorkingScheduleDayLegend objects instead of plain maps.
            return gson.fromJson(intent.getStringExtra(WORKING_SCHEDULE_DAY_LEGEND), object : TypeToken<List<WorkingScheduleDayLegend>>() {

            }.type)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_working_schedule_legend_details)
        // The toolbar must be set as the support action bar before the title and home-up settings
        // below can apply.
        setSupportActionBar(bind(R.id.toolbar) as Toolbar)
        //Toolbar Custom
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The null title hides the default action bar title so that only this custom text view
        // shows the heading.
        findViewById<TextView>(R.id.toolbar_title).text=getString(R.string.action_working_schedule_legend_activity_title)

        recyclerView = findViewById<View>(R.id.working_schedule_legendlist_rv)!! as RecyclerView
        workingScheduleLegendAdapter = WorkingScheduleLegendAdapter(this)
        workingScheduleLegendAdapter!!.setItems(this!!.workingScheduleDayLegendList!!)
        // Single choice lets at most one legend row be toggled at a time; item views read that
        // state when bound.
        workingScheduleLegendAdapter.setChoiceMode(ChoiceMode.SINGLE)
        recyclerView.adapter = workingScheduleLegendAdapter

       workingScheduleLegends = workingScheduleDayLegendList
    }

    /**
     * The toolbar home arrow takes the same route as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
          when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Both branches add the same fromActivity extra, so the screen being opened can tell where the
     * user came from.
     */
    override fun onBackPressed() {
        // if this is the root of the task, open the main screen instead of leaving the app
        if (isTaskRoot) {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra("fromActivity", "WorkingScheduleLegendDetailsActivity")
            startActivity(mainIntent)
            this!!.finish()

        } else {
            // The assertion throws when no parent activity is declared for this activity.
            val upIntent: Intent = NavUtils.getParentActivityIntent(this)!!
            // Clear-top with single-top brings an existing parent instance forward and removes the
            // activities above it, rather than stacking a new parent.
            upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            upIntent.putExtra("fromActivity", "WorkingScheduleLegendDetailsActivity")
            NavUtils.navigateUpTo(this, upIntent)
        }

    }
}
