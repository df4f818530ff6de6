/*
 * Reifies ApiResponse<UniversityOrderPackageApi> through a TypeToken subclass so Gson keeps the
 * nested generic type that erasure would otherwise drop.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.UniversityOrderPackageApi

class UniversityOrderPackageType : TypeToken<ApiResponse<UniversityOrderPackageApi>>() {
}
