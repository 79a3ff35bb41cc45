/*
 * Holds a fixed set of int code points, built once with repeated values collapsed; it contains
 * every value of ArabicLetterCodes, and lookups need boxed Integer keys.
 */
package app.text;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ArabicFormatCodes {
    public static final Set codePoints = ArraysKt.toSet(new int[]{37, 38, 42, 162, 164, 165, 173, 174, 175, 176, 179, 188, 189, 190, 191, 192, 215, 224, 226, 231, 232, 233, 178, 234, 235, 238, 239, 244, 247, 249, 251, 252, 1611, 1612, 1613, 1614, 1615, 1616, 1617, 1618, 1764, 8205, 8206, 8207, 8212, 59424, 59425, 59426, 59427, 59428, 1617, 59430, 59431, 59432, 59433, 59434, 59435, 59436, 59416, 59437, 64606, 64607, 64608, 64609, 64610, 64754, 65136, 65137, 65138, 65140, 65142, 65143, 65144, 65145, 65146, 65147, 65148, 65149, 65150});
}
