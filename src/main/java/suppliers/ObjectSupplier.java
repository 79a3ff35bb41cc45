package suppliers;

/** Makes a new object. */
public interface ObjectSupplier {
    Object create();
}
