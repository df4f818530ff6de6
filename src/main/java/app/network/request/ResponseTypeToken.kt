/*
 * Captures the full generic response type holding a list of StudentRegisterApproval, for Gson
 * parsing.
 */
package app.network.request

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudentRegisterApproval

internal class ResponseTypeToken : TypeToken<ApiResponse<DataList<StudentRegisterApproval>>>()
