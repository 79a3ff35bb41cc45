// Stand-in for a class of Google Analytics for Firebase (play-services-measurement), which is not
// served on Maven Central: only the members the app's merged classes touch; nothing is measured or sent.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzej {
    public void a(String message) { Log.d("Measurement", message); }
    public void b(Object first, Object second) { Log.d("Measurement", first + " " + second); }
    public void c(Object first, Object second, Object third) { Log.d("Measurement", first + " " + second + " " + third); }
    public void d(Object first, Object second, Object third, Object fourth) { Log.d("Measurement", first + " " + second + " " + third + " " + fourth); }
}
