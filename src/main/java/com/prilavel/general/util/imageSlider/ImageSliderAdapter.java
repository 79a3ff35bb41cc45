/*
 * A PagerAdapter that inflates item_slider for each page and loads its SliderImage with Glide
 * according to its type, showing a progress bar first. It routes image clicks and container
 * touches to the SliderListener passed in at construction. ViewPager creates and removes pages
 * through instantiateItem and destroyItem. The inflated root view is itself the page key, which
 * isViewFromObject matches by equality.
 */
package com.prilavel.general.util.imageSlider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import app.slider.ProgressImageListener;
import app.slider.SliderImage;
import app.slider.SliderListener;

import com.bumptech.glide.Glide;
import com.prilavel.babonnaeim.R;

import java.util.List;

public class ImageSliderAdapter extends PagerAdapter implements View.OnTouchListener {

    /**
     * Taken from the container in each instantiateItem call, so the Glide helpers only run after
     * it is set.
     */
    private Context mContext;
    private List<SliderImage> dataList;
    private SliderListener mListener;

    public ImageSliderAdapter(List<SliderImage> dataList, SliderListener listener) {
        this.dataList = dataList;
        mListener = listener;
    }

    public static SliderListener getListener(ImageSliderAdapter adapter) {
        return adapter.mListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getCount() {
        // Reads the size of the stored list reference on every call.
        return dataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mContext = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Create new view
        View itemView = inflater.inflate(R.layout.item_slider, container, false);
        View imageView = itemView.findViewById(R.id.item_slider_imv);
        View progressBar = itemView.findViewById(R.id.item_slider_progress_bar);


        manageSetImage((ImageView) imageView, (ProgressBar) progressBar, position);
        manageEvents((ImageView) imageView, position);
        container.addView(itemView, 0);
        // The same listener is set on the container for each new page, so the ViewPager ends up
        // with one touch listener: this adapter.
        container.setOnTouchListener(this);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void manageSetImage(ImageView imageView, ProgressBar progressBar, int position) {
        // With no default branch, a type other than these three loads nothing into the page.
        switch (dataList.get(position).type) {
            case JPG_ONLINE:
                managePhotoOnline(imageView, progressBar, position);
                break;

            case JPG_OFFLINE:
                managePhotoOffline(imageView, progressBar, position);
                break;

            case GIF_ONLINE:
                manageGifOnline(imageView, progressBar, position);
                break;
        }
    }

    private void manageGifOnline(ImageView imageView, ProgressBar progressBar, int position) {
        // Each loader shows the progress bar and hides the image before starting the request, then
        // hands both views to ProgressImageListener.
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.INVISIBLE);

        Glide.with(mContext).load(dataList.get(position).url).listener(new ProgressImageListener(progressBar, imageView, 1)).into(imageView);
    }

    private void managePhotoOnline(ImageView imageView, ProgressBar progressBar, int position) {
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.INVISIBLE);

        Glide.with(mContext).load(dataList.get(position).url).addListener(new ProgressImageListener(progressBar, imageView, 0)).into(imageView);
    }

    private void managePhotoOffline(ImageView imageView, ProgressBar progressBar, int position) {
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.INVISIBLE);

        // Offline images load from imgId instead of url.
        Glide.with(mContext).load(dataList.get(position).imgId).addListener(new ProgressImageListener(progressBar, imageView, 2)).into(imageView);
    }

    private void manageEvents(final ImageView imageView, final int currentIndex) {
        // The position is captured when the page is built, so a click reports the index that page
        // was created for.
        imageView.setOnClickListener(v -> getListener(this).onSliderClicked(currentIndex));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mListener.onSliderTouched(event);
        // Returning false lets the ViewPager still handle the event itself, so swiping keeps
        // working while the slider reacts to the touch.
        return false;
    }

}
