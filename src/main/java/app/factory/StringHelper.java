/*
 * Static helpers that join strings and numbers through StringBuilder, plus small arithmetic sums.
 * Methods that begin with new StringBuilder(text) or new StringBuilder(first) need that argument
 * non-null, while later null arguments are appended as the text null. Several helpers append to a
 * builder the caller passes in, so that builder is changed as well as read.
 */
package app.factory;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzjg;
import com.google.android.gms.internal.measurement.zzkg;
import com.google.protobuf.CodedOutputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import check.Checkable;

public abstract class StringHelper {
    /**
     * Ints append in decimal: ("page ", 3, "/") gives "page 3/", returned as a builder that can be
     * extended further.
     */
    public static StringBuilder newBuilderIntString(String text, int value, String suffix) {
        return new StringBuilder(text).append(value).append(suffix);
    }

    public static StringBuilder newBuilderTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concatIntString(String text, int value, String suffix) {
        return new StringBuilder(text).append(value).append(suffix).toString();
    }

    /**
     * Mutates the caller's builder and returns its full text, including whatever it already held.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder newBuilderThree(String text, String first, String second) {
        return new StringBuilder(text).append(first).append(second);
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String concatLong(String text, long value) {
        return new StringBuilder(text).append(value).toString();
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /**
     * Angle is in radians: sinOffset(0, 2, 5) returns 5 and sinOffset(PI/2, 2, 5) returns 7.
     */
    public static double sinOffset(double angle, double scale, double offset) {
        return offset + (scale * java.lang.Math.sin(angle));
    }

    public static int sumWithBase(int value, int first, int second) {
        return zzjg.a(value) + first + second;
    }

    /**
     * Maps value linearly: lerp(3, 1, 2, 10) gives 10 + (3 - 1) * 2 = 14.
     */
    public static float lerp(float value, float start, float scale, float offset) {
        return offset + ((value - start) * scale);
    }

    /**
     * Int arithmetic wraps on overflow; "a" hashes to 97, so hashScaled("a", 3, 31) is 100 * 31 =
     * 3100.
     */
    public static int hashScaled(String text, int add, int factor) {
        return (text.hashCode() + add) * factor;
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static int sumFourInts(int value, int first, int second, int third) {
        return zzjg.a(value) + first + second + third;
    }

    public static String concatIntStringInt(String text, int first, String middle, int last) {
        return new StringBuilder(text).append(first).append(middle).append(last).toString();
    }

    /**
     * Stores list under the boxed key, replacing any earlier entry, then returns a new list with
     * item as its only element; capacity only sizes the new list.
     */
    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList list, int capacity, String item) {
        map.put(key, list);
        ArrayList newList = new ArrayList(capacity);
        newList.add(item);
        return newList;
    }

    public static String concatInt(String text, int value) {
        return new StringBuilder(text).append(value).toString();
    }

    /**
     * computeUInt32SizeNoTag gives the varint byte count, so value 300 counts 2 and any negative
     * value counts 5 before the three ints are added.
     */
    public static int sumProtoInts(int value, int first, int second, int third) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first).append(second);
        return builder.toString();
    }

    public static String concatFragment(String text, Fragment fragment, String suffix) {
        return new StringBuilder(text).append(fragment).append(suffix).toString();
    }

    /**
     * Appends a space and the view, its adapter, layout manager and context, then returns the
     * builder's whole text; view must not be null.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String concatTwo(String first, String second) {
        return (first + second);
    }

    // any non-null value is rejected
    public static void checkNullCheckable(Checkable value) {
        if (value != null) {
            throw (new ClassCastException());
        }
        return;
    }

    // any non-null value is rejected
    public static void checkNullZzkg(zzkg value) {
        if (value != null) {
            throw (new ClassCastException());
        }
        return;
    }

    public static String concatThree(String first, String second, String third) {
        return (first + second + third);
    }

    /**
     * zzh.g runs first with number, item's name and the list, so an exception from it stops the
     * read.
     */
    public static Object getListItem(zzbl item, int number, ArrayList list, int index) {
        zzh.g(number, item.name(), list);
        return list.get(index);
    }

    /**
     * Offset counts from the end: 1 returns the last element, and 0 throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int offset) {
        return list.get(list.size() - offset);
    }
}
