/*
 * Shows one user's dynamic feed by placing a UserDynamicFragment in the container. start packs the
 * key, the name and the toolbar flag into intent extras, and createFragment reads them back under
 * the same keys. A key renamed in one place must be renamed in the other.
 */
package com.lorrovex.hyxs.ui.dynamic

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.FragmentUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.fragment.homepage.UserDynamicFragment

class DynamicActivity(
    override val layoutId: Int = R.layout.activity_dynamic,
    override val titleBarId: Int = 0
) : BaseActivity() {
    companion object Launcher {
        fun start(
            activity: Activity,
            userTeaKey: String,
            userTeaName: String,
            allowShowToolbar: Boolean
        ) {
            activity.startActivity(Intent(activity, DynamicActivity::class.java).apply {
                putExtra("alone_user_tea_key", userTeaKey)
                putExtra("alone_user_tea_name", userTeaName)
                putExtra("is_allow_show_title", allowShowToolbar)
            })
        }
    }

    /**
     * This is built on first access, which is in initView, from the launching intent.
     */
    private val fragment by lazy { createFragment(this) }

    override fun initView() {
        FragmentUtils.add(supportFragmentManager, fragment, R.id.container, false)
    }

    override fun initData() {}

    private fun createFragment(activity: DynamicActivity): UserDynamicFragment {
        // A missing string extra becomes an empty string and a missing flag becomes false, so the
        // fragment is always created.
        val userTeaKey =
            activity.intent.getStringExtra("alone_user_tea_key").orEmpty()

        val userTeaName =
            activity.intent.getStringExtra("alone_user_tea_name").orEmpty()

        val allowShowToolbar =
            activity.intent.getBooleanExtra("is_allow_show_title", false)
        return UserDynamicFragment.newInstance(userTeaKey, userTeaName, allowShowToolbar)
    }

}
