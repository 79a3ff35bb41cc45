package app.reminder

import database.ZekrEntity
import kotlinx.coroutines.flow.FlowCollector
import mapper.toKhatmRecord
import mapper.toKhatmRecords
import mapper.toZekrInfo
import relation.KhatmDetails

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
            0 -> (target as FlowCollector<Any?>).emit((value as List<KhatmDetails>).toKhatmRecords())
            // Type 1 converts exactly as type 0.
            1 -> (target as FlowCollector<Any?>).emit((value as List<KhatmDetails>).toKhatmRecords())
            2 -> {
                // A null entity is passed on as null and is not converted.
                val entity = value as ZekrEntity?
                (target as FlowCollector<Any?>).emit(
                    if (entity != null) entity.toZekrInfo() else null
                )
            }
            3 -> (target as FlowCollector<Any?>).emit((value as KhatmDetails).toKhatmRecord())
            else -> (target as suspend (Any?) -> Unit).invoke(value)
        }
    }
}
