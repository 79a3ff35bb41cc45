/*
 * Smooth-scrolls the given RecyclerView toward its last item on its own, and resumes that scroll
 * after the user drags. startAutoScroll sets the speed and starts a CustomSmoothScroller. Once
 * this listener is registered on the same view, it marks a drag that begins during auto-scroll and
 * starts a new scroll from wherever the list stands when it settles to idle. stopAutoScroll clears
 * both flags and smooth-scrolls the first visible item to the top. Nothing here registers the
 * listener, so without registration a drag is never followed by a restart.
 */
package com.prilavel.doa.util.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True from startAutoScroll until stopAutoScroll.
     */
    private boolean isAutoScrolling;
    private final int autoScrollSpeedCoefficient;
    /**
     * Set only when a drag begins during auto-scroll, and cleared when that drag settles or
     * auto-scroll stops.
     */
    private boolean isUserScrolling;
    private final RecyclerView recyclerView;
    /**
     * Time-per-pixel basis passed to CustomSmoothScroller; startAutoScroll replaces the initial 15
     * before any scroll can start.
     */
    private float speed;

    public CustomScrollListener(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        this.autoScrollSpeedCoefficient = 220;
        this.speed = 15;
    }

    private static final void startSmoothScroll(CustomScrollListener customScrollListener,
                                                CustomSmoothScroller customSmoothScroller) {
        Intrinsics.checkNotNullParameter(customScrollListener, "this$0");
        Intrinsics.checkNotNullParameter(customSmoothScroller, "$scroller");
        RecyclerView.LayoutManager layoutManager = customScrollListener.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(customSmoothScroller);
        }
    }

    /**
     * Level 2 gives 440, and larger levels scroll more slowly, because CustomSmoothScroller turns
     * this value into time per pixel.
     */
    private final float calculateAutoScrollSpeed(int level) {
        return (float) level * this.autoScrollSpeedCoefficient;
    }

    /**
     * While a drag is in progress nothing starts; the change to idle calls this method again.
     */
    private final void continueAutoScroll() {
        if (!this.isUserScrolling) {
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            // A null or empty adapter targets 0.
            int last_position = adapter != null ? Math.max(adapter.getItemCount() - 1, 0) : 0;
            Context context = this.recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
            CustomSmoothScroller customSmoothScroller = new CustomSmoothScroller(context, this.speed);
            customSmoothScroller.setTargetPosition(last_position);
            // Posting defers the start to the view's message queue, and if there is no layout
            // manager by then, nothing scrolls.
            this.recyclerView.post(() -> startSmoothScroll(this, customSmoothScroller));
        }
    }

    private final void getCurrentPositionAndScrollToThatPosition() {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // -1 means no item is visible, so there is no position to settle on.
            if (firstVisibleItemPosition == -1) {
                return;
            }
            Context context = this.recyclerView.getContext();
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(context) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
                    return super.calculateSpeedPerPixel(displayMetrics);
                }

                // -1 snaps the target item's top to the list's top, and starting this scroller
                // stops any auto-scroll that is still running.
                @Override
                public int getVerticalSnapPreference() {
                    return -1;
                }
            };
            linearSmoothScroller.setTargetPosition(firstVisibleItemPosition);
            linearLayoutManager.startSmoothScroll(linearSmoothScroller);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // State 1 is a drag and 0 is idle; a fling in between leaves the flag set until the list
        // comes to rest.
        if (newState == 1 && this.isAutoScrolling) {
            this.isUserScrolling = true;
        } else if (newState == 0 && this.isUserScrolling && this.isAutoScrolling) {
            this.isUserScrolling = false;
            continueAutoScroll();
        }
    }

    /**
     * Calling this while a scroll is running only stores the new speed: the running scroller keeps
     * its own, and the new speed applies when a drag next ends.
     */
    public final void startAutoScroll(int level) {
        this.speed = calculateAutoScrollSpeed(level);
        if (!this.isAutoScrolling) {
            this.isAutoScrolling = true;
            continueAutoScroll();
        }
    }

    public final void stopAutoScroll() {
        this.isAutoScrolling = false;
        this.isUserScrolling = false;
        getCurrentPositionAndScrollToThatPosition();
    }
}
