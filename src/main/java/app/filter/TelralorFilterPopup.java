/*
 * Builds and shows a popup window that lists filter items at a given screen location, and tells a
 * TelralorFilterListener when it closes. show inflates the layout, sizes the window from the
 * display width, places it at the passed location, then binds the list to an AdapterTelralorFilter
 * that gets this class as its handler. Closing by the close button and any other dismissal both
 * end in onCloseFilterPopup. popupWindow, closeButton and filterList stay null until show runs, so
 * onClick and onDismiss depend on show having been called first.
 */
package app.filter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.base.AbstractDialog;
import com.prilavel.telralor.adapter.AdapterTelralorFilter;
import com.prilavel.telralor.adapter.AdapterTelralorFilterHandler;

import java.util.ArrayList;

import com.prilavel.babonnaeim.R;
public final class TelralorFilterPopup extends AbstractDialog implements View.OnClickListener, AdapterTelralorFilterHandler, PopupWindow.OnDismissListener {

    public PopupWindow popupWindow;
    public ImageView closeButton;
    public RecyclerView filterList;
    public final Context popupContext;
    public final View anchorView;
    public final TelralorFilterListener listener;

    public TelralorFilterPopup(Context context, View anchorView, TelralorFilterListener listener) {
        super(context, R.layout.telralor_filter_popup);
        this.popupContext = context;
        this.anchorView = anchorView;
        this.listener = listener;
    }

    /**
     * location holds screen x and y of the reference point, and yOffset is added to y. Each call
     * inflates a fresh content view and assigns a new PopupWindow to popupWindow.
     */
    public final void show(ArrayList menuList, int[] location, int yOffset) {
        int xOffset;
        int width;
        Context context = popupContext;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.telralor_filter_popup, null);

        closeButton = (ImageView) contentView.findViewById(R.id.filter_iv_close);
        filterList = (RecyclerView) contentView.findViewById(R.id.filter_rv_item);

        closeButton.setOnClickListener(this);

        // xOffset first holds the filter_popup_height dimension, used only to shrink the width: a
        // 1080-pixel-wide display and a 120-pixel dimension give a 960-pixel popup. The variable
        // is reused below for the horizontal shift.
        xOffset = (int) context.getResources().getDimension(R.dimen.filter_popup_height);
        // The cast needs the constructor's context to be an AppCompatActivity; any other Context
        // throws ClassCastException here.
        Display display = ((AppCompatActivity) context).
                getWindowManager().
                getDefaultDisplay();
        int[] sizeScreen = new int[2];
        Point point = new Point();
        display.getSize(point);
        sizeScreen[0] = point.x;
        sizeScreen[1] = point.y;
        width = sizeScreen[0] - xOffset;

        // The width is replaced by setWidth just below.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        popupWindow.setAnimationStyle(R.style.filter_popup_animation);

        popupWindow.setWidth(width);
        // Outside-touchable plus focusable, with the background drawable set below, lets an
        // outside tap or the back key dismiss the window, which ends in onDismiss.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);

        Drawable bgColor = context.getDrawable(R.drawable.bg_popup_white);
        popupWindow.setBackgroundDrawable(bgColor);

        xOffset = (int) context.getResources().getDimension(R.dimen.filter_popup_width);
        // Example: location (900, 300), a filter_popup_width of 200 and a yOffset of 40 place the
        // popup's top-left corner at (700, 340).
        int x = location[0] - xOffset;
        int y = location[1] + yOffset;
        // Gravity.NO_GRAVITY treats x and y as offsets from the window's top-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);

        // The list is filled after the window is already on screen; rows appear once the adapter
        // is attached.
        AdapterTelralorFilter adapterPopup = new AdapterTelralorFilter(menuList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        filterList.setLayoutManager(mLayoutManager);
        filterList.setItemAnimator(new DefaultItemAnimator());
        filterList.setAdapter(adapterPopup);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.filter_iv_close) {
            popupWindow.dismiss();
            listener.onCloseFilterPopup();
        }
    }

    /**
     * Runs on every dismissal, including outside taps, the back key and the dismiss call made by
     * the close button.
     */
    @Override
    public final void onDismiss() {
        popupWindow.dismiss();
        listener.onCloseFilterPopup();
    }
}
