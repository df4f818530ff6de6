/*
 * A themed loading dialog that shows a title and a spinning indicator. onCreate inflates the
 * layout, sets the title and starts an endless rotation. show is posted to the main thread.
 */
package app.ui.bubble

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.threading.MainThread
import com.lorrovex.hyxs.R

class LoadingBubbleDialog(
    context: Context,
    private val title: String = context.getString(R.string.bubble_loading_title),
    themeResId: Int = R.style.BubbleDialog
) : Dialog(context, themeResId) {

    private var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_bubble_dialog)
        titleView = findViewById(R.id.tv_title)
        titleView?.text = title

        val ivLoading = findViewById<ImageView>(R.id.iv_loading)
        // The indicator's background must be a RotateDrawable, or this cast throws.
        val rotateDrawable = ivLoading.background as RotateDrawable
        // Animates the drawable's level from 0 to 10000, which RotateDrawable maps onto its full
        // angle range. Level 5000 is halfway through one turn. Each sweep lasts 2000 ms, repeats
        // without end, and runs at constant speed.
        val oa = ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10000)
        oa.duration = 2000
        oa.repeatCount = ObjectAnimator.INFINITE
        oa.interpolator = LinearInterpolator()
        oa.start()
    }

    // Showing is always dispatched to the main thread.
    override fun show() {
        MainThread.runOnMainThread {
            super.show()
        }
    }
}
