/*
 * A fixed set of twelve int code points, built once at class load.
 */
package app.text;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class PunctuationCodes {
    public static final Set codePoints = ArraysKt.toSet(new int[]{161, 338, 8224, 8225, 65269, 65270, 65271, 65272, 65273, 65274, 65275, 65276});
}
