/*
 * A card row for one related article; it inflates its layout into itself once when built, and bind
 * then fills in the name.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.ArticleDetailDataRelated

class ArticleDetailSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Full width and wrapped height, so each card spans its list row.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.kb_article_body_card, this, true)
    }

    /**
     * Looks up kb_name on every call and sets it to the related article's name.
     */
    fun bind(relatedArticle: ArticleDetailDataRelated, itemViewToggled: Boolean) {
        findViewById<TextView>(R.id.kb_name).text = relatedArticle.relatedArticleName

    }
}
