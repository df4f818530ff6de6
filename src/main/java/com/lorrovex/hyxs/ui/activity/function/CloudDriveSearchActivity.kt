/*
 * Hosts a cloud drive fragment as a live search screen, passing every edit of the input field
 * straight to the fragment's search and raising the keyboard shortly after layout. The fragment is
 * reused if the fragment manager already holds one in the left container; otherwise it is created
 * and added once in initData. Back and the clear button share one path: the first press empties a
 * non-blank query, and only a press on an already blank field closes the screen.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.text.Editable
import android.text.TextWatcher
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.app.ui.fragment.CloudDriveFragment
import app.binding.SearchBarBinding3
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CloudDriveSearchActivity : BaseBindActivity<SearchBarBinding3>() {

    /**
     * Lazy, so the lookup runs once the view binding exists, and initData and the text watcher
     * always reach the same instance.
     */
    private val searchFragment: CloudDriveFragment by lazy {
        // A recreated activity keeps the fragment restored into the container.
        supportFragmentManager.findFragmentById(viewBinding.leftContainer.id) as? CloudDriveFragment ?: createSearchFragment()
    }

    private fun createSearchFragment() : CloudDriveFragment{
        return CloudDriveFragment.newInstance(true)
    }

    override fun createViewBinding(): SearchBarBinding3 {
        return SearchBarBinding3.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        if (!searchFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(viewBinding.leftContainer.id, searchFragment)
                .commit()
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.theme_primary)
            .titleBar(viewBinding.rightContainer)
            .init()
        viewBinding.clearButton.setOnClickListener {
            onBackPressed()
        }
        viewBinding.input.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query, so clearing the field still reaches
                // search with an empty string.
                searchFragment.search(s?.toString()?:"")
            }
        })
        viewBinding.leftContainer.post {
            // Posting waits for the container's first layout pass. The extra 500 ms delay runs in
            // lifecycleScope, so it is cancelled if the activity is destroyed before focus and the
            // keyboard are requested.
            lifecycleScope.launch {
                delay(500)
                viewBinding.input.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    KeyboardUtils.showSoftInput(this)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Setting the text to empty fires afterTextChanged, so the fragment is searched again with
        // an empty query before this returns.
        if (viewBinding.input.text.isNotBlank()) {
            viewBinding.input.setText("")
            return
        }
        super.onBackPressed()
        ActivityCompat.finishAfterTransition(this)
    }

}
