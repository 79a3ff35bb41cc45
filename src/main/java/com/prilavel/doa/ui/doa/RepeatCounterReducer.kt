package com.prilavel.doa.ui.doa

import repeatstate.RepeatState

/*
Cycles the repeat counter downward; once it is at or below zero it restarts from the value derived from [RepeatState.items].
*/
object RepeatCounterReducer : Function1<RepeatState?, RepeatState> {

    /**
     * Throws on a null state or a null count. A count of 3 becomes 2.
     */
    override fun invoke(state: RepeatState?): RepeatState {
        val count = state?.selectedIndex!!
        return state.copy(selectedIndex = if (count <= 0) state.items.lastIndex else count - 1)
    }
}
