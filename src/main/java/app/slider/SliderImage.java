/*
 * Plain holder for one slide: its url or image id, and its type.
 */
package app.slider;

public final class SliderImage {
    public String url;
    public SliderImageType type;
    public int imgId;
}
