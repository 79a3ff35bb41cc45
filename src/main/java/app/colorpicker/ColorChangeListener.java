/*
 * Callback that receives a chosen color together with the mode it was requested for.
 */
package app.colorpicker;

public interface ColorChangeListener {
    void OnClickChangeColor(int color, int mode);
}
