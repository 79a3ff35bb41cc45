package encoder;

/** Names a field written by a StructEncoder. */
public final class FieldInfo {
    public final String name;

    public FieldInfo(String name) {
        this.name = name;
    }
}
