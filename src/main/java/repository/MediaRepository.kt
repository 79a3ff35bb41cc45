package repository

/**
 * Data of the media tab. The tab only opens a fixed page, so it asks nothing of it yet.
 */
interface MediaRepository
