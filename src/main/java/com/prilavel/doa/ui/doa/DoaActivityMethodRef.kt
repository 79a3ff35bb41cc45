/*
 * Routes one untyped callback value to one of twelve DoaActivity methods, chosen by the integer
 * type fixed at construction. Each branch casts the value to the type its method expects, so the
 * caller must pair a type code with matching data or the cast throws ClassCastException. Types 0
 * to 10 have their own branches, and every other code falls through to the player-settings branch.
 */
package com.prilavel.doa.ui.doa

import app.remind.model.Counter
import app.render.model.DoaItemAdapter
import app.render.model.StructPagePart
import uistate.DisplaySettingUiState
import uistate.DoaLongPressUiState
import uistate.PlayerSettingUiState
import repeatstate.RepeatState

class DoaActivityMethodRef(private val type: Int, private val receiver: DoaActivity) : Function1<
        Any?, Unit> {
    override fun invoke(state: Any?) {
        when (type) {
            0 -> {
                // Generic arguments are erased at runtime, so only the Pair itself is checked
                // here; wrong element types fail later, when the elements are used.
                @Suppress("UNCHECKED_CAST")
                val labelValuePair = state as Pair<Any, Array<Counter>>
                receiver.showRemindDialog(labelValuePair)
            }
            1 -> {
                // Any Number is accepted and truncated by toInt, so a Long of 2^32 + 3 arrives as
                // position 3.
                val position = (state as Number).toInt()
                receiver.setLastPosition(position)
            }
            2 -> {
                val searchUiState = state as RepeatState
                receiver.manageSearchMode(searchUiState)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val labelValuePair = state as Pair<IntArray, IntArray>
                receiver.calculateCharWidth(labelValuePair)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val quranData = state as ArrayList<DoaItemAdapter>
                receiver.setQuranData(quranData)
            }
            5 -> {
                val longPressQuranUiState = state as DoaLongPressUiState
                receiver.manageLongPress(longPressQuranUiState)
            }
            6 -> {
                val pagePart = state as StructPagePart
                receiver.manageDoubleTap(pagePart)
            }
            7 -> {
                val shouldCheck = state as Boolean
                receiver.backToMainPage(shouldCheck)
            }
            8 -> {
                val title = state as String
                receiver.setTitlePage(title)
            }
            9 -> {
                val index = (state as Number).toInt()
                receiver.playAudio(index)
            }
            10 -> {
                val displaySettingUiState = state as DisplaySettingUiState
                receiver.manageQuranSettingUiStat(displaySettingUiState)
            }
            else -> {
                val playerSettingUiState = state as PlayerSettingUiState
                receiver.setPlayerSettings(playerSettingUiState)
            }
        }
    }
}
