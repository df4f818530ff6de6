/*
 * Activity base class that hands every activity-launch call to a ManageStartActivity helper
 * obtained from msa(), forwarding both the plain and the extension-receiver forms. Launches can be
 * fire-and-forget, callback-based with a result code and data intent, or suspending until an
 * ActivityResult comes back. onCreate registers this activity with the helper right after the
 * superclass call.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner
import com.brarelia.msa.IManageStartActivity
import com.brarelia.msa.ManageStartActivity
import com.brarelia.msa.msa
import kotlin.reflect.KClass

abstract class ManagedActivity : ComponentActivity(), IManageStartActivity {
    /**
     * Assigned when the activity is constructed, so it exists before onCreate uses it.
     */
    private val manager: ManageStartActivity = msa()

    override fun LifecycleOwner.initManageStartActivity() {
        // with(manager) makes the helper the dispatch receiver, so the helper's member extension
        // runs on the same owner instead of calling this override again.
        with(manager) { this@initManageStartActivity.initManageStartActivity() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receiver is this activity as a LifecycleOwner, and the override above forwards it to the
        // helper.
        initManageStartActivity()
    }

    override fun KClass<*>.start(options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit) {
        // The labeled receiver passes the target class through, and the same with(manager) pattern
        // avoids self-recursion.
        with(manager) { this@start.start(options, block) }
    }

    override fun startActivity(target: KClass<*>, options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit) {
        manager.startActivity(target, options, block)
    }

    override fun startActivityForResult(target: KClass<*>, block: Intent.() -> Unit, options: () -> ActivityOptionsCompat?, result: (Int, Intent?) -> Unit) {
        manager.startActivityForResult(target, block, options, result)
    }

    /**
     * Suspends the caller until the launched activity finishes, and the result is nullable.
     */
    override suspend fun startActivityForResultSync(target: KClass<*>, options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit): ActivityResult? {
        return manager.startActivityForResultSync(target, options, block)
    }

    override fun KClass<*>.startForResult(block: Intent.() -> Unit, options: () -> ActivityOptionsCompat?, result: (Int, Intent?) -> Unit) {
        with(manager) { this@startForResult.startForResult(block, options, result) }
    }

    override suspend fun KClass<*>.startForResultSync(options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit): ActivityResult? {
        return with(manager) { this@startForResultSync.startForResultSync(options, block) }
    }

    override fun Intent.start(options: () -> ActivityOptionsCompat?) {
        with(manager) { this@start.start(options) }
    }

    /**
     * These intent-based overloads mirror the KClass ones but launch an already built intent, so
     * they take no builder block.
     */
    override fun startActivityForResult(intent: Intent, options: () -> ActivityOptionsCompat?, result: (Int, Intent?) -> Unit) {
       manager.startActivityForResult(intent, options, result)
    }

    override suspend fun startActivityForResultSync(intent: Intent, options: () -> ActivityOptionsCompat?): ActivityResult? {
        return manager.startActivityForResultSync(intent, options)
    }

    override fun Intent.startForResult(options: () -> ActivityOptionsCompat?, result: (Int, Intent?) -> Unit) {
        with(manager) { this@startForResult.startForResult(options, result) }
    }

    override suspend fun Intent.startForResultSync(options: () -> ActivityOptionsCompat?): ActivityResult? {
      return with(manager) { this@startForResultSync.startForResultSync(options) }
    }
}
