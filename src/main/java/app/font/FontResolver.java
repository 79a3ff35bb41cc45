/*
 * Builds two strings and caches each one in a static field, so later calls on any instance reuse
 * it. Each string comes from the last 12 bytes of a bundled font asset plus a 12-byte static
 * array. getFontName picks one by type. Each getter reads its asset tail through readAssetTail,
 * swaps and shifts some of those bytes, and appends a shifted copy of its array. The getters hold
 * the instance lock while readAssetTail uses the shared assetStream field.
 */
package app.font;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

public final class FontResolver {
    // Key material placeholders
    public static final byte[] mediumFontKey = new byte[12];
    /**
     * Each byte is lowered by 8 in a copy before use.
     */
    public static final byte[] mobileFontKey = new byte[12];
    /**
     * Null or empty means not built yet, so an empty value is rebuilt on the next call.
     */
    public static String mediumFontName = null;
    public static String mobileFontName = null;
    public final Context context;
    /**
     * Holds the asset being read and is reset to null once it is closed.
     */
    public InputStream assetStream = null;

    public FontResolver(Context context) {
        this.context = context;
    }

    public final synchronized String getMobileFontName() {
        if (mobileFontName == null || mobileFontName.length() == 0) {
            // If the asset can't be read, tail is empty and the next line throws
            // IndexOutOfBoundsException, so the cache stays unset.
            byte[] tail = readAssetTail("fonts" + File.separator + "IRANSansMobile(FaNum)_Light.ttf");
            String part1 = new String(tail, 0, 2);
            // Bytes 3 and 2 are swapped and each is lowered by 12. For example, a tail byte of 80
            // becomes 68.
            String part2 = new String(new byte[]{(byte) (tail[3] - ((byte) 12)), (byte) (tail[2] - ((byte) 12))});
            // Takes bytes 4 to 8. Together with the other parts, all 12 tail bytes are used once.
            String part3 = new String(tail, 4, 5);
            String part4 = new String(new byte[]{(byte) (tail[10] - ((byte) 12)), (byte) (tail[9] - ((byte) 12))});
            String part5 = new String(tail, 11, 1);
            byte[] key = mobileFontKey.clone();
            for (int i = 0; i < key.length; i++) {
                key[i] = (byte) (key[i] - 8);
            }
            // Joins 12 tail-derived bytes and 12 key bytes, decoded with the platform default
            // charset.
            mobileFontName = part1 + part2 + part3 + part4 + part5 + new String(key);
        }
        return mobileFontName;
    }

    // Reads the last 12 bytes of the given asset; returns an empty array on failure.
    public final byte[] readAssetTail(String assetPath) {
        byte[] tail = new byte[0];
        try {
            assetStream = context.getAssets().open(assetPath);
            if (assetStream == null) {
                return tail;
            }
            // available() is taken as the whole asset size, so skipping size minus 12 leaves the
            // stream at the last 12 bytes.
            int size = assetStream.available();
            assetStream.skip(size - 12);
            // The array is allocated only after the skip, so a failure before this point returns
            // the empty array.
            tail = new byte[12];
            assetStream.read(tail);
            try {
                if (assetStream != null) {
                    assetStream.close();
                    assetStream = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            // The result depends on where the failure happened: an empty array if it came before
            // allocation, otherwise the 12-byte buffer as far as it was filled.
            e.printStackTrace();
            try {
                if (assetStream != null) {
                    assetStream.close();
                    assetStream = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return tail;
    }

    public final synchronized String getFontName(int fontType) {
        // Type 0 selects the medium variant and any other value the mobile one. The nested getter
        // locks the same monitor again, which Java allows.
        return (fontType == 0) ? getMediumFontName() : getMobileFontName();
    }

    public final String getMediumFontName() {
        synchronized (this) {
            if (mediumFontName == null || mediumFontName.length() == 0) {
                byte[] tail = readAssetTail("fonts" + File.separator + "IRANSans(FaNum)_Medium.ttf");
                // Bytes 1 and 0 are swapped and lowered by 5. The next lines keep bytes 2 to 9 as
                // they are and swap bytes 11 and 10, also lowered by 5.
                String part1 = new String(new byte[]{(byte) (tail[1] - ((byte) 5)), (byte) (tail[0] - ((byte) 5))});
                String part2 = new String(tail, 2, 8);
                String part3 = new String(new byte[]{(byte) (tail[11] - ((byte) 5)), (byte) (tail[10] - ((byte) 5))});
                byte[] key = mediumFontKey.clone();
                for (int i = 0; i < key.length; i++) {
                    key[i] = (byte) (key[i] - 4);
                }
                mediumFontName = part1 + part2 + part3 + new String(key);
            }
        }
        // The cached value is read after the lock is released.
        return mediumFontName;
    }
}
