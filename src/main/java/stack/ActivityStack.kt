/*
 * Keeps the activities in creation order, adding each one on create and removing it on destroy;
 * the other lifecycle hooks do nothing.
 */
package stack

import android.app.Activity
import android.os.Bundle

/**
 * The app's open activities, oldest first; BaseActivity reports each one's lifecycle here.
 */
class ActivityStack private constructor() {
    private val activities = mutableListOf<Activity>()

    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    fun onActivityStarted(activity: Activity) {}

    fun onActivityResumed(activity: Activity) {}

    fun onActivityPaused(activity: Activity) {}

    fun onActivityStopped(activity: Activity) {}

    fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every open activity that is not of the given class. */
    fun finishOthers(cls: Class<out Activity>) {
        // The match is on the exact class, so subclasses of cls are finished too. filter builds a
        // new list, so removals by onActivityDestroyed cannot disturb the loop.
        activities.filter { it.javaClass != cls }.forEach { it.finish() }
    }

    companion object {
        /**
         * Created on first access; Kotlin's lazy is synchronized by default.
         */
        @JvmStatic
        val instance: ActivityStack by lazy { ActivityStack() }
    }
}
