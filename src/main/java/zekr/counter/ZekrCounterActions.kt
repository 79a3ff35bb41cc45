/*
 * Maps an integer action type to a counter step on the fragment or a system vibrator lookup,
 * returning Unit after counter steps so every branch fits Any.
 */
package zekr.counter

import android.content.Context
import android.os.Vibrator
import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterFragment

class ZekrCounterActions(
    private val fragment: ZekrCounterFragment,
    private val type: Int) : Function0<Any> {

        override fun invoke(): Any {
            return when (type) {
                // Type 0 is the only branch that decreases the counter.
                0 -> {
                    fragment.decreaseCounter()
                    Unit
                }
                1 -> {
                    fragment.increaseCounter()
                    Unit
                }
                // Type 2 runs the same increase as type 1.
                2 -> {
                    fragment.increaseCounter()
                    Unit
                }
                // Any other type supplies the system vibrator
                else -> fragment.requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }
}
