/*
 * Describes one row of a list menu, and the constructor chosen decides what kind of row it is. The
 * no-argument constructor makes a line row, and the title-and-content one makes a disabled text
 * row. The flag constructor tags the row with an integer, and the activity constructor carries an
 * Activity class and optional Bundle extras.
 */
package com.lorrovex.hyxs.databean

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep

@Keep
class ListMenuBean {

    var title: String? = null
        private set


    /**
     * Stays -1 unless the flag constructor or later code sets it.
     */
    var flag: Int = -1


    var icon: Int = 0
        private set


    var content: String? = null

    var image: String? = null

    var activity: Class<out Activity>? = null
        private set

    var extras: Bundle? = null
    var enable = true

    // Only the no-argument constructor marks the item as having a line
    var isLine = false
        private set


    constructor() {
        isLine = true
    }

    constructor(title: String, content: String, icon: Int = 0) {
        this.title = title
        this.content = content
        this.icon = icon
        // This constructor is the only one that turns enable off.
        this.enable = false
    }

    constructor(title: String?, flag: Int, content: String? = null, icon: Int = 0) {
        this.title = title
        this.flag = flag
        this.content = content
        this.icon = icon
    }


    /**
     * The activity and its extras are stored as given, and nothing here starts the activity.
     */
    constructor(
        title: String?,
        activity: Class<out Activity>?,
        extras: Bundle? = null,
        content: String? = null,
        icon: Int = 0
    ) {
        this.title = title
        this.activity = activity
        this.extras = extras
        this.content = content
        this.icon = icon
    }


}
