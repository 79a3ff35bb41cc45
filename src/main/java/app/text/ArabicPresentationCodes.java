/*
 * A fixed set of int code points built once at class load; the array repeats some values, such as
 * 65267 and 65268, which the set keeps only once.
 */
package app.text;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ArabicPresentationCodes {
    public static final Set codePoints = ArraysKt.toSet(new int[]{339, 65163, 65164, 65169, 64344, 65175, 65176, 65183, 65191, 65203, 65224, 65235, 65247, 65251, 65252, 65255, 65256, 65267, 65268, 65170, 64345, 65179, 65180, 65184, 64380, 64381, 65187, 65188, 65192, 65204, 65207, 65211, 65212, 65215, 65216, 65219, 65220, 65223, 65227, 65228, 65231, 65232, 65236, 65239, 65240, 65243, 65244, 64404, 64405, 65248, 65260, 65267, 65268, 65244, 65243, 65267, 65268});
}
