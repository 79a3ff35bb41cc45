/*
 * Kinds of slide source: online GIF, online JPG or offline JPG.
 */
package app.slider;

public enum SliderImageType {
    GIF_ONLINE,
    JPG_ONLINE,
    JPG_OFFLINE
}
