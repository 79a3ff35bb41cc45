package adapters;

/**
 * Holds the object (kind picks its role) a DelegatingLoader builds its loads for.
 */
public final class FactoryAdapter {
    public final int kind;
    public final Object owner;

    public FactoryAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
