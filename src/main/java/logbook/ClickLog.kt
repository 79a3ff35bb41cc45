package logbook

import android.util.Log

/** Records a click of a screen's item (the analytics event "screen/item"). */
fun logClickEvent(screen: String, item: String) {
    Log.d("ClickEvent", "$screen/$item")
}
