package com.prilavel.zekrCounter.ui.zekrCounter

import android.view.View

/** Shows the view fully ([visible]) or fades it out, keeping its place. */
fun View.handleAlpha(visible: Boolean) {
    alpha = if (visible) 1f else 0f
}
