// Stand-in for a class of Google Analytics for Firebase (play-services-measurement), which is not
// served on Maven Central: only the members the app's merged classes touch; nothing is measured or sent.
package com.google.android.gms.internal.measurement;

public class zzob {
    public static final zzob b = new zzob();
    public final Flags a = new Flags();

    public static class Flags {
        public Object zza() { return new zzoc(); }
    }
}
