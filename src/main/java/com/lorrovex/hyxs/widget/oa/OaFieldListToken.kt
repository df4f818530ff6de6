/*
 * Gson type token that bind uses to parse child-form field lists.
 */
package com.lorrovex.hyxs.widget.oa

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.OaField

internal class OaFieldListToken: TypeToken<MutableList<MutableList<OaField>>>()
