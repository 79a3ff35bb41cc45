package app.coroutines.sync

import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * This is identical to CREATE_SEGMENT. It builds SemaphoreSegment from id and prev with the third argument
 * fixed at 0.
 */
internal val CREATE_SEGMENT_BUFFERED: (Long, SemaphoreSegment?) -> SemaphoreSegment = { id, prev -> SemaphoreSegment(id, prev, 0) }
