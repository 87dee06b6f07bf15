/*
 * Shows a list of knowledge base entries of one kind, chosen by the kbType extra, and lets the
 * user sort the list and open an entry as an article. onCreate builds the Dagger component,
 * injects the presenter, sets up the toolbar and list, and then asks the presenter to load items.
 * Results come back through the IKnowledgeBaseOtherView overrides. A row click stores that row's
 * id in selectedArticle before calling presenter.chooseArticle, and goToArticleDetail later reads
 * that id. Sorting replaces the adapter's items with a reordered copy.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther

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
import com.zensavia.sds.entity.KnowledgeBaseOtherData
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle.SelectedArticle
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle.KnowledgeBaseArticleActivity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.customFormatDate

import java.util.Locale

import javax.inject.Inject

class KnowledgeBaseOtherActivity : BaseActivity(),IKnowledgeBaseOtherView {
    lateinit var kbOtherAdapter: KbOtherAdapter
    lateinit var kbOtherListRv: RecyclerView
    @Inject
    lateinit var presenter:IKnowledgeBaseOtherPresenter
    lateinit var emptyHolder: TextView
    lateinit var selectedArticle: SelectedArticle
    private var kbType: String? = null
    companion object {
        /**
         * Runs once when the companion is first loaded, before any instance inflates its layout,
         * so vector drawables from resources can be used.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
        val TAG: String = javaClass.simpleName
        /**
         * The type goes under the same "kbType" key that onCreate reads, and only "recent" or
         * "highlight" set a title there.
         */
        fun show(activity: Activity, type: String) {
            val intent = Intent(activity, KnowledgeBaseOtherActivity::class.java).apply {
                putExtra("kbType", type)
            }

            activity.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.knowledge_base_other)
        val component = DaggerKnowledgeBaseOtherComponent
            .builder()
            .applicationComponent(com.zensavia.sds.Application.component)
            .knowledgeBaseOtherModule(KnowledgeBaseOtherModule(this))
            .build()
        // Must come before any use of the lateinit presenter below, which would throw if read
        // earlier.
        component.inject(this)

        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        kbOtherListRv = bind(R.id.files_recycler_view_kbother)
        emptyHolder = bind(com.zensavia.ssd.fe.china1.R.id.empty_holder)
        kbType = intent.getStringExtra("kbType");
        // Any other value keeps the default title, and a missing extra makes the !! throw.
        when (kbType!!) {
            "recent" -> {
                supportActionBar?.apply {
                    title = getString(R.string.recent_title)
                }
            }
            "highlight" -> {
                supportActionBar?.apply {
                    title = getString(R.string.highlighted_title)
                }
            }
        }

        kbOtherAdapter = KbOtherAdapter(context =this)
        kbOtherAdapter.setChoiceMode(ChoiceMode.SINGLE)
        kbOtherListRv.adapter = kbOtherAdapter
        kbOtherListRv.layoutManager = LinearLayoutManager(this)
        kbOtherListRv.isNestedScrollingEnabled = false

        // The clicked id is stored in selectedArticle, which goToArticleDetail reads later
        // when opening the article.
        kbOtherAdapter.setOnClick { view, i ->
            val data = kbOtherAdapter.getItems()?.get(i) as KnowledgeBaseOtherData
            selectedArticle = SelectedArticle()
            selectedArticle.id = data.id.toInt()
            presenter.chooseArticle()
        }
        // Loading starts only after the adapter is attached, so a later setKbItems call finds it
        // ready.
        presenter.loadKb(kbType!!);
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.so_related_kb_menu, menu)
    return true
    }


    override fun deattachPresenter() {

    }

    /**
     * The home item is consumed here, while the sort item opens the dialog and still falls through
     * to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter?.clickOnBack()
                return true
            }
            R.id.action_sort -> {
                showSortPopout()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun close() {
        finish()
    }

    /**
     * Up navigation goes to presenter.clickOnBack, the same as the home item, and the screen
     * finishes only through close.
     */
    override fun onSupportNavigateUp(): Boolean {
        presenter?.clickOnBack()
        return true
    }
    /**
     * Holds the last chosen sort option so it is pre-checked when the dialog reopens. It starts at
     * 0, so name ascending shows as checked before any sort is applied.
     */
    var checkedItem: Int? = 0
    fun showSortPopout() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.sort_by_title)
        val options: Array<CharSequence> = arrayOf(
            getString(R.string.sort_alphabet_asc),
            getString(R.string.sort_alphabet_desc),
            getString(R.string.sort_date_asc),
            getString(R.string.sort_date_desc)
        )
        // Choosing an option sorts at once and closes the dialog. which becomes sortId in
        // kbItemsSort; for example, the fourth option passes 3, date descending.
        dialog.setSingleChoiceItems(options, checkedItem!!, DialogInterface.OnClickListener{
            dialog, which ->
            kbItemsSort(kbOtherAdapter.getItems(), which)
            checkedItem = which
            dialog.dismiss()
        })
        val d = dialog.create()
        d.setCanceledOnTouchOutside(true)
        d.show()
    }
    /**
     * toMutableList gives the adapter its own list, and the whole list is redrawn.
     */
    override fun setKbItems(data: List<KnowledgeBaseOtherData>) {
        kbOtherAdapter.setItems(data.toMutableList())
        kbOtherAdapter.notifyDataSetChanged()
    }

    // sortId: 0 name ascending, 1 name descending, 2 date ascending, 3 date descending
    fun kbItemsSort(data: List<KnowledgeBaseOtherData>, sortId: Int){
        // Sorts a new list and leaves the passed one untouched. The result replaces the adapter
        // items even when sortId matches no branch, and then the order stays unchanged.
        val sortData = ArrayList<KnowledgeBaseOtherData>()
        for (entry in data){
            sortData?.add(entry)
        }

        when (sortId){
            0->{
                if (sortData.size > 1) {
                    sortData.sortBy { it.name.lowercase(Locale.getDefault()) }
                }
            }

            1->{
                if (sortData.size > 1) {
                    sortData.sortByDescending{ it.name.lowercase(Locale.getDefault())}
                }
            }

            2->{
                if (sortData.size > 1) {
                    // The key is customFormatDate of the date in a pattern ordered from year down
                    // to minute. A null date gives a null key, which sortBy puts first and
                    // sortByDescending puts last.
                    sortData.sortBy { it.date?.let { it1 -> customFormatDate(it1,"yyyy/MM/dd HH:mm") } }
                }
            }
            3->{
                if (sortData.size > 1) {
                    sortData.sortByDescending { it.date?.let { it1 -> customFormatDate(it1,"yyyy/MM/dd HH:mm") } }
                }
            }
        }
        kbOtherAdapter.setItems(sortData.toMutableList())
        kbOtherAdapter.notifyDataSetChanged()
    }


    /**
     * Reads the id stored by the last row click; if no row was clicked, the lateinit
     * selectedArticle throws.
     */
    override fun goToArticleDetail() {
        KnowledgeBaseArticleActivity.show(this,
            selectedArticle.id.toString())
    }

    /**
     * hideEmptyHolder reverts both the visibility and the text set here.
     */
    override fun showEmptyHolder(){
        emptyHolder.visibility = View.VISIBLE
        emptyHolder.text = getString(R.string.empty_service_order_search_list)

    }
    override fun hideEmptyHolder() {
        emptyHolder.visibility = View.GONE
        emptyHolder.text = ""

    }
}
