/*
 * Gson type token for deserializing a List of NewsData.ArticlesBean.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.NewsData

class ArticleListTypeToken : TypeToken<List<NewsData.ArticlesBean>>()
