/*
 * Gson type token for an ApiResponse wrapping ApiMainMenuLimit, used for generic deserialization.
 */
package com.lorrovex.hyxs.ui.activity

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.ApiMainMenuLimit

class MainMenuLimitTypeToken : TypeToken<ApiResponse<ApiMainMenuLimit>>()
