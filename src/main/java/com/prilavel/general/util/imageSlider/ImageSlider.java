/*
 * A FrameLayout that, once given a list of SliderImage, builds a ViewPager of pages with a circle
 * indicator and advances pages on a Timer. setData stores the list and runs initVariable, which
 * adds the pager, swaps its scroller, adds the indicator bound to the pager, and starts the timer.
 * Touches relayed by the adapter through onSliderTouched stop and restart the timer. Lifecycle
 * callbacks restart it on resume and set cancelTimer on stop. The page position is a static field,
 * so every ImageSlider shares it.
 */
package com.prilavel.general.util.imageSlider;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.slider.FixedDurationScroller;
import app.slider.SliderAutoScrollTask;
import app.slider.SliderClickListener;
import app.slider.SliderImage;
import app.slider.SliderListener;
import app.slider.SliderPageListener;

import com.prilavel.babonnaeim.R;
import com.prilavel.general.util.ZoomOutPageTransformer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

public class ImageSlider extends FrameLayout implements SliderListener, DefaultLifecycleObserver {

    /**
     * Index of the next page to show rather than the visible one, because advancePage shows it and
     * then increments it. Being static, it is shared by all instances.
     */
    private static int currentPage;
    private List<SliderImage> dataList;
    private ViewPager mPager;
    private Timer swipeTimer;
    private SliderClickListener mListener;
    /**
     * Delay in milliseconds before the first automatic advance. It only affects timers started
     * after setAutoScrollTime is called. The repeat period is fixed separately.
     */
    private int autoScrollTime = 2500;
    /**
     * Starts true, becomes false when setData or startTimerTask runs, and becomes true again on
     * cancelSliderTimer or onStop.
     */
    private boolean cancelTimer = true;

    private CircleIndicator indicator;

    public ImageSlider(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }

    // Accessors used by the auto-scroll timer task
    public static void autoScroll(ImageSlider slider) {
        slider.advancePage();
    }

    public static boolean isTimerCancelled(ImageSlider slider) {
        return slider.cancelTimer;
    }

    public static void setCurrentPage(int currentPage) {
        ImageSlider.currentPage = currentPage;
    }

    /**
     * Has to run after initPager, because setViewPager needs mPager with its adapter set. Being
     * added after the pager, the indicator draws on top of it at the bottom centre.
     */
    private void initCircleIndicator() {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        final float bottomMargin = getContext().getResources().getDimension(R.dimen.dimen_8dp);
        layoutParams.setMargins(0, 0, 0, (int) bottomMargin);

        indicator = new CircleIndicator(getContext());
        indicator.setLayoutParams(layoutParams);
        addView(indicator);

        indicator.setViewPager(mPager);
    }

    private void initPager() {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        mPager = new ViewPager(getContext());
        mPager.setLayoutParams(layoutParams);
        mPager.setPageTransformer(true, new ZoomOutPageTransformer());
        addView(mPager);

        // The adapter receives this slider as its SliderListener, so page clicks and container
        // touches come back to onSliderClicked and onSliderTouched.
        mPager.setAdapter(new ImageSliderAdapter(dataList, this));
        mPager.setOnPageChangeListener(new SliderPageListener());
    }

    private void initVariable() {
        initPager();
        // Order matters: the scroller and indicator both act on mPager, which initPager creates.
        setCustomScrollerToViewPager(new LinearInterpolator(), 500);
        initCircleIndicator();
        startTimerTask();
    }

    @Override
    public void onSliderClicked(int position) {
        // Clicks are dropped until setListener has supplied a listener.
        if (mListener != null) {
            mListener.onSliderClicked(position);
        }
    }

    @Override
    public void onSliderTouched(MotionEvent event) {
        // DOWN and MOVE stop auto-scroll while a finger is down. UP restarts with a new Timer,
        // because a cancelled Timer cannot schedule again. ACTION_CANCEL restarts the same way.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Repeated MOVE events cancel an already cancelled Timer, and Timer.cancel ignores
                // those later calls.
                swipeTimer.cancel();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swipeTimer.cancel();
                startTimerTask();
                break;
        }
    }

    private void advancePage() {
        // With 3 images, a currentPage of 3 wraps to 0, so page 0 is shown and 1 is stored. With
        // an empty list, the index is reset to 0 on every call.
        if (currentPage >= dataList.size())
            currentPage = 0;
        mPager.setCurrentItem(currentPage++, true);
    }

    // Replaces the pager's private scroller to control the page change duration
    private void setCustomScrollerToViewPager(Interpolator interpolator, int duration) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller myScroller = new FixedDurationScroller(getContext(), interpolator);
            myScroller.duration = duration;
            mScroller.set(mPager, myScroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void startTimerTask() {
        cancelTimer = false;
        // new Handler() binds to the Looper of the calling thread. The handler and the advancePage
        // runnable are handed to SliderAutoScrollTask together.
        final Handler handler = new Handler();
        final Runnable runnable = () -> advancePage();
        // A fresh Timer is created on each call, because a cancelled one cannot schedule again.
        swipeTimer = new Timer();

        SliderAutoScrollTask task = new SliderAutoScrollTask(this, handler, runnable);

        // The first run comes after autoScrollTime, then every 3000 ms. With the default, runs
        // come at 2.5 s, 5.5 s, 8.5 s and so on.
        swipeTimer.schedule(task, autoScrollTime, 3000);
    }

    public void cancelSliderTimer() {
        this.cancelTimer = true;
        // Because currentPage is static, this resets the position for every slider. swipeTimer is
        // null until setData has run.
        currentPage = 0;
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    public void setAutoScrollTime(int autoScrollTime) {
        this.autoScrollTime = autoScrollTime;
    }

    public void setData(List<SliderImage> dataList) {
        this.dataList = dataList;
        this.cancelTimer = false;
        // The pager, indicator and timer are all built here, so the list must be ready when this
        // is called.
        initVariable();
    }

    public void setIndicatorsVisibility(boolean isVisible) {
        // Has no effect before setData, since the indicator only exists after initVariable.
        if (indicator != null) {
            indicator.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public ImageSlider setListener(SliderClickListener listener) {
        this.mListener = listener;

        // Returns this so calls can be chained.
        return this;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // A non-null list means setData ran, so mPager exists. The old timer is cancelled before a
        // new one starts.
        if (dataList != null && dataList.size() > 0) {
            if (swipeTimer != null)
                swipeTimer.cancel();
            startTimerTask();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Only the flag changes here; swipeTimer itself stays scheduled until onResume or
        // cancelSliderTimer cancels it.
        cancelTimer = true;
    }

}
