/*
 * Builds a static map once, when the class loads, from 54 integer keys to drawable resource ids,
 * inserted in ascending key order from 1 to 70. A lookup by key gives an icon id, and iteration
 * follows that key order. Keys absent from the table, such as 15, 24, 29, 30 or 68, have no entry,
 * so get returns null for them and callers must handle that.
 */
package app.sound2;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import com.prilavel.babonnaeim.R;
// Resource ids keyed by their number.
public abstract class SoundIconMap {
    /**
     * The map is a raw type with boxed Integer keys, so lookups must pass an Integer. A Long or
     * other boxed number with the same value does not match. The reference is final but the map is
     * not, so any code can add or remove entries.
     */
    public static final LinkedHashMap iconResources;

    static {
        // The array length, the capacity hint and the loop bound must all equal the number of
        // pairs. Adding or removing an icon means changing all three together, or the loop meets a
        // null slot or drops a pair.
        Pair[] pairs = new Pair[54];
        // Keys are not contiguous, and ids do not rise in key order: key 1 maps to R.drawable.m1,
        // whose id is followed by that of key 10's R.drawable.m10. An id can't be derived from its key.
        pairs[0] = new Pair(1, Integer.valueOf(R.drawable.m1));
        pairs[1] = new Pair(2, Integer.valueOf(R.drawable.m2));
        pairs[2] = new Pair(3, Integer.valueOf(R.drawable.m3));
        pairs[3] = new Pair(4, Integer.valueOf(R.drawable.m4));
        pairs[4] = new Pair(5, Integer.valueOf(R.drawable.m5));
        pairs[5] = new Pair(6, Integer.valueOf(R.drawable.m6));
        pairs[6] = new Pair(7, Integer.valueOf(R.drawable.m7));
        pairs[7] = new Pair(8, Integer.valueOf(R.drawable.m8));
        pairs[8] = new Pair(9, Integer.valueOf(R.drawable.m9));
        pairs[9] = new Pair(10, Integer.valueOf(R.drawable.m10));
        pairs[10] = new Pair(11, Integer.valueOf(R.drawable.m11));
        pairs[11] = new Pair(12, Integer.valueOf(R.drawable.m12));
        pairs[12] = new Pair(13, Integer.valueOf(R.drawable.m13));
        pairs[13] = new Pair(14, Integer.valueOf(R.drawable.m14));
        pairs[14] = new Pair(16, Integer.valueOf(R.drawable.m16));
        pairs[15] = new Pair(17, Integer.valueOf(R.drawable.m17));
        pairs[16] = new Pair(18, Integer.valueOf(R.drawable.m18));
        pairs[17] = new Pair(19, Integer.valueOf(R.drawable.m19));
        pairs[18] = new Pair(20, Integer.valueOf(R.drawable.m20));
        pairs[19] = new Pair(21, Integer.valueOf(R.drawable.m21));
        pairs[20] = new Pair(22, Integer.valueOf(R.drawable.m22));
        pairs[21] = new Pair(23, Integer.valueOf(R.drawable.m23));
        pairs[22] = new Pair(25, Integer.valueOf(R.drawable.m25));
        pairs[23] = new Pair(26, Integer.valueOf(R.drawable.m26));
        pairs[24] = new Pair(27, Integer.valueOf(R.drawable.m27));
        pairs[25] = new Pair(28, Integer.valueOf(R.drawable.m28));
        pairs[26] = new Pair(31, Integer.valueOf(R.drawable.m31));
        pairs[27] = new Pair(32, Integer.valueOf(R.drawable.m32));
        pairs[28] = new Pair(34, Integer.valueOf(R.drawable.m34));
        pairs[29] = new Pair(35, Integer.valueOf(R.drawable.m35));
        pairs[30] = new Pair(36, Integer.valueOf(R.drawable.m36));
        pairs[31] = new Pair(37, Integer.valueOf(R.drawable.m37));
        pairs[32] = new Pair(39, Integer.valueOf(R.drawable.m39));
        pairs[33] = new Pair(40, Integer.valueOf(R.drawable.m40));
        pairs[34] = new Pair(41, Integer.valueOf(R.drawable.m41));
        pairs[35] = new Pair(42, Integer.valueOf(R.drawable.m42));
        pairs[36] = new Pair(44, Integer.valueOf(R.drawable.m44));
        pairs[37] = new Pair(47, Integer.valueOf(R.drawable.m47));
        pairs[38] = new Pair(48, Integer.valueOf(R.drawable.m48));
        pairs[39] = new Pair(49, Integer.valueOf(R.drawable.m49));
        pairs[40] = new Pair(51, Integer.valueOf(R.drawable.m51));
        pairs[41] = new Pair(57, Integer.valueOf(R.drawable.m57));
        pairs[42] = new Pair(58, Integer.valueOf(R.drawable.m58));
        pairs[43] = new Pair(59, Integer.valueOf(R.drawable.m59));
        pairs[44] = new Pair(60, Integer.valueOf(R.drawable.m60));
        pairs[45] = new Pair(61, Integer.valueOf(R.drawable.m61));
        pairs[46] = new Pair(62, Integer.valueOf(R.drawable.m62));
        pairs[47] = new Pair(63, Integer.valueOf(R.drawable.m63));
        pairs[48] = new Pair(64, Integer.valueOf(R.drawable.m64));
        pairs[49] = new Pair(65, Integer.valueOf(R.drawable.m65));
        pairs[50] = new Pair(66, Integer.valueOf(R.drawable.m66));
        pairs[51] = new Pair(67, Integer.valueOf(R.drawable.m67));
        pairs[52] = new Pair(69, Integer.valueOf(R.drawable.m69));
        pairs[53] = new Pair(70, Integer.valueOf(R.drawable.m70));
        // mapCapacity(54) sizes the table so all 54 entries fit without the map growing during the
        // fill.
        iconResources = new LinkedHashMap<>(MapsKt.mapCapacity(54));
        for (int i = 0; i < 54; i++) {
            Pair pair = pairs[i];
            // A repeated key would replace the earlier id but keep that key's first position in
            // iteration order.
            iconResources.put(pair.getFirst(), pair.getSecond());
        }
    }
}
