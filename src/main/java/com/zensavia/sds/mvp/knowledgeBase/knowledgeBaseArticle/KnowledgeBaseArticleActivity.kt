/*
 * Shows one knowledge-base article. It injects a presenter, starts a loading animation and asks
 * the presenter to load the article whose id arrives as a string intent extra. The presenter calls
 * back setItemsHeader to fill the author, title, HTML body and vote buttons, and setItemsRelated
 * to list related articles. Tapping a related row reloads this same screen with that article's id.
 * A vote leads to showLikeFeedback or showDislikeFeedback, which show an alert and lock both
 * buttons until the next header arrives.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.android.material.appbar.AppBarLayout
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.ArticleDetailData
import com.zensavia.sds.entity.ArticleDetailDataRelated
import com.zensavia.sds.entity.ArticleDetailRespond
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.customOkayButton
import org.jetbrains.anko.alert
import javax.inject.Inject

class KnowledgeBaseArticleActivity : BaseActivity(), IKnowledgeBaseArticleView {

    @Inject
    lateinit var presenter: IKnowledgeBaseArticlePresenter

    lateinit var articleDetailRv: RecyclerView

    lateinit var articleDetailAdapter: ArticleDetailAdapter

    lateinit var appBar: AppBarLayout

    lateinit var img_loading: ImageView

    lateinit var upvote_btn: ImageButton
    lateinit var downvote_btn: ImageButton



    /**
     * Up navigation is routed to onBackPressed, so it behaves like the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kb_article_detail_new)

        // Injection must run before any presenter call below, because the lateinit presenter
        // throws if it is read first.
        DaggerKnowledgeBaseArticleComponent.builder()
                .applicationComponent(Application.component)
                .knowledgeBaseArticleModule(KnowledgeBaseArticleModule(this))
                .build()
                .inject(this)

        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setTitle(null)
            setDisplayHomeAsUpEnabled(true)
        }
        appBar = bind(R.id.app_bar)
        img_loading = bind(R.id.image_loading_view)
        upvote_btn = bind(R.id.upvote_btn)
        downvote_btn = bind(R.id.downvote_btn)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.article_title)
        findViewById<LinearLayout>(R.id.loading_view).visibility = View.VISIBLE
        // The loading image's background is cast to AnimationDrawable, so any other drawable in
        // the layout would throw a ClassCastException here.
        img_loading.background.let {
            (it as AnimationDrawable).start()
        }

        articleDetailRv = findViewById(R.id.rvRelated)
        articleDetailAdapter = ArticleDetailAdapter(this)
        articleDetailAdapter.choiceMode = ChoiceMode.NONE
        articleDetailRv.adapter = articleDetailAdapter
        articleDetailRv.layoutManager = LinearLayoutManager(this)
        // With nested scrolling off, the list moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        articleDetailRv.isNestedScrollingEnabled = false
        articleDetailRv.setHasFixedSize(true)

        // A related article replaces the current one in place: the loader is shown, the page
        // scrolls back to the top, and the tapped row's id is loaded.
        articleDetailAdapter.setOnClick { _, i ->
            //For related article view
            findViewById<LinearLayout>(R.id.loading_view).visibility = View.VISIBLE
            img_loading.background.let {
                (it as AnimationDrawable).start()
            }
            findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 0)

            val articleId = articleDetailAdapter.items[i].relatedArticleId
            presenter.apply {
                loadArticle(articleId.toInt())
            }
        }


        // If the extra is missing, no load is requested and the loading view stays visible. A
        // non-numeric id makes toInt throw NumberFormatException.
        val id = intent.getStringExtra("knowledge_detail_id")
        id?.let {
            presenter.apply {
                loadArticle(id.toInt())
            }
        }
    }

    companion object {
        val TAG = this.javaClass.simpleName
        /**
         * The id is stored under the same key that onCreate reads, so the two strings must match.
         */
        fun show(activity: Activity, id: String) {
            Intent(activity, KnowledgeBaseArticleActivity::class.java).apply {
                putExtra("knowledge_detail_id",id)
            }.also {
                activity.startActivity(it)
            }
        }

    }


    override fun attachPresenter(recreated: Boolean) {

    }

    override fun deattachPresenter() {

    }

    /**
     * Replaces the whole list with a mutable copy and redraws every row.
     */
    override fun setItemsRelated(list:List<ArticleDetailDataRelated>){
        articleDetailAdapter.items = list.toMutableList()
        articleDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Each entry writes to the same views, so with several entries the last one wins. The vote
     * listeners capture that last entry's id. With an empty list, only the loader is stopped, and
     * the buttons keep their earlier state.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setItemsHeader(list: List<ArticleDetailData>) {

        list.forEach {

            // Re-enables voting, because feedback from an earlier vote left both buttons
            // unclickable.
            upvote_btn.isClickable = true
            downvote_btn.isClickable = true
            upvote_btn.alpha = 1f
            downvote_btn.alpha = 1f
            findViewById<TextView>(R.id.creater_date).text = it.modifiedAt
            findViewById<TextView>(R.id.creater_name).text = it.authorName
            GlideApp.with(this)
                    .load(it.authorPic)
                    .placeholder(R.drawable.default_organisation)
                    .centerCrop()
                    .into(findViewById<ImageView>(R.id.creater_pic))

            findViewById<TextView>(R.id.title_content).text = it.articlename

            findViewById<WebView>(R.id.body_content).webViewClient = WebViewClient()
            findViewById<WebView>(R.id.body_content).settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.body_content).settings.javaScriptCanOpenWindowsAutomatically = true
            findViewById<WebView>(R.id.body_content).settings.pluginState = WebSettings.PluginState.ON
            findViewById<WebView>(R.id.body_content).settings.domStorageEnabled = true
            findViewById<WebView>(R.id.body_content).settings.builtInZoomControls = true
            findViewById<WebView>(R.id.body_content).settings.displayZoomControls = false
            findViewById<WebView>(R.id.body_content).setPadding(0, 0, 0, 0)
            findViewById<WebView>(R.id.body_content).settings.mediaPlaybackRequiresUserGesture = false
            findViewById<WebView>(R.id.body_content).webChromeClient = WebChromeClient()

            if (it.articleBody.contains("src=\"//")) {
                val content = it.articleBody.replace("src=\"//", "src=\"https://")
                val responsiveContent = content.replace("width=\"640\"", "width=\"100%\"")
                // With a null base URL, the body loads with a viewport meta head prepended so it
                // fits the device width.
                findViewById<WebView>(R.id.body_content).loadDataWithBaseURL(null, "<head><meta name=viewport content=target-densitydpi=medium-dpi, width=device-width/></head>" + responsiveContent, "text/html", "utf-8", null)
            } else {
                val content = it.articleBody
                findViewById<WebView>(R.id.body_content).loadDataWithBaseURL(null, "<head><meta name=viewport content=target-densitydpi=medium-dpi, width=device-width/></head>" + content, "text/html", "utf-8", null)
            }

            // The listener captures the current entry, so the vote goes to the article shown at
            // the time of binding.
            upvote_btn.setOnClickListener { view ->
                //Set upvote api
                presenter.apply {
                    likeArticle(it.articleId.toInt())
                }

            }

            downvote_btn.setOnClickListener { view ->
                //Set downvote api
                presenter.apply {
                    dislikeArticle(it.articleId.toInt())
                }
            }
        }
        //stop loading icon
        img_loading.background.let {
            (it as AnimationDrawable).stop()
        }
        // Hiding the loader after the loop means it also disappears when the list is empty.
        findViewById<LinearLayout>(R.id.loading_view).visibility = View.GONE


    }

    /**
     * After a like, both buttons are locked and only downvote is dimmed, so the chosen upvote
     * stays at full opacity.
     */
    override fun showLikeFeedback(feedback: ArticleDetailRespond) {
        alert(feedback.message) {
            customOkayButton {  }
        }.show()
        upvote_btn.isClickable = false
        downvote_btn.isClickable = false
        downvote_btn.alpha = 0.5f
    }

    /**
     * Mirrors showLikeFeedback: both buttons are locked, and upvote is dimmed to mark the downvote
     * as chosen.
     */
    override fun showDislikeFeedback(feedback: ArticleDetailRespond) {
        alert(feedback.message) {
            customOkayButton {  }
        }.show()
        downvote_btn.isClickable = false
        upvote_btn.isClickable = false
        upvote_btn.alpha = 0.5f
    }

}
