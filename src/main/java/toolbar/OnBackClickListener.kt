package toolbar

/**
 * Back button callback given to [ToolbarBuilder.backListener] / [ToolbarBuilder.onBackClickListener].
 */
fun interface OnBackClickListener {
    fun onBackClick()
}
