/*
 * Wraps a single UlidGenerator in a public final field set once.
 */
package app.ulid;

import app.ulidcore.UlidGenerator;

public final class UlidFactory {
    public final UlidGenerator generator;

    public UlidFactory(UlidGenerator generator) {
        this.generator = generator;
    }
}
