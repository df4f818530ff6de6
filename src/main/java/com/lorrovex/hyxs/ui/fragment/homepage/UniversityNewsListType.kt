/*
 * Reifies List<UniversityNews> through a TypeToken subclass so Gson can deserialize into typed
 * lists.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.UniversityNews

class UniversityNewsListType : TypeToken<List<UniversityNews>>() {
}
