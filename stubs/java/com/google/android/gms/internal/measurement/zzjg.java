// Stand-in for a class of Google Analytics for Firebase (play-services-measurement), which is not
// served on Maven Central: only the members the app's merged classes touch; nothing is measured or sent.
package com.google.android.gms.internal.measurement;

public abstract class zzjg {
    /** The output the writer writes to. */
    public Object a;

    /** Bytes a varint of value takes. */
    public static int a(int value) {
        if ((value & -128) == 0) return 1;
        if ((value & -16384) == 0) return 2;
        if ((value & -2097152) == 0) return 3;
        if ((value & -268435456) == 0) return 4;
        return 5;
    }

    public void m(int fieldNumber, int wireType) { }
    public void n(int fieldNumber, int value) { }
    public void p(int fieldNumber, long value) { }
    public void d(int fieldNumber, boolean value) { }
    public void e(int fieldNumber, zziy value) { }
    public void f(int fieldNumber, int value) { }
    public void h(int fieldNumber, long value) { }
    public void j(int fieldNumber, int value) { }
}
