package app.slider;

/**
 * Receives taps on an ImageSlider page.
 */
public interface SliderClickListener {
    void onSliderClicked(int position);
}
