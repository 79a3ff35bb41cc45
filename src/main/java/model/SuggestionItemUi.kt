package model

/** One title suggestion of the add/edit zekr screen. */
data class SuggestionItemUi(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val text: String,
    /** Default zekrs cannot be deleted from the suggestions. */
    @JvmField val isDefault: Boolean
)
