/*
 * Draws a title bar in Compose: an optional spacer the height of the status bar, above a themed
 * row with a back arrow at the start, a centred single-line title, and a slot at the end for the
 * caller's content. Tapping the arrow finishes the activity behind the composition's context
 * through the private closeActivity extension.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorrovex.hyxs.R
import com.blankj.utilcode.util.ActivityUtils

/**
 * The default child is empty, so the end slot draws nothing unless content is passed;
 * showStatusBar is off by default, so no inset spacer is added.
 */
@Composable
fun TitleBar(
    title: String,
    modifier: Modifier = Modifier,
    showStatusBar: Boolean = false,
    child: @Composable () -> Unit = {}
) {
    // Read here during composition because the arrow's click lambda needs a Context later to find
    // the activity.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showStatusBar) Spacer(modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth())
        // The box's centre alignment lets the arrow, title and end slot overlap in one row; the
        // title's 64dp padding on each side keeps it clear of the arrow and the end content, and
        // maxLines 1 keeps the bar one line tall.
        Box(
            modifier = modifier
                .background(colorResource(id = R.color.blue_theme_01))
                .padding(6.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
            content = {
                Image(
                    painter = painterResource(id = R.mipmap.ic_arrow_back_white_24dp),
                    contentDescription = null,
                    modifier = modifier
                        .clickable { context.closeActivity() }
                        .padding(8.dp)
                        .align(Alignment.CenterStart)
                )

                Text(
                    text = title,
                    modifier = modifier
                        .align(Alignment.Center)
                        .padding(start = 64.dp, end = 64.dp)
                        .fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )

                Box(modifier = modifier.align(Alignment.CenterEnd)) {
                    // The child's content sits at the bar's end edge, centred vertically.
                    child()
                }
            }
        )
    }
}

private fun Context.closeActivity() {
    // ActivityUtils looks up the activity behind this context; if none is found, the ?. call makes
    // the tap do nothing.
    val activity = ActivityUtils.getActivityByContext(this)
    activity?.finish()
}
