package app.prefs;

/**
 * Receiver of the colour wheel's changes (ColorCircle.setOnColorChangedListener); the colour picker
 * dialog implements it.
 */
public interface ColorPickerCallback {
}
