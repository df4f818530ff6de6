/*
 * Gson type token for parsing an ApiResponse that wraps ECardQuickAndSOS data.
 */
package com.lorrovex.app.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.ECardQuickAndSOS

internal class ECardQuickAndSOSTypeToken : TypeToken<ApiResponse<ECardQuickAndSOS>>()
