package app.reminder

import app.telralor.model.TelralorDetails
import coroutines.CoroutineScopeUtils
import database.ZekrEntity
import kotlinx.coroutines.flow.FlowCollector
import okio.LiveDataUtils

/**
 * FlowCollector that converts each emitted value according to [type] and passes it on to the
 * downstream collector held in [target]; for any other type [target] is an action run on each value.
 */
class FlowMapper(
    private val type: Int,
    private val target: Any
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Types 0 to 3 need target to be a collector, and any other type needs a suspend function;
        // a mismatch throws ClassCastException.
        when (type) {
            0 -> (target as FlowCollector<Any?>).emit(LiveDataUtils.toModelList(value as List<*>))
            // Type 1 converts exactly as type 0.
            1 -> (target as FlowCollector<Any?>).emit(LiveDataUtils.toModelList(value as List<*>))
            2 -> {
                // A null entity is passed on as null and is not converted.
                val entity = value as ZekrEntity?
                (target as FlowCollector<Any?>).emit(
                    if (entity != null) CoroutineScopeUtils.toZekrInfo(entity) else null
                )
            }
            3 -> (target as FlowCollector<Any?>).emit(LiveDataUtils.toTelralorRecord(value as TelralorDetails))
            else -> (target as suspend (Any?) -> Unit).invoke(value)
        }
    }
}
