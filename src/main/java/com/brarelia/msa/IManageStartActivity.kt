/*
 * Declares activity starts in several shapes over one set of operations: by target class or by
 * ready Intent, as member calls or as extensions on KClass and Intent. A start can be
 * fire-and-forget, can take a result callback, or can suspend until the result arrives. Options
 * are passed lazily as a function. Callbacks get the result code and returned Intent, while the
 * suspending forms return the whole ActivityResult.
 */
package com.brarelia.msa

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass

/**
 * Starting activities, with or without waiting for their result, from an activity or fragment. The
 * owner calls [initManageStartActivity] while it is created, before it reaches STARTED.
 */
interface IManageStartActivity {
    /**
     * Declared as an extension on the owner, so it is called as initManageStartActivity() from
     * inside the activity or fragment.
     */
    fun LifecycleOwner.initManageStartActivity()

    fun KClass<*>.start(options: () -> ActivityOptionsCompat? = { null }, block: Intent.() -> Unit = {})

    fun startActivity(target: KClass<*>, options: () -> ActivityOptionsCompat? = { null }, block: Intent.() -> Unit = {})

    /**
     * Here block comes before options, the reverse of start and startActivity, so positional calls
     * differ.
     */
    fun startActivityForResult(
        target: KClass<*>, block: Intent.() -> Unit = {}, options: () -> ActivityOptionsCompat? = { null },
        result: (Int, Intent?) -> Unit
    )

    suspend fun startActivityForResultSync(
        target: KClass<*>, options: () -> ActivityOptionsCompat? = { null }, block: Intent.() -> Unit = {}
    ): ActivityResult?

    fun KClass<*>.startForResult(
        block: Intent.() -> Unit = {}, options: () -> ActivityOptionsCompat? = { null }, result: (Int, Intent?) -> Unit
    )

    suspend fun KClass<*>.startForResultSync(
        options: () -> ActivityOptionsCompat? = { null }, block: Intent.() -> Unit = {}
    ): ActivityResult?

    fun Intent.start(options: () -> ActivityOptionsCompat? = { null })

    fun startActivityForResult(intent: Intent, options: () -> ActivityOptionsCompat? = { null }, result: (Int, Intent?) -> Unit)

    suspend fun startActivityForResultSync(intent: Intent, options: () -> ActivityOptionsCompat? = { null }): ActivityResult?

    fun Intent.startForResult(options: () -> ActivityOptionsCompat? = { null }, result: (Int, Intent?) -> Unit)

    suspend fun Intent.startForResultSync(options: () -> ActivityOptionsCompat? = { null }): ActivityResult?
}
