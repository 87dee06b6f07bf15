/*
 * Drives the knowledge-base search screen, where every finished edit of the search field is handed
 * whole to the injected presenter. The IKnowledgeBaseSearchView methods below let the presenter
 * switch between the initial, empty, loading and results views and fill the list. A list click
 * records the chosen article's id in selectedArticle before asking the presenter to choose it, and
 * goToArticleDetail opens the article screen with that id. Injection in onCreate must come before
 * any presenter call, since presenter is lateinit.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.KnowledgeBaseSearchArticleData
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle.SelectedArticle
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle.KnowledgeBaseArticleActivity
import com.zensavia.sds.utils.bind

import javax.inject.Inject

class KnowledgeBaseSearchActivity:BaseActivity(), IKnowledgeBaseSearchView,TextWatcher {

    lateinit var recyclerViewAdapter:knowledgeBaseSearchAdapter
    @Inject
    lateinit var  presenter: IKnowledgeBaseSearchPresenterPresenter

    lateinit var searchEt:EditText
    lateinit var resultsRv:RecyclerView
    lateinit var emptyHolder:View
    lateinit var smoothProgress:ProgressBar
    lateinit var initialHolder:View
    /**
     * Set only by the list click handler; because it is lateinit, reading it in goToArticleDetail
     * before any click throws UninitializedPropertyAccessException.
     */
    lateinit var selectedArticle: SelectedArticle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_knowledgebase)
        // Builds the activity-scoped graph on the application component and fills presenter; this
        // comes before the text watcher is attached, whose callbacks use the presenter.
        DaggerKnowledgeBaseSearchComponent.builder().applicationComponent(Application.component)
            .knowledgeBaseSearchModule(KnowledgeBaseSearchModule(this))
            .build().inject(this)
        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getString(R.string.app_name)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        searchEt= bind<EditText>(R.id.search_et)
        resultsRv = bind<RecyclerView>(R.id.service_orders_recycler_view)
        emptyHolder=bind(com.zensavia.ssd.fe.china1.R.id.empty_holder)

        smoothProgress= bind(R.id.smooth_progress);
        initialHolder= bind(R.id.initial_holder);
        searchEt.addTextChangedListener(this)
        recyclerViewAdapter= knowledgeBaseSearchAdapter(this)
        recyclerViewAdapter.choiceMode = ChoiceMode.SINGLE
        resultsRv.adapter=recyclerViewAdapter
        // item is the row position into the adapter's items. The row id is converted with toInt()
        // and stored before chooseArticle, so goToArticleDetail has an id to read.
        recyclerViewAdapter.setOnClick { _, item ->
            val knowledgeBaseArticleList = recyclerViewAdapter.items[item]
            selectedArticle = SelectedArticle()
            selectedArticle.id = knowledgeBaseArticleList.id.toInt()
            presenter.chooseArticle()
        }
        resultsRv.layoutManager=LinearLayoutManager(this)
        resultsRv.adapter=recyclerViewAdapter
        // Runs after the watcher is attached, so any change it makes goes through afterTextChanged
        // to the presenter.
        searchEt.text.clear()
    }

    override fun goToArticleDetail() {
        KnowledgeBaseArticleActivity.show(this, selectedArticle.id.toString())
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // Searches only once the trimmed query is longer than one character
    override fun afterTextChanged(s: Editable?) {
        if(s!=null) {
            // For example, "a" or " b " shows the initial screen (the presenter also cancels a
            // search still running) and "ab" searches; the untrimmed text is what gets sent.
            presenter.searchForArticles(s.toString())
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged acts on edits.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

   override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

   }

    override fun attachPresenter(recreated: Boolean) {
       presenter.attachView(this,recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    /**
     * Leaves resultsRv untouched; together with setArticleItems and showInitialScreen, this
     * decides which of the initial, empty and results views is visible.
     */
    override fun showEmptyHolder() {
        initialHolder.visibility=View.GONE
        emptyHolder.visibility=View.VISIBLE
    }
    override fun hideEmptyHolder() {
       emptyHolder.visibility=View.GONE
    }

    /**
     * Replaces the whole list with a mutable copy and redraws every row; emptyHolder is left as it
     * is, since hiding it is hideEmptyHolder's job.
     */
    override fun setArticleItems(data: List<KnowledgeBaseSearchArticleData>) {
        initialHolder.visibility=View.GONE
        resultsRv.visibility=View.VISIBLE
        recyclerViewAdapter.items= data.toMutableList()
        recyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Back to the starting state: of the three views, only the initial holder stays visible.
     */
    override fun showInitialScreen() {
        initialHolder.visibility=View.VISIBLE
        resultsRv.visibility=View.GONE
        emptyHolder.visibility=View.GONE
    }

    override fun showSmoothLoading() {
        smoothProgress.visibility=View.VISIBLE
    }

    override fun hideSmoothLoading() {
        smoothProgress.visibility=View.GONE
    }

   override fun close() {
        finish()
    }


    companion object {
        val TAG = javaClass.simpleName
        /**
         * Starts the screen with no extras; nothing is needed from the caller.
         */
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, KnowledgeBaseSearchActivity::class.java))
        }
    }
}
