/*
 * Shared default UlidFactory whose generator draws on Kotlin's Random.Default.
 */
package app.ulid;

import app.ulidcore.UlidGenerator;

import kotlin.random.Random;

public final class UlidIds {
    public static final UlidFactory DEFAULT = new UlidFactory(new UlidGenerator(Random.Default));
}
