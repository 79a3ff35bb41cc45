package app.ulidcore;

/**
 * Crockford base32 as ULIDs use it.
 */
public final class CrockfordEncoder {
    private static final char[] ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray();

    /**
     * Writes the low 5 * count bits of value as count characters into chars from offset on, the
     * most significant character first.
     */
    public static void write(char[] chars, long value, int count, int offset) {
        for (int index = 0; index < count; index++) {
            chars[offset + count - 1 - index] = ALPHABET[(int) (value >>> (5 * index)) & 0x1f];
        }
    }
}
