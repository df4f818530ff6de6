/*
 * Routes every start form to two primitives: Intent.start for plain starts and launch for starts
 * that wait for a result. initManageStartActivity must run first, because it records the owner
 * that supplies the context and registers the single result launcher. launch stores the caller's
 * callback in pending and fires the launcher. The launcher's callback takes pending, clears it and
 * invokes it.
 */
package com.brarelia.msa

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.reflect.KClass

/** Makes the start manager an activity or fragment hands its start calls to. */
fun msa(): ManageStartActivity = ManageStartActivity()

/**
 * Starts activities for its owner (a ComponentActivity or a Fragment); results come back through one
 * launcher registered in [initManageStartActivity], to the callback of the latest start.
 */
class ManageStartActivity : IManageStartActivity {
    // Null until initManageStartActivity; context() throws if it is still null or is neither a
    // Fragment nor a Context.
    private var owner: LifecycleOwner? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    // Holds the callback of the start in flight. A second start before the first returns replaces
    // it, so the first callback is never called.
    private var pending: ((ActivityResult) -> Unit)? = null

    override fun LifecycleOwner.initManageStartActivity() {
        owner = this
        // The cast fails for an owner that is not an ActivityResultCaller.
        launcher = (this as ActivityResultCaller).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val callback = pending
            // Cleared before invoking, so a callback that launches another start installs its own
            // pending without it being wiped.
            pending = null
            callback?.invoke(result)
        }
    }

    private fun context(): Context = when (val o = owner) {
        is Fragment -> o.requireContext()
        is Context -> o
        else -> throw IllegalStateException("initManageStartActivity was not called")
    }

    // Resolves the context at call time, so a fragment owner must be attached when the intent is
    // built.
    private fun intentOf(target: KClass<*>, block: Intent.() -> Unit) = Intent(context(), target.java).apply(block)

    private fun launch(intent: Intent, options: () -> ActivityOptionsCompat?, callback: (ActivityResult) -> Unit) {
        pending = callback
        // options() is evaluated here at launch; launcher is non-null only after
        // initManageStartActivity.
        launcher!!.launch(intent, options())
    }

    override fun KClass<*>.start(options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit) =
        intentOf(this, block).start(options)

    override fun startActivity(target: KClass<*>, options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit) =
        target.start(options, block)

    override fun startActivityForResult(
        target: KClass<*>, block: Intent.() -> Unit, options: () -> ActivityOptionsCompat?, result: (Int, Intent?) -> Unit
    ) = startActivityForResult(intentOf(target, block), options, result)

    override suspend fun startActivityForResultSync(
        target: KClass<*>, options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit
    ): ActivityResult? = startActivityForResultSync(intentOf(target, block), options)

    override fun KClass<*>.startForResult(
        block: Intent.() -> Unit, options: () -> ActivityOptionsCompat?, result: (Int, Intent?) -> Unit
    ) = startActivityForResult(this, block, options, result)

    override suspend fun KClass<*>.startForResultSync(
        options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit
    ): ActivityResult? = startActivityForResultSync(this, options, block)

    override fun Intent.start(options: () -> ActivityOptionsCompat?) {
        val bundle = options()?.toBundle()
        when (val o = owner) {
            is Fragment -> o.startActivity(this, bundle)
            else -> context().startActivity(this, bundle)
        }
    }

    override fun startActivityForResult(intent: Intent, options: () -> ActivityOptionsCompat?, result: (Int, Intent?) -> Unit) =
        launch(intent, options) { result(it.resultCode, it.data) }

    override suspend fun startActivityForResultSync(intent: Intent, options: () -> ActivityOptionsCompat?): ActivityResult? =
        suspendCancellableCoroutine { continuation -> launch(intent, options) { continuation.resume(it) } }

    override fun Intent.startForResult(options: () -> ActivityOptionsCompat?, result: (Int, Intent?) -> Unit) =
        startActivityForResult(this, options, result)

    override suspend fun Intent.startForResultSync(options: () -> ActivityOptionsCompat?): ActivityResult? =
        startActivityForResultSync(this, options)
}
