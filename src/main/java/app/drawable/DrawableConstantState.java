/*
 * Abstract Drawable.ConstantState that adds a public changingFlags int for subclasses.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class DrawableConstantState extends Drawable.ConstantState {

    public int changingFlags;

}
