// Stand-in for a class of Google Analytics for Firebase (play-services-measurement), which is not
// served on Maven Central: only the members the app's merged classes touch; nothing is measured or sent.
package com.google.android.gms.measurement.internal;

import app.measurement.SessionPreferences;

public class zzfv {
    public final zzel i = new zzel();
    public final SessionPreferences h = new SessionPreferences();
    public final zzia p = new zzia();
    public final zzaf g = new zzaf();

    public static void j(Object component) { }
    public static void h(Object component) { }
    public static void i(Object component) { }

    public boolean e() { return false; }
}
