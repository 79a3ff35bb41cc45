/*
 * Gives the date-time dialog typed access to its header (calendar icon, title, close icon), the
 * date and time labels with their pickers, and the positive, negative and today buttons. inflate
 * makes the view tree from dialog_picker and passes it to bind. bind checks ten children in a
 * fixed order and builds the binding only when all of them are found. container is never looked
 * up: it is the root LinearLayout itself.
 */
package com.prilavel.datepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilavel.babonnaeim.R;
import com.prilavel.datepicker.view.PersianDatePickerView;
import com.prilavel.datepicker.view.TimePickerView;

/**
 * Typed references to the views of layout dialog_picker. Instances come only from bind, so every field is
 * non-null.
 */
public final class DialogPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView dateText;

    /**
     * A PersianDatePickerView; its day, month and year columns are built in code rather than by
     * this layout.
     */
    @NonNull
    public final PersianDatePickerView datePicker;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TimePickerView timePicker;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView todayButton;

    private DialogPickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull ImageView ivCalendar,
            @NonNull TextView tvDialogTitle,
            @NonNull ImageView ivClose,
            @NonNull TextView dateText,
            @NonNull PersianDatePickerView datePicker,
            @NonNull TextView timeText,
            @NonNull TimePickerView timePicker,
            @NonNull TextView positiveButton,
            @NonNull TextView negativeButton,
            @NonNull TextView todayButton
    ) {
        this.rootView = rootView;
        this.container = container;
        this.ivCalendar = ivCalendar;
        this.tvDialogTitle = tvDialogTitle;
        this.ivClose = ivClose;
        this.dateText = dateText;
        this.datePicker = datePicker;
        this.timeText = timeText;
        this.timePicker = timePicker;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.todayButton = todayButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached dialog view without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only contributes layout params. With attachToParent true the root is added by
        // hand, so a null parent then throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing:
            // the first absent one in this sequence wins.
            id = R.id.ivCalendar;
            ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar != null) {
                id = R.id.tvDialogTitle;
                TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvDialogTitle != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                    if (ivClose != null) {
                        id = R.id.dateText;
                        TextView dateText = ViewBindings.findChildViewById(rootView, id);
                        if (dateText != null) {
                            id = R.id.datePicker;
                            PersianDatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
                            if (datePicker != null) {
                                id = R.id.timeText;
                                TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                if (timeText != null) {
                                    id = R.id.timePicker;
                                    TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
                                    if (timePicker != null) {
                                        id = R.id.positiveButton;
                                        TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
                                        if (positiveButton != null) {
                                            id = R.id.negativeButton;
                                            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
                                            if (negativeButton != null) {
                                                id = R.id.todayButton;
                                                TextView todayButton = ViewBindings.findChildViewById(rootView, id);
                                                if (todayButton != null) {
                                                    // rootView is cast to LinearLayout once for the root
                                                    // and once for container. A root of any other type
                                                    // throws ClassCastException.
                                                    return new DialogPickerBinding((LinearLayout) rootView, (LinearLayout) rootView, ivCalendar, tvDialogTitle, ivClose, dateText, datePicker, timeText, timePicker, positiveButton, negativeButton, todayButton);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the ten lookups returned null. The nested ifs fall through
            // to here with id still set to the view that failed. For example, a layout without a
            // today button reports R.id.todayButton's resource name.
            break missingId;
        }
        // getResourceName returns the package-qualified form of the id, so the message identifies
        // both the package and the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
