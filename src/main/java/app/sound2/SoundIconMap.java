package app.sound2;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Resource ids keyed by their number.
public abstract class SoundIconMap {
    /**
     * Ascending-key iteration holds because keys go in sorted; get() on a key absent here returns
     * null.
     */
    public static final LinkedHashMap iconResources;

    static {
        Pair[] pairs = new Pair[54];
        // Keys are not contiguous, and ids do not rise in key order: key 1 maps to 2131231489, key
        // 10 to 2131231490. An id can't be derived from its key.
        pairs[0] = new Pair(1, Integer.valueOf(2131231489));
        pairs[1] = new Pair(2, Integer.valueOf(2131231499));
        pairs[2] = new Pair(3, Integer.valueOf(2131231508));
        pairs[3] = new Pair(4, Integer.valueOf(2131231527));
        pairs[4] = new Pair(5, Integer.valueOf(2131231535));
        pairs[5] = new Pair(6, Integer.valueOf(2131231540));
        pairs[6] = new Pair(7, Integer.valueOf(2131231550));
        pairs[7] = new Pair(8, Integer.valueOf(2131231552));
        pairs[8] = new Pair(9, Integer.valueOf(2131231553));
        pairs[9] = new Pair(10, Integer.valueOf(2131231490));
        pairs[10] = new Pair(11, Integer.valueOf(2131231491));
        pairs[11] = new Pair(12, Integer.valueOf(2131231492));
        pairs[12] = new Pair(13, Integer.valueOf(2131231493));
        pairs[13] = new Pair(14, Integer.valueOf(2131231494));
        // Key 15 is absent, as are 24, 29, 30, 33, 38, 43, 45, 46, 50, 52 to 56 and 68.
        pairs[14] = new Pair(16, Integer.valueOf(2131231495));
        pairs[15] = new Pair(17, Integer.valueOf(2131231496));
        pairs[16] = new Pair(18, Integer.valueOf(2131231497));
        pairs[17] = new Pair(19, Integer.valueOf(2131231498));
        pairs[18] = new Pair(20, Integer.valueOf(2131231500));
        pairs[19] = new Pair(21, Integer.valueOf(2131231501));
        pairs[20] = new Pair(22, Integer.valueOf(2131231502));
        pairs[21] = new Pair(23, Integer.valueOf(2131231503));
        pairs[22] = new Pair(25, Integer.valueOf(2131231504));
        pairs[23] = new Pair(26, Integer.valueOf(2131231505));
        pairs[24] = new Pair(27, Integer.valueOf(2131231506));
        pairs[25] = new Pair(28, Integer.valueOf(2131231507));
        pairs[26] = new Pair(31, Integer.valueOf(2131231509));
        pairs[27] = new Pair(32, Integer.valueOf(2131231510));
        pairs[28] = new Pair(34, Integer.valueOf(2131231511));
        pairs[29] = new Pair(35, Integer.valueOf(2131231512));
        pairs[30] = new Pair(36, Integer.valueOf(2131231513));
        pairs[31] = new Pair(37, Integer.valueOf(2131231514));
        pairs[32] = new Pair(39, Integer.valueOf(2131231515));
        pairs[33] = new Pair(40, Integer.valueOf(2131231528));
        pairs[34] = new Pair(41, Integer.valueOf(2131231529));
        pairs[35] = new Pair(42, Integer.valueOf(2131231530));
        pairs[36] = new Pair(44, Integer.valueOf(2131231531));
        pairs[37] = new Pair(47, Integer.valueOf(2131231532));
        pairs[38] = new Pair(48, Integer.valueOf(2131231533));
        pairs[39] = new Pair(49, Integer.valueOf(2131231534));
        pairs[40] = new Pair(51, Integer.valueOf(2131231536));
        pairs[41] = new Pair(57, Integer.valueOf(2131231537));
        pairs[42] = new Pair(58, Integer.valueOf(2131231538));
        pairs[43] = new Pair(59, Integer.valueOf(2131231539));
        pairs[44] = new Pair(60, Integer.valueOf(2131231541));
        pairs[45] = new Pair(61, Integer.valueOf(2131231542));
        pairs[46] = new Pair(62, Integer.valueOf(2131231543));
        pairs[47] = new Pair(63, Integer.valueOf(2131231544));
        pairs[48] = new Pair(64, Integer.valueOf(2131231545));
        pairs[49] = new Pair(65, Integer.valueOf(2131231546));
        pairs[50] = new Pair(66, Integer.valueOf(2131231547));
        pairs[51] = new Pair(67, Integer.valueOf(2131231548));
        pairs[52] = new Pair(69, Integer.valueOf(2131231549));
        pairs[53] = new Pair(70, Integer.valueOf(2131231551));
        // LinkedHashMap keeps insertion order, so callers iterating the map see keys in the order
        // of the pairs array.
        iconResources = new LinkedHashMap<>(MapsKt.mapCapacity(54));
        for (int i = 0; i < 54; i++) {
            Pair pair = pairs[i];
            // A repeated key would overwrite the earlier id without error; the keys listed are
            // unique.
            iconResources.put(pair.getFirst(), pair.getSecond());
        }
    }
}
