/*
 * Gson type token for deserializing a List of EnterInfoBean.BannerBean.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.EnterInfoBean

class BannerListTypeToken : TypeToken<List<EnterInfoBean.BannerBean>>()
