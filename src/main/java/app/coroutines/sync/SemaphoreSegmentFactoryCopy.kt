package app.coroutines.sync

import app.coroutines.sync.j_2

/**
 * This is identical to CREATE_SEGMENT. It builds j_2 from id and prev with the third argument
 * fixed at 0.
 */
internal val CREATE_SEGMENT_BUFFERED: (Long, j_2?) -> j_2 = { id, prev -> j_2(id, prev, 0) }
