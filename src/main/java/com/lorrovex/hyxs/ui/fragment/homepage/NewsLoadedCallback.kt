/*
 * Saves the loaded articles as JSON under the "home_news" key, then passes the same list to the
 * fragment's newsAdapter to show.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.Gson
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.NewsData
import com.lorrovex.hyxs.helper.KvHelper

internal class NewsLoadedCallback(private val fragment: HomeFragment) : Function1<ApiResponse<NewsData>, Unit> {
    override fun invoke(response: ApiResponse<NewsData>) {
        KvHelper.setString("home_news", Gson().toJson(response.data.articles))
        fragment.newsAdapter.setNewInstance(response.data.articles)
    }
}
