// Stand-in for a class of Google Analytics for Firebase (play-services-measurement), which is not
// served on Maven Central: only the members the app's merged classes touch; nothing is measured or sent.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class zzh {
    /** Checks that list holds at least number arguments for the named function. */
    public static void g(int number, String name, List list) {
        if (list.size() < number) {
            throw new IllegalArgumentException(name + " operation requires at least " + number + " parameters");
        }
    }
}
