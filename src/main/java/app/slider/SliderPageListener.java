package app.slider;

import androidx.viewpager.widget.ViewPager;

import com.prilavel.general.util.imageSlider.ImageSlider;

public final class SliderPageListener implements ViewPager.OnPageChangeListener {

    public void onPageScrollStateChanged(int i7) {
    }

    public void onPageScrolled(int i7, float f, int i10) {
    }

    /**
     * The selected page is handed to ImageSlider through a static call, not to a particular slider
     * instance.
     */
    public void onPageSelected(int i7) {
        ImageSlider.setCurrentPage(i7);
    }
}
