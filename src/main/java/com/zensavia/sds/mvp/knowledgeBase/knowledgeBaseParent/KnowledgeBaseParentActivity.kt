/*
 * A three-page knowledge-base browser that drills down from categories to folders to articles
 * inside one view pager, acting as the view for an injected presenter. Tapping a list item stores
 * the choice in selectCategory, selectFolder or selectedArticle and then calls the presenter, so
 * the view callbacks goToFolder, goToArticle and goToArticleDetail can read that choice when they
 * load the next list and move the pager forward. List data arrives through setCategoryItems,
 * setFolderItems and setArticleItems. The current page decides the toolbar title, whether the sort
 * menu item appears, which empty-holder text is toggled and where the up button leads. Any click,
 * focus or typing in the search field hands off to the separate search screen.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.android.material.appbar.AppBarLayout
import com.zensavia.sds.Application
import com.zensavia.sds.NonSwipeableViewPager
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.KnowledgeBaseArticleData
import com.zensavia.sds.entity.KnowledgeBaseCategoryData
import com.zensavia.sds.entity.KnowledgeBaseFolderData
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle.SelectedArticle
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle.KnowledgeBaseArticleActivity
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch.KnowledgeBaseSearchActivity
import com.zensavia.sds.mvp.knowledgeBaseOther.KnowledgeBaseOtherActivity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.customFormatDate
import javax.inject.Inject

/**
 * The activity is its own TextWatcher, so the text callbacks further down are the listener
 * registered on the search field in onCreate.
 */
class KnowledgeBaseParentActivity : BaseActivity(), IKnowledgeBaseParentView, TextWatcher {

    companion object {
        val TAG = this.javaClass.simpleName

        /**
         * Starts the screen with no extras, because all state is built up by taps after launch.
         */
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, KnowledgeBaseParentActivity::class.java))
        }

        /**
         * Companion init code runs once, when the class is first initialised, before any instance
         * is created.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Assigned by the Dagger component in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: IKnowledgeBaseParentPresenter


    /**
     * Index of the sort option last picked in showSortPopout, 0 to 3, matching that dialog's
     * items. onPageSelected resets it to 0 whenever the article page is selected.
     */
    var checkedItem: Int? = 0
    lateinit var viewPager: ViewPager
    lateinit var searchEt: EditText
    lateinit var appBar: AppBarLayout

    lateinit var categoryListRv: RecyclerView
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var folderListRv: RecyclerView
    lateinit var folderAdapter: FolderAdapter
    lateinit var articleListRv: RecyclerView
    lateinit var articleAdapter: ArticleAdapter

    lateinit var highlightBtn: LinearLayout
    lateinit var recentBtn: LinearLayout
    /**
     * The three selection fields are set only by the item click lambdas in the pager adapter.
     * Reading one before its list was tapped throws, for example the page-1 title reading
     * selectCategory.name.
     */
    lateinit var selectCategory: SelectCategory
    lateinit var selectFolder: SelectFolder
    lateinit var selectedArticle: SelectedArticle
    lateinit var selectArticle: SelectArticle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.knowledge_base_parent)


        // Injection must finish before the pager adapter builds page 0, because that page calls
        // presenter.loadCategory() as it is created.
        DaggerKnowledgeBaseParentComponent.builder()
            .applicationComponent(Application.component)
            .knowledgeBaseParentModule(KnowledgeBaseParentModule(this))
            .build()
            .inject(this)

        // The up arrow enabled here is handled by onOptionsItemSelected and onSupportNavigateUp,
        // which step back one page.
        setSupportActionBar(bind(this, R.id.toolbar) as Toolbar?)

        var ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
        var titleAb = supportActionBar
        if (titleAb != null) {
            titleAb.title = getString(R.string.action_knowledge_base)
        }

        viewPager = bind(this, com.zensavia.ssd.fe.china1.R.id.view_pager)!!
        // ViewPager keeps one page on each side of the current one by default. Pages 0 and 1 are
        // built at start, and page 2 is built once page 1 is current, which creates
        // articleAdapter.
        viewPager.setAdapter(knowledgeBaseParentFormAdapter(this))

        searchEt = bind(this, R.id.search_et)!!
        // Clicking and gaining focus both open the search screen. The focus listener ignores focus
        // loss, so leaving the field does nothing.
        searchEt!!.setOnClickListener {
            hideKeyboard()
            KnowledgeBaseSearchActivity.show(this)
        }
        searchEt!!.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) return@setOnFocusChangeListener
            hideKeyboard()
            KnowledgeBaseSearchActivity.show(this)
        }
        searchEt!!.addTextChangedListener(this)

        viewPager
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Sets the toolbar title for the new page: a fixed string on page 0, the chosen
                // category's name on page 1 and the chosen folder's name on page 2.
                override fun onPageSelected(position: Int) {
                    viewPager.setCurrentItem(position)
                    when (viewPager.currentItem) {
                        0 -> {
                            var titleAb = supportActionBar
                            if (titleAb != null) {
                                titleAb.title = getString(R.string.action_knowledge_base)
                            }
                        }
                        1 -> {
                            var titleAb = supportActionBar
                            if (titleAb != null) {
                                titleAb.title = selectCategory.name
                            }
                        }
                        2 -> {
                            // A freshly shown article list is in the order it was delivered, so
                            // the sort dialog starts again with the first option marked.
                            checkedItem = 0
                            var titleAb = supportActionBar
                            if (titleAb != null) {
                                titleAb.title = selectFolder.name
                            }
                        }
                    }
                    // Makes onCreateOptionsMenu run again, so the sort item's visibility follows
                    // the page.
                    invalidateOptionsMenu()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
    }


    /**
     * Provides three fixed pages, each with its own layout, RecyclerView and adapter.
     * instantiateItem writes the activity's list and adapter fields, so rebuilding a page replaces
     * its adapter with an empty one. Page 0 refills itself through loadCategory; pages 1 and 2 are
     * filled only by the presenter's set calls.
     */
    inner class knowledgeBaseParentFormAdapter(val mContext: Context) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // This default is used only for positions outside 0..2, and getCount keeps positions
            // inside that range.
            var layoutResId = R.layout.knowledge_base_child_1
            when (position) {
                0 -> layoutResId = R.layout.knowledge_base_child_1
                1 -> layoutResId = R.layout.knowledge_base_child_2
                2 -> layoutResId = R.layout.knowledge_base_child_3
            }

            val inflater = LayoutInflater.from(mContext)
            // The view is not attached here because addView below attaches it, and the pager
            // requires instantiateItem to add its own view.
            var layout = inflater.inflate(layoutResId, container, false) as ViewGroup
            when (position) {
                0 -> {
                    categoryListRv = layout.findViewById<View>(R.id.files_recycler_view_directory) as RecyclerView
                    categoryAdapter = CategoryAdapter(context = this@KnowledgeBaseParentActivity)
                    categoryAdapter.choiceMode = ChoiceMode.SINGLE
                    categoryListRv.adapter = categoryAdapter
                    categoryListRv.layoutManager = LinearLayoutManager(this@KnowledgeBaseParentActivity)
                    categoryListRv.setNestedScrollingEnabled(false);
                    // Copies the tapped category's name and id into a new SelectCategory,
                    // converting the id with toInt(), then tells the presenter. goToFolder later
                    // reads this id.
                    categoryAdapter.setOnClick { itemView, _position ->
                        var list: KnowledgeBaseCategoryData = categoryAdapter.getItems()[_position]
                        selectCategory = SelectCategory()
                        selectCategory.name = list.name
                        selectCategory.id = list.id.toInt()
                        presenter.chooseCategory()
                    }
                    // Runs each time page 0 is built, so a rebuilt page reloads its categories.
                    presenter.loadCategory()

                    highlightBtn = layout.findViewById<View>(R.id.highlight_button) as LinearLayout
                    recentBtn = layout.findViewById<View>(R.id.recent_button) as LinearLayout

                    // The highlight and recent buttons are on page 0 only, and each hands off to
                    // the presenter. The view callback goToKbOther opens the other screen with a
                    // type string.
                    highlightBtn.setOnClickListener {
                        presenter.getKbHighlight()
                    }

                    recentBtn.setOnClickListener {
                        presenter.getKbRecent()
                    }
                }
                1 -> {
                    folderListRv = layout.findViewById<View>(R.id.files_recycler_view_folder) as RecyclerView
                    folderAdapter = FolderAdapter(context = this@KnowledgeBaseParentActivity)
                    folderAdapter.choiceMode = ChoiceMode.SINGLE
                    folderListRv.adapter = folderAdapter
                    folderListRv.layoutManager = LinearLayoutManager(this@KnowledgeBaseParentActivity)
                    folderListRv.setNestedScrollingEnabled(false);
                    // Same pattern as categories: the tapped folder's name and integer id go into
                    // selectFolder before presenter.chooseFolder().
                    folderAdapter.setOnClick { itemView, _position ->
                        var list: KnowledgeBaseFolderData = folderAdapter.getItems()[_position]
                        selectFolder = SelectFolder()
                        selectFolder.name = list.name
                        selectFolder.id = list.id.toInt()
                        presenter.chooseFolder()
                    }
                }
                2 -> {
                    articleListRv = layout.findViewById<View>(R.id.files_recycler_view_article) as RecyclerView
                    articleAdapter = ArticleAdapter(context = this@KnowledgeBaseParentActivity)
                    articleAdapter.choiceMode = ChoiceMode.SINGLE
                    articleListRv.adapter = articleAdapter
                    articleListRv.layoutManager = LinearLayoutManager(this@KnowledgeBaseParentActivity)
                    articleListRv.setNestedScrollingEnabled(false);
                    // Only the article id is kept, because goToArticleDetail needs nothing else.
                    articleAdapter.setOnClick { itemView, _position ->
                        var list: KnowledgeBaseArticleData = articleAdapter.getItems()[_position]
                        selectedArticle = SelectedArticle()
                        selectedArticle.id = list.id.toInt()
                        presenter.chooseArticle()
                    }
                }
            }
            container.addView(layout)
            return layout
        }

        /**
         * Removes the page's view. The activity fields still point at the removed views until the
         * page is built again.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return 3
        }

        /**
         * Each page is identified by its root view, because instantiateItem returns the inflated
         * layout itself.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }

    override fun attachPresenter(activityReCreated: Boolean) {

    }

    override fun deattachPresenter() {

    }


    /**
     * The sort item is shown only on the article page, which is also the only page where
     * articleAdapter is sure to exist.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.knowledgebase_menu, menu)
        menu!!.findItem(R.id.action_sort).setVisible(viewPager.currentItem == 2)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // On pages 1 and 2 home scrolls back one page. On page 0 it lets the presenter decide,
            // and close() then finishes the activity.
            android.R.id.home -> {
                when (findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem) {
                    1 -> findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(0, true)
                    2 -> findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(1, true)
                    else -> presenter.clickOnBack()
                }
                return true
            }
            R.id.action_kb -> {
                KnowledgeBaseSearchActivity.show(this)
                return true
            }
            // No return here: after opening the dialog the call falls through to super, and its
            // result is returned.
            R.id.action_sort -> {
                showSortPopout()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Typing in the search field redirects to the dedicated search screen once; clearing the
    // field fires this again with empty text, which opens nothing.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) return
        hideKeyboard()
        KnowledgeBaseSearchActivity.show(this)
        searchEt.text.clear()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Ends this screen. It is called through the view interface rather than directly from this
     * class.
     */
    override fun close() {
        finish()
    }

    /**
     * Uses the same step-back rule as the home item, so the toolbar arrow and the menu home item
     * behave the same way.
     */
    override fun onSupportNavigateUp(): Boolean {
        when (findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem) {
            1 -> findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(0, true)
            2 -> findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(1, true)
            else -> presenter.clickOnBack()
        }
        return true
    }

    /**
     * The four labels are listed in the same order as sortId in setArticleItemsSort, so the picked
     * index is passed on as it is. The current choice is preselected, and the dialog closes after
     * one pick.
     */
    fun showSortPopout() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.sort_by_title)
        val items = arrayOf(getString(R.string.sort_alphabet_asc), getString(R.string.sort_alphabet_desc), getString(R.string.sort_date_asc), getString(R.string.sort_date_desc))
        builder.setSingleChoiceItems(items, checkedItem!!) { dialog, item ->
            setArticleItemsSort(articleAdapter.getItems(), item)
            checkedItem = item
            dialog.dismiss()
        }

        val alert = builder.create()
        alert.setCanceledOnTouchOutside(true)
        alert.show()
    }

    override fun setCategoryItems(categoryData: List<KnowledgeBaseCategoryData>) {
        categoryAdapter.setItems(categoryData.toMutableList())
        categoryAdapter.notifyDataSetChanged()
    }

    override fun setFolderItems(folderData: List<KnowledgeBaseFolderData>) {
        folderAdapter.setItems(folderData.toMutableList())
        folderAdapter.notifyDataSetChanged()
    }

    override fun setArticleItems(articleData: List<KnowledgeBaseArticleData>) {
        articleAdapter.setItems(articleData.toMutableList())
        articleAdapter.notifyDataSetChanged()
    }

    /**
     * Copies the adapter's items into a new list, sorts the copy and puts it back, so the adapter
     * never sorts the list it is iterating.
     */
    fun setArticleItemsSort(articleData: List<KnowledgeBaseArticleData>, sortId: Int) {
        var list: MutableList<KnowledgeBaseArticleData> = arrayListOf()
        for (dd in articleData) {
            list.add(dd)
        }
        // Lists of 0 or 1 item are left as they are, and any sortId outside 0..3 keeps the current
        // order.
        when (sortId) {
            0 -> {
                if (list.size > 1)
                    // Names are lowercased, so the order ignores case: "apple", "Banana", "cherry"
                    // rather than "Banana", "apple", "cherry".
                    list.sortBy { it.name.lowercase() }
            }
            1 -> {
                if (list.size > 1)
                    list.sortByDescending { it.name.lowercase() }

            }
            2 -> {
                if (list.size > 1)
                    // Dates are compared as formatted text. With a year-first, zero-padded pattern
                    // like this one, text order matches time order. Null dates give null keys,
                    // which sort first when ascending and last when descending.
                    list.sortBy { it.date?.customFormatDate("yyyy/MM/dd HH:mm") }
            }
            3 -> {
                if (list.size > 1)
                    list.sortByDescending { it.date?.customFormatDate("yyyy/MM/dd HH:mm") }
            }
        }

        articleAdapter.setItems(list.toMutableList())
        articleAdapter.notifyDataSetChanged()
    }

    override fun goToFolder() {
        // The category id must be set and non-null here, or the !! throws. The folder list is
        // requested before the pager moves, so onPageSelected can title page 1 from the same
        // selectCategory.
        presenter.loadFolder(selectCategory!!.id!!)

        viewPager.setCurrentItem(1)
    }

    override fun goToArticle() {
        // Works like goToFolder, but with the chosen folder's id and the article page.
        presenter.loadArticle(selectFolder!!.id!!)
        viewPager.setCurrentItem(2)
    }

    override fun goToArticleDetail() {
        // The detail screen receives the article id as a string.
        KnowledgeBaseArticleActivity.show(this, selectedArticle.id.toString())
    }

    /**
     * Finds the placeholder on the current page by its page-specific id (empty_holder1, 2 or 3),
     * searching the whole view tree, which includes the pager's pages. It then shows the
     * placeholder with that page's no-result text.
     */
    override fun showEmptyHolder() {
        when (findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem) {
            0 -> {
                findViewById<TextView>(R.id.empty_holder1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.empty_holder1).text = getString(R.string.no_category_result)
            }
            1 -> {
                findViewById<TextView>(R.id.empty_holder2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.empty_holder2).text = getString(R.string.no_folder_result)
            }
            2 -> {
                findViewById<TextView>(R.id.empty_holder3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.empty_holder3).text = getString(R.string.no_article_result)
            }
        }
    }

    /**
     * Hides the current page's placeholder and clears its text, mirroring showEmptyHolder.
     */
    override fun hideEmptyHolder() {
        if (findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem == 0) {
            findViewById<TextView>(R.id.empty_holder1).visibility = View.GONE
            findViewById<TextView>(R.id.empty_holder1).text = ""
        } else if (findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem == 1) {
            findViewById<TextView>(R.id.empty_holder2).visibility = View.GONE
            findViewById<TextView>(R.id.empty_holder2).text = ""
        } else if (findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem == 2) {
            findViewById<TextView>(R.id.empty_holder3).visibility = View.GONE
            findViewById<TextView>(R.id.empty_holder3).text = ""
        }
    }

    /**
     * The type string is passed on unchanged to the other knowledge-base screen.
     */
    override fun goToKbOther(type: String) {
        KnowledgeBaseOtherActivity.show(this, type)
    }

}
