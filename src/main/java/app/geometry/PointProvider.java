/*
 * Reports a display size; DEFAULT_SIZE is one FontFactory shared by every implementer.
 */
package app.geometry;

import app.factory.FontFactory;

import android.graphics.Point;

public interface PointProvider {
    FontFactory DEFAULT_SIZE = new FontFactory(16, 0);

    Point getDisplaySize();
}
