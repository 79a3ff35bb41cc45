package lifecycle;

/** Can drop what it holds. */
public interface Clearable {
    void clear();
}
