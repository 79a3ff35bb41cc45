package repository;

/**
 * Data source of the catalogue's main page.
 */
public interface FehrestRepository {
}
