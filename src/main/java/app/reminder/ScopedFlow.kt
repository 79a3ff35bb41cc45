package app.reminder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Flow that, for types 0 to 3, collects an upstream flow through a [FlowMapper] of the same type;
 * otherwise it runs a block against the collector.
 */
class ScopedFlow : Flow<Any?> {
    private val type: Int
    private val source: Any

    constructor(upstream: Flow<*>, type: Int) {
        this.type = type
        this.source = upstream
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        // Type 4 selects the block path in collect.
        this.type = 4
        this.source = block
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            // The upstream constructor must get a type from 0 to 3; any other value takes the
            // block path and fails the cast.
            0, 1, 2, 3 -> (source as Flow<Any?>).collect(FlowMapper(type, collector))
            // runs the block on a safe collector, released once the block has finished
            else -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        }
    }
}
