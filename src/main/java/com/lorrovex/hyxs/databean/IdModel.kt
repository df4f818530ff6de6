package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/**
 * One attachment reference in a submitted record: a server file's address, or the id of a file
 * part sent in the same request. The first commit has no such class; written from its one caller,
 * RecordChildSVFragment.combineSubmit.
 */
@Keep
data class IdModel(val id: String)
