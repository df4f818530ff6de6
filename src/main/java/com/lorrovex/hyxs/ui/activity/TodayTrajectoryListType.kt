/*
 * Gives Gson the full generic type ApiResponse<DataList<TodayTrajectory>>, which a plain class
 * literal loses.
 */
package com.lorrovex.hyxs.ui.activity

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.TodayTrajectory

class TodayTrajectoryListType : TypeToken<ApiResponse<DataList<TodayTrajectory>>>() {}
