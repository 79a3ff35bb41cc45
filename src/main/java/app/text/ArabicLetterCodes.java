/*
 * A fixed set of twenty int code points, each also present in ArabicFormatCodes.
 */
package app.text;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ArabicLetterCodes {
    public static final Set codePoints = ArraysKt.toSet(new int[]{188, 189, 190, 191, 192, 215, 224, 226, 231, 232, 233, 234, 235, 238, 239, 244, 247, 249, 251, 252});
}
