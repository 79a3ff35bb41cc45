/*
 * Binds the notification_permission_alert_hint layout, a MaterialCardView root holding two
 * icon-font text views and two text views of a custom medium-weight type. inflate creates the card
 * and hands it to bind. bind resolves the four children by ID, in field order, and returns a
 * complete holder or throws naming the first ID that was absent.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class NotificationPermissionAlertHintBinding implements ViewBinding {
    /**
     * Typed as MaterialCardView so callers get card-specific methods from getRoot without casting.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final FontIconTextView tvClose;

    @NonNull
    public final IranSansMediumTextView tvNotificationPermissionDescription;

    @NonNull
    public final IranSansMediumTextView tvWarning;

    @NonNull
    public final FontIconTextView tvWarningIcon;

    private NotificationPermissionAlertHintBinding(@NonNull MaterialCardView rootView,
            @NonNull FontIconTextView tvClose,
            @NonNull IranSansMediumTextView tvNotificationPermissionDescription,
            @NonNull IranSansMediumTextView tvWarning, @NonNull FontIconTextView tvWarningIcon) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvNotificationPermissionDescription = tvNotificationPermissionDescription;
        this.tvWarning = tvWarning;
        this.tvWarningIcon = tvWarningIcon;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPermissionAlertHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationPermissionAlertHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The card is inflated with parent's layout parameters but stays detached unless
        // attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.notification_permission_alert_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPermissionAlertHintBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // Each lookup's result is typed by the variable it is assigned to. A view found under the
        // right ID but of another class fails with ClassCastException here, not with the
        // missing-ID message.
        missingId: {
            id = R.id.tvClose;
            FontIconTextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvNotificationPermissionDescription;
            IranSansMediumTextView tvNotificationPermissionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationPermissionDescription == null) {
                break missingId;
            }

            id = R.id.tvWarning;
            IranSansMediumTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            // tvWarningIcon is checked last, so it is reported only when the three views before it
            // were all found.
            id = R.id.tvWarningIcon;
            FontIconTextView tvWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningIcon == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, otherwise this cast throws after all four
            // children were found.
            return new NotificationPermissionAlertHintBinding((MaterialCardView) rootView, tvClose,
                    tvNotificationPermissionDescription, tvWarning, tvWarningIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
