/*
 * Copies caller-set texts, callbacks and the cancelable flag into the attached BaseDialog, then
 * creates, sizes, shows and fills its Dialog. A BaseDialog must first assign itself to baseDialog,
 * as DefaultDialog's constructor does, and its context must be a FragmentActivity. Each build
 * reuses an existing Dialog, inflates a new binding, applies default texts and colors from
 * resources, and then overrides them with any supplied message and button texts.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.prilavel.babonnaeim.databinding.CustomDialogBinding;

public final class DialogBuilder
{
    public PositiveCallback positiveCallback;
    public NegativeCallback negativeCallback;
    public String positiveText, negativeText, message, htmlMessage;

    public boolean cancelable;

    public BaseDialog baseDialog;

    public BaseDialog build()
    {
        // title, spannedMessage and iconText are cleared on every build, so the title and icon
        // text shown are the resource defaults set further down.
        baseDialog.title = null;
        baseDialog.htmlMessage = htmlMessage;
        baseDialog.positiveText = positiveText;
        baseDialog.negativeText = negativeText;
        baseDialog.negativeCallback = negativeCallback;
        baseDialog.positiveCallback = positiveCallback;
        // cancelable controls dismissOnCancel, which near the end also decides whether a touch
        // outside cancels.
        baseDialog.dismissOnCancel = cancelable;
        baseDialog.spannedMessage = null;
        baseDialog.iconText = null;
        baseDialog.plainMessage = message;

        WindowManager wm = (WindowManager) baseDialog.context.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        // The display size in pixels is used only to compute the content width below.
        baseDialog.screenWidth = display.getWidth();
        baseDialog.screenHeight = display.getHeight();

        // An existing Dialog is reused. dismissSafely clears this field, so the build after a
        // dismissal makes a new Dialog.
        if (baseDialog.dialog == null)
            baseDialog.dialog = new Dialog(baseDialog.context, 2131951963);

        baseDialog.dialog.setOnKeyListener(baseDialog);
        baseDialog.dialog.setOnCancelListener(baseDialog);

        // A new binding is inflated on each build and then set as the content view, so it replaces
        // views from any earlier build.
        baseDialog.binding = CustomDialogBinding.inflate(LayoutInflater.from(baseDialog.context));
        baseDialog.view = baseDialog.binding.getRoot();

        baseDialog.context.getResources().getResourceEntryName(baseDialog.layoutRes);

        Dialog dialog = baseDialog.dialog;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dims the content behind the dialog; this takes effect together with FLAG_DIM_BEHIND,
        // which is added below.
        layoutParams.dimAmount = 0.7F;
        window = dialog.getWindow();
        if (window != null)
        {
            // If applying the attributes or the flag fails, the error is logged and the dialog is
            // still shown, possibly without dimming.
            try
            {
                window.setAttributes(layoutParams);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }

        Dialog dialog2 = baseDialog.dialog;
        View view = baseDialog.view;
        // Uses the shorter screen side so the width is the same in portrait and landscape. For
        // example, a 1080 x 2340 px display and a 64 px dimension give content 1016 px wide, while
        // the height wraps its content.
        int width = Math.min(baseDialog.screenWidth, baseDialog.screenHeight) - (int) baseDialog.context.getResources().getDimension(2131165184);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = baseDialog.gravity;
        // The same dimension gives equal top and bottom margins.
        layoutParams1.topMargin = (int) baseDialog.context.getResources().getDimension(2131165185);
        layoutParams1.bottomMargin = (int) baseDialog.context.getResources().getDimension(2131165185);
        dialog2.setContentView(view, layoutParams1);

        baseDialog.dialog.setCanceledOnTouchOutside(baseDialog.cancelOnTouchOutside);
        // The cast throws ClassCastException if context is not a FragmentActivity. A finishing
        // activity skips show, but the binding is still filled below.
        if (!((FragmentActivity) baseDialog.context).isFinishing())
        {
            baseDialog.dialog.show();
        }

        // Defaults from resources are applied first so that the checks below can override them.
        baseDialog.binding.tvTitle.setTextColor(baseDialog.context.getResources().getColor(2131100715));
        baseDialog.binding.tvTitle.setText(baseDialog.context.getResources().getString(2131887464));
        baseDialog.binding.rlBackgroundToolbar.setBackgroundColor(baseDialog.context.getResources().getColor(2131099703));
        baseDialog.binding.btnPositive.setBackgroundTintList(ContextCompat.getColorStateList(baseDialog.context, 2131099649));
        baseDialog.binding.btnPositive.setText(baseDialog.context.getResources().getString(2131886605));
        baseDialog.binding.fitIcon.setText(baseDialog.context.getResources().getString(2131886249));
        baseDialog.binding.fitIcon.setTextColor(baseDialog.context.getResources().getColor(2131099702));

        if ((baseDialog.title != null) && (!baseDialog.title.isEmpty())) {
            baseDialog.binding.tvTitle.setText(baseDialog.title);
        }

        // htmlMessage takes precedence over plainMessage, and a non-null spannedMessage would
        // replace both.
        if (baseDialog.htmlMessage != null) {
            baseDialog.binding.tvContent.setText(Html.fromHtml( baseDialog.htmlMessage ));
        } else {
            if (baseDialog.plainMessage != null) {
                baseDialog.binding.tvContent.setText(baseDialog.plainMessage);
            }
        }

        if (baseDialog.spannedMessage != null) {
            baseDialog.binding.tvContent.setText(baseDialog.spannedMessage);
        }

        // A null or empty text hides the button with GONE, so it also takes up no layout space.
        if ((baseDialog.positiveText != null) && (!baseDialog.positiveText.isEmpty()))
        {
            baseDialog.binding.btnPositive.setVisibility(View.VISIBLE);
            baseDialog.binding.btnPositive.setText(baseDialog.positiveText);
        }
        else
        {
            baseDialog.binding.btnPositive.setVisibility(View.GONE);
        }

        if ((baseDialog.negativeText != null) && (!baseDialog.negativeText.isEmpty()))
        {
            baseDialog.binding.btnNegative.setVisibility(View.VISIBLE);
            baseDialog.binding.btnNegative.setText(baseDialog.negativeText);
        }
        else
        {
            baseDialog.binding.btnNegative.setVisibility(View.GONE);
        }

        // Index 0 marks the positive button and 1 the negative button for DialogButtonListener.
        baseDialog.binding.btnPositive.setOnClickListener(new DialogButtonListener(baseDialog, 0));
        baseDialog.binding.btnNegative.setOnClickListener(new DialogButtonListener(baseDialog, 1));

        if ((baseDialog.iconText != null) && (!baseDialog.iconText.isEmpty()))
            baseDialog.binding.fitIcon.setText(baseDialog.iconText);

        // Overrides the earlier touch-outside setting, which came from the constructor default of
        // true, so a touch outside cancels only when cancelable was set.
        baseDialog.cancelOnTouchOutside = baseDialog.dismissOnCancel;
        if (baseDialog.dialog != null)
            baseDialog.dialog.setCanceledOnTouchOutside(baseDialog.cancelOnTouchOutside);

        return this.baseDialog;

    }
}
