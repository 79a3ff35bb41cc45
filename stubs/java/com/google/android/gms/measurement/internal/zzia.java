// Stand-in for a class of Google Analytics for Firebase (play-services-measurement), which is not
// served on Maven Central: only the members the app's merged classes touch; nothing is measured or sent.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzia {
    public void G(long timestamp, Object value, String origin, String name) { }
    public void y(long timestamp, Bundle params, String origin, String name) { }
}
