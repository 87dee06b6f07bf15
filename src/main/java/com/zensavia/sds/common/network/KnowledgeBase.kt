/*
 * Reads knowledge base content: highlighted and recent articles, articles linked to a service
 * order, categories, folders, article lists, full article details and keyword search results. It
 * also records likes and dislikes. Every call takes its full URL and Authorization value from the
 * caller, so which category, folder or article is meant must already be part of that URL; only the
 * search call adds a query parameter.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.ArticleDetail
import com.zensavia.sds.entity.ArticleDetailRespond
import com.zensavia.sds.entity.KnowledgeBaseArticle
import com.zensavia.sds.entity.KnowledgeBaseCategory
import com.zensavia.sds.entity.KnowledgeBaseFolder
import com.zensavia.sds.entity.KnowledgeBaseOther
import com.zensavia.sds.entity.KnowledgeBaseSearchArticle
import com.zensavia.sds.entity.KnowledgeBaseSoRelated
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface KnowledgeBase {
    @GET
    @Headers("Accept: application/json")
    fun getHighlight(@Url url: String, @Header("Authorization") apiKey: String): Observable<KnowledgeBaseOther>

    /**
     * Returns KnowledgeBaseSoRelated rather than KnowledgeBaseOther, the type shared by
     * getHighlight and getRecent.
     */
    @GET
    @Headers("Accept: application/json")
    fun getSoRelated(@Url url: String, @Header("Authorization") apiKey: String): Observable<KnowledgeBaseSoRelated>

    @GET
    @Headers("Accept: application/json")
    fun getRecent(@Url url: String, @Header("Authorization") apiKey: String): Observable<KnowledgeBaseOther>

    @GET
    @Headers("Accept: application/json")
    fun getCategory(@Url url: String, @Header("Authorization") apiKey: String): Observable<KnowledgeBaseCategory>

    @GET
    @Headers("Accept: application/json")
    fun getArticle(@Url url: String, @Header("Authorization") apiKey: String): Observable<KnowledgeBaseArticle>

    @GET
    @Headers("Accept: application/json")
    fun getFolder(@Url url: String, @Header("Authorization") apiKey: String): Observable<KnowledgeBaseFolder>

    @GET
    @Headers("Accept: application/json")
    fun getArticleDetails(@Url url: String, @Header("Authorization") apiKey: String): Observable<ArticleDetail>

    /**
     * The search text is sent as the keyword query parameter and is URL-encoded by Retrofit, so a
     * keyword with spaces reaches the server intact.
     */
    @GET
    @Headers("Accept: application/json")
    fun getSearchArticle(@Url url: String, @Header("Authorization") apiKey: String, @Query("keyword") keyword: String): Observable<KnowledgeBaseSearchArticle>

    /**
     * Sends a PUT with no body; the article being liked is named only by the URL, and the reply
     * comes back as ArticleDetailRespond.
     */
    @PUT
    @Headers("Accept: application/json")
    fun sendLikeArticle(@Url url: String, @Header("Authorization") apiKey: String): Observable<ArticleDetailRespond>

    /**
     * Like sendLikeArticle, the article is named only by the URL and no body is sent.
     */
    @PUT
    @Headers("Accept: application/json")
    fun sendDislikeArticle(@Url url: String, @Header("Authorization") apiKey: String): Observable<ArticleDetailRespond>
}
