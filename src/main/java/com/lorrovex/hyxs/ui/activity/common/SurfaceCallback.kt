/*
 * Paints the app logo bitmap at the top-left corner of the surface each time its size or format
 * changes, while creation and destruction do nothing.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.graphics.Canvas
import android.view.SurfaceHolder
import com.blankj.utilcode.util.ImageUtils
import com.lorrovex.hyxs.R

class SurfaceCallback internal constructor() : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int,
                                height: Int) {
        val canvas: Canvas = holder.lockCanvas()
        canvas.drawBitmap(ImageUtils.getBitmap(R.drawable.ic_logo), 0f, 0f, null)
        holder.unlockCanvasAndPost(canvas)
    }
    override fun surfaceCreated(holder: SurfaceHolder) {
    }
    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
