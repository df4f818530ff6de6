/*
 * Gson type token for an ApiResponse carrying a StudentPunishmentAppeal, keeping its generics at
 * runtime.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.StudentPunishmentAppeal

class AppealSubmitResponseType : TypeToken<ApiResponse<StudentPunishmentAppeal>>()
