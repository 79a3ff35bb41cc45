package app.coroutines.sync

import app.coroutines.sync.j_2

/**
 * A new segment gets the given id and previous segment, with the third argument fixed at 0.
 */
internal val CREATE_SEGMENT: (Long, j_2?) -> j_2 = { id, prev -> j_2(id, prev, 0) }
