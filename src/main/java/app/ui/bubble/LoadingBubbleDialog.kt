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
import app.toast.LayoutIds
import app.toast.StringIds
import app.toast.StyleIds
import app.toast.ViewIds

class LoadingBubbleDialog(
    context: Context,
    private val title: String = context.getString(StringIds.bubble_loading_title),
    themeResId: Int = StyleIds.BubbleDialog
) : Dialog(context, themeResId) {

    private var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.layout_bubble_dialog)
        titleView = findViewById(ViewIds.tv_title)
        titleView?.text = title

        val ivLoading = findViewById<ImageView>(ViewIds.iv_loading)
        // The background must be a RotateDrawable, or this cast throws a ClassCastException.
        val rotateDrawable = ivLoading.background as RotateDrawable
        // A RotateDrawable's level runs from 0 to 10000. Animating over that whole range gives one
        // sweep from fromDegrees to toDegrees per cycle.
        val oa = ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10000)
        oa.duration = 2000
        oa.repeatCount = ObjectAnimator.INFINITE
        // With an infinite repeat and a linear interpolator, the spinner turns at a steady speed,
        // one sweep every 2000 ms.
        oa.interpolator = LinearInterpolator()
        oa.start()
    }

    // Showing is always dispatched to the main thread.
    override fun show() {
        MainThread.instance.runOnMainThread {
            super.show()
        }
    }
}
