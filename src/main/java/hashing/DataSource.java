package hashing;

/** Makes a new message digest for hashing data. */
public interface DataSource {
    Object createDigest();
}
