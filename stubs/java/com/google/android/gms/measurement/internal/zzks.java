// Stand-in for a class of Google Analytics for Firebase (play-services-measurement), which is not
// served on Maven Central: only the members the app's merged classes touch; nothing is measured or sent.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public class zzks {
    public zzfv l;
    private final zzfs scheduler = new zzfs();

    public zzfs a() { return scheduler; }

    public void l(String name, int status, Throwable error, byte[] data, Map headers) { }
}
