/*
 * Supplies a factory that builds a SemaphoreSegment from id and prev, with the third argument 0.
 */
package app.coroutines.sync

import kotlinx.coroutines.sync.SemaphoreSegment

internal val CREATE_SEGMENT: (Long, SemaphoreSegment?) -> SemaphoreSegment = { id, prev -> SemaphoreSegment(id, prev, 0) }
