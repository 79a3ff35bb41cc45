/*
 * Callbacks the adapter uses to animate and show the host list, select rows, and broadcast.
 */
package com.prilavel.dratalor.dayamaml.ui;

import android.view.animation.Animation;

public interface DayAmmalListener {

    void changeRecyclerVisibility(int newState);

    void startAnimation(Animation animation);

    void setItem(int rowIndex);

    void sendBroadcast();

    void clearAnimation();
}
