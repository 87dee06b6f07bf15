/*
 * Shows a list of related items for an id passed in by the caller, and lets the user re-sort them
 * or open one as an article. The static show starts the screen with that id as an extra. onCreate
 * then injects the presenter through Dagger, wires the toolbar and a single-choice adapter, and
 * asks the presenter to load. The presenter answers through the view callbacks, which fill the
 * adapter, toggle the empty message, navigate or close. Sorting runs locally on whatever the
 * adapter currently holds. A tap records the tapped item's id before the presenter is told,
 * because goToArticleDetail reads that id later.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.KnowledgeBaseSoRelatedData
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle.SelectedArticle
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle.KnowledgeBaseArticleActivity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.customFormatDate

import java.util.Locale

import javax.inject.Inject

class KnowledgeBaseSoRelatedActivity:BaseActivity(),IKnowledgeBaseSoRelatedView {
    companion object {
        val TAG: String = javaClass.simpleName
        /**
         * Runs once, when the companion is first initialized, so vector drawables from resources
         * work in compat views for the whole process.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * The caller must be an Activity, since the screen is started for a result with this
         * request code; the "soId" extra key must match the one onCreate reads.
         */
        fun show(activity: Activity, soId:Int){
            val intent = Intent(activity, KnowledgeBaseSoRelatedActivity:: class.java)
            intent.putExtra("soId",soId)
            activity.startActivityForResult(intent,0x514)
        }
    }

    @Inject
    lateinit var presenter: IKnowledgeBaseSoRelatedPresenter

    lateinit var soRelatedListRv: RecyclerView
    private var soId: Int? = null
    lateinit var soRelatedAdapter: SoRelatedAdapter
    lateinit var selectedArticle : SelectedArticle
    lateinit var emptyHolder: TextView
    /**
     * Index of the last chosen sort option; starting at 0 makes the dialog preselect the first
     * option even before any sort has run.
     */
    var checkedItem: Int? = 0

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.knowledge_base_so_related)

        // Inject dependencies
        DaggerKnowledgeBaseSoRelatedComponent.builder()
                .applicationComponent(Application.component)
                .knowledgeBaseSoRelatedModule(KnowledgeBaseSoRelatedModule(this))
                .build().inject(this)

        // setting toolbar
        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setTitle(getString(R.string.so_related_title))

        soRelatedListRv = bind<RecyclerView>(R.id.files_recycler_view_sorelated)
        emptyHolder = bind<TextView>(com.zensavia.ssd.fe.china1.R.id.empty_holder)
        // getIntExtra falls back to 0 when the extra is absent and never yields null, so the later
        // non-null assertion cannot fail here.
        soId = intent.getIntExtra("soId", 0)
        soRelatedAdapter = SoRelatedAdapter(this).apply {
            // SINGLE choice mode lets at most one row be selected at a time.
            setChoiceMode(ChoiceMode.SINGLE)
        }
        soRelatedListRv.adapter = soRelatedAdapter
        soRelatedListRv.layoutManager = LinearLayoutManager(this)
        soRelatedListRv.isNestedScrollingEnabled = false
        // The id is stored before chooseArticle because goToArticleDetail reads
        // selectedArticle; reaching it before any click would throw on the uninitialized
        // lateinit.
        soRelatedAdapter.setOnClick() { _, position ->
            val data = soRelatedAdapter.items[position]
            selectedArticle = SelectedArticle()
            selectedArticle.id = data.id.toInt()
            presenter.chooseArticle()
        }
        // This runs last, so the adapter, the empty holder and the click listener all exist before
        // the presenter can call back into the view.
        presenter.loadSoRelated(soId!!)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.so_related_kb_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { // 内置的返回按钮的Id
                presenter.clickOnBack()
                return true
            }
            R.id.action_sort -> {
                showSortPopout()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun close() {
        // The caller receives a cancelled result.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The toolbar up arrow and the home menu item both go to clickOnBack, so back handling lives
     * in one place.
     */
    override fun onSupportNavigateUp(): Boolean {
        presenter.clickOnBack()
        return true
    }

    fun showSortPopout() {
        val item = arrayOf(getString(R.string.sort_alphabet_asc), getString(R.string.sort_alphabet_desc), getString(R.string.sort_date_asc), getString(R.string.sort_date_desc))
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(R.string.sort_by_title)
        // The click first re-sorts the list and then records the choice, so the next dialog opens
        // with that option checked.
        alertDialogBuilder.setSingleChoiceItems(item, checkedItem!!){
            dialog: DialogInterface?, which: Int ->
            setSoRelatedItemsSort(soRelatedAdapter.items, which)
            checkedItem = which
            dialog!!.dismiss()
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.show()
    }

    override fun setSoRelatedItems(data: List<KnowledgeBaseSoRelatedData>) {
        // The incoming list is copied into a mutable list for the adapter, and
        // notifyDataSetChanged redraws every row.
        soRelatedAdapter.setItems(data.toMutableList())
        soRelatedAdapter.notifyDataSetChanged()
    }

    /**
     * Maps the choice index to an order: 0 is name ascending, 1 is name descending, 2 is date
     * ascending and 3 is date descending. Any other index keeps the current order.
     */
    fun setSoRelatedItemsSort(data: List<KnowledgeBaseSoRelatedData>, id: Int) {
        // Sorting a copy leaves the caller's list, usually the adapter's own items, untouched
        // until the new list replaces it.
        val dataTmp = mutableListOf<KnowledgeBaseSoRelatedData>()
        for (dataItem in data) {
            dataTmp.add(dataItem)
        }
        when (id) {
            0 -> {
                if(dataTmp.size > 1) {
                    // Names are lowercased with Locale.ROOT, so "apple" and "Banana" sort as a, b
                    // regardless of case or device locale.
                    dataTmp.sortBy { it.name.lowercase(Locale.ROOT) }
                }
            }
            1 -> {
                if(dataTmp.size > 1) {
                    dataTmp.sortByDescending { it.name.lowercase(Locale.ROOT) }
                }
            }
            2 -> {
                if(dataTmp.size > 1) {
                    // Items with a null date get a null key, and sortBy places nulls first. In the
                    // descending case those items end up last.
                    dataTmp.sortBy { it.date?.customFormatDate("yyyy/MM/dd HH:mm") }
                }
            }
            3 -> {
                if(dataTmp.size > 1) {
                    dataTmp.sortByDescending { it.date?.customFormatDate("yyyy/MM/dd HH:mm") }
                }
            }
        }
        soRelatedAdapter.setItems(dataTmp.toMutableList())
        soRelatedAdapter.notifyDataSetChanged()
    }

    /**
     * selectedArticle is set by the row click, and its id is passed on as a String.
     */
    override fun goToArticleDetail(){
        KnowledgeBaseArticleActivity.show(this, selectedArticle.id.toString())
    }

    override fun showEmptyHolder() {
        emptyHolder.visibility = View.VISIBLE
        emptyHolder.text = getString(R.string.empty_service_order_search_list)
    }

    override fun hideEmptyHolder() {
        emptyHolder.visibility = View.GONE
        // Clearing the text as well as hiding it means a stale message can't reappear if the view
        // is later made visible some other way.
        emptyHolder.text = ""
    }

}
