/*
 * Binds R.layout.notifacation_cloud_layout, a RelativeLayout root with two ImageView children. One
 * child is found by the app's id notify_main_iv_icon, the other by the title id declared in
 * androidx.media.R, and the root itself is exposed as parentLayout. bind throws a
 * NullPointerException naming the first id it does not find, and inflate creates the layout and
 * passes its root to bind.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class NotifacationCloudLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView notifyMainIvIcon;

    @NonNull
    public final RelativeLayout parentLayout;

    /**
     * This is held as an ImageView, and its id comes from androidx.media.R, not from this app's R.
     */
    @NonNull
    public final ImageView title;

    private NotifacationCloudLayoutBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView notifyMainIvIcon, @NonNull RelativeLayout parentLayout,
        @NonNull ImageView title) {
        this.rootView = rootView;
        this.notifyMainIvIcon = notifyMainIvIcon;
        this.parentLayout = parentLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifacationCloudLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.notify_main_iv_icon;
            ImageView notifyMainIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (notifyMainIvIcon == null) {
                break missingId;
            }

            // The root is reused as parentLayout with no lookup, so a root of another type fails
            // here with ClassCastException.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            // Because the id comes from the media library's R class, the layout must use that same
            // id for this lookup to succeed. A failure message names it through the same
            // getResourceName call.
            id = androidx.media.R.id.title;
            ImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new NotifacationCloudLayoutBinding((RelativeLayout) rootView, notifyMainIvIcon,
                parentLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NotifacationCloudLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifacationCloudLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root for bind, and attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.notifacation_cloud_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
