/*
 * Page listener that keeps ImageSlider's static current page in step with the page the ViewPager
 * selects. Scroll and scroll-state events are ignored.
 */
package app.slider;

import androidx.viewpager.widget.ViewPager;

import com.prilavel.general.util.imageSlider.ImageSlider;

public final class SliderPageListener implements ViewPager.OnPageChangeListener {

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        ImageSlider.setCurrentPage(position);
    }
}
