/*
 * Shows a filter list in a PopupWindow at the anchor's coordinates shifted down by an offset, and
 * reports the result to a FilterPopupListener. showPopup inflates the layout, works out the width,
 * shows the window, and then attaches a FilterAdapter. That adapter calls back through this
 * object's listener and popupWindow fields. Dismissal from any source runs onDismiss, which tells
 * the listener the popup closed.
 */
package com.prilavel.download.util.filter;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.AbstractDialog;

import app.model2.NamedValue;

import java.util.ArrayList;

public final class FilterPopup extends AbstractDialog implements View.OnClickListener, FilterHandler, PopupWindow.OnDismissListener {
    public final View anchorView;
    public final Context activityContext;
    public final FilterPopupListener listener;
    public PopupWindow popupWindow;
    public RecyclerView recyclerView;
    /**
     * Must be set before showPopup, because it is copied into the adapter only there.
     */
    public boolean useSmallSize = false;
    public int popupWidth = 0;
    public int popupHeight = 0;

    public FilterPopup(Context context, View view, FilterPopupListener filterPopupListener) {
        super(context, R.layout.filter_layout);
        this.activityContext = context;
        this.anchorView = view;
        this.listener = filterPopupListener;
    }

    /**
     * anchorLocation holds the x and y screen coordinates, and the popup appears at y plus offset.
     * For example, an anchor at (0, 300) with offset 40 shows the popup at y 340.
     */
    public void showPopup(ArrayList<NamedValue> dataList, int[] anchorLocation, int offset) {
        Context context = this.activityContext;
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.filter_layout, null);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.filter_rv_item);
        // The width is cached: only a call that finds popupWidth still 0 measures the screen, and
        // a caller can preset it to skip this step.
        if (this.popupWidth == 0) {
            // Popup spans the screen width minus a fixed margin
            int dimension = (int) this.activityContext.getResources().getDimension(R.dimen.filter_popup_height);
            // This cast throws ClassCastException unless the context is an AppCompatActivity.
            Display defaultDisplay = ((AppCompatActivity) this.activityContext).getWindowManager().getDefaultDisplay();
            int[] screenSize = new int[2];
            Point point = new Point();
            defaultDisplay.getSize(point);
            screenSize[0] = point.x;
            screenSize[1] = point.y;
            // For example, a 1080-pixel screen with a 64-pixel dimension gives a popupWidth of
            // 1016.
            this.popupWidth = screenSize[0] - dimension;
        }
        // The MATCH_PARENT width is replaced by setWidth below, and the WRAP_CONTENT height fits
        // the list.
        this.popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.popupWindow.setAnimationStyle(R.style.filter_popup_animation);
        this.popupWindow.setWidth(this.popupWidth);
        this.popupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable lets a tap outside or the back key dismiss the
        // window, which runs onDismiss.
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOnDismissListener(this);
        this.popupWindow.setElevation(7.0f);
        this.popupWindow.setBackgroundDrawable(this.activityContext.getDrawable(R.drawable.bg_rectangle_rounded_white_full));
        this.activityContext.getResources().getDimension(R.dimen.filter_popup_width);
        // The window is shown before its adapter is attached, so the list fills in after display,
        // and the WRAP_CONTENT height then sizes it to the items.
        this.popupWindow.showAtLocation(this.anchorView, Gravity.NO_GRAVITY, anchorLocation[0], anchorLocation[1] + offset);
        FilterAdapter filterAdapter = new FilterAdapter(dataList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activityContext, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (this.useSmallSize) {
            filterAdapter.setIconAndTextSmall();
        }
        this.recyclerView.setAdapter(filterAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled, and clicks on any other view are ignored.
        if (view.getId() == R.id.ivCloseDialog) {
            this.popupWindow.dismiss();
            this.listener.onCloseFilterPopup();
        }
    }

    @Override
    public void onDismiss() {
        // Here the window is already dismissing, so this call returns without acting again.
        this.popupWindow.dismiss();
        this.listener.onCloseFilterPopup();
    }
}
