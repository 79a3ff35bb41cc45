/*
 * Mutable holder pairing an integer id with a token string.
 */
package userdata;

public final class IdTokenPair {
    public int id;
    public String token;

    public IdTokenPair(int id, String token) {
        super();
        this.id = id;
        this.token = token;
    }

    public IdTokenPair() {}
}
