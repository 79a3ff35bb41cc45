package repeatstate

/**
 * In-page search state of the reader: the selected match, the query and the matches found.
 */
data class RepeatState(@JvmField val selectedIndex: Int, @JvmField val query: String, @JvmField val items: List<Any?>)
