/*
 * Holds two public 32-byte static arrays; no code here writes to them.
 */
package app.font;

public final class KeyTable {
    // Key material placeholders
    public static final byte[] firstKey = new byte[32];
    public static final byte[] secondKey = new byte[32];
}
