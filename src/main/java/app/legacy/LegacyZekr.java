package app.legacy;

/**
 * A row of the old zekr table (zekr: id_zekr, name_zekr).
 */
public final class LegacyZekr {
    public final long id;
    public final String name_zekr;

    public LegacyZekr(long id, String name_zekr) {
        this.id = id;
        this.name_zekr = name_zekr;
    }
}
