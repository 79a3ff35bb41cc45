package app.ulidcore;

import kotlin.random.Random;

/**
 * Source of the random part of a ULID.
 */
public final class UlidGenerator {
    public final Random random;

    public UlidGenerator(Random random) {
        this.random = random;
    }
}
