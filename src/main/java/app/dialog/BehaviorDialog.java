/*
 * Shows a configurable confirm/cancel dialog. Callers set the text fields, mode and flags, with
 * setContent for title and body, and then show2 looks up the layout's views and applies those
 * values. The mode picks which buttons appear and how confirm is styled, and the same mode is
 * passed back to the BehaviorDialogListener on confirm. Each listener callback runs after
 * dismissDialog().
 */
package app.dialog;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilavel.base.AbstractDialog;

import com.prilavel.babonnaeim.R;
public final class BehaviorDialog extends AbstractDialog implements View.OnClickListener
{
    public TextView titleView;
    public CheckBox checkBox;
    public Button cancelButton;
    public Button confirmButton;
    public Button neutralButton;
    public TextView bodyView;
    public TextView footerView;
    public TextView messageView;
    public BehaviorDialogListener listener;
    public String titleText;
    public String bodyText;
    public String footerText;
    public String confirmText;
    public String cancelText;
    /**
     * Read by show2: 0 gives plain confirm and cancel, 1 confirm only, 2 confirm only plus the
     * message text, 3 a red delete-style confirm, and 4 a subscribe-style confirm. Any other value
     * leaves the layout's defaults.
     */
    public int mode;

    /**
     * When false, a back press is ignored and the dialog stays open. Defaults to true.
     */
    public boolean cancelable;
    /**
     * Only setContent with a non-empty title sets this to true. Nothing here sets it back to
     * false.
     */
    public boolean titleVisible;
    public boolean justifyBody;

    public BehaviorDialog(Context context)
	{
		super(context, R.layout.dialog_behavior);
		this.listener = null;
		this.titleText = null;
		this.bodyText = null;
		this.footerText = null;
		this.confirmText = null;
		this.cancelText = null;
		this.cancelable = true;
		this.justifyBody = false;
	}

	//region view
	@Override
	public final void onBackPressed()
	{
		if (this.cancelable)
		{
			dismissDialog();
			// Passes true so the listener can tell a back press from the cancel button, which
			// passes false.
			this.listener.behaviorDialogCancelPressed(true);
		}
	}

	@Override
	public final void show2()
	{
		super.show2();
		this.titleView = view.findViewById(R.id.dialog_title_tv);
		this.bodyView = view.findViewById(R.id.dialog_details_tv);
		this.footerView = view.findViewById(R.id.dialog_details_title_tv);
		this.messageView = view.findViewById(R.id.dialog_behavior_tv_terms);
		this.checkBox = view.findViewById(R.id.layout_button_ok_ca_check_box);
		this.confirmButton = view.findViewById(R.id.confirm_btn);
		this.cancelButton = view.findViewById(R.id.cancel_btn);
		this.neutralButton = view.findViewById(R.id.neutral_btn);

		this.cancelButton.setOnClickListener(this);
		this.confirmButton.setOnClickListener(this);

		// setJustificationMode exists on TextView only from API 26, so older devices keep the
		// default alignment even when justifyBody is set.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if(this.justifyBody) {
				this.bodyView.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
			}
		}

		switch (this.mode)
		{
			case 2:
				this.cancelButton.setVisibility(View.GONE);
				this.messageView.setVisibility(View.VISIBLE);
				break;

			case 1:
				this.cancelButton.setVisibility(View.GONE);
				this.messageView.setVisibility(View.GONE);
				break;

			case 4:
				this.cancelButton.setVisibility(View.VISIBLE);
				this.messageView.setVisibility(View.GONE);
				// Mode 4 puts the subscribe string on confirm, but a non-empty confirmText applied
				// further down still overrides it.
				this.confirmButton.setTextColor(context.getResources().getColor(R.color.white));
				this.confirmButton.setText(context.getResources().getString(R.string.dialog_confirm_subscribe));
				this.confirmButton.setBackground(context.getResources().getDrawable(R.drawable.bg_payment_selected));
				this.cancelButton.setTextColor(context.getResources().getColor(R.color.selector_gray_light));
				break;

			case 3:
				this.cancelButton.setVisibility(View.VISIBLE);
				this.messageView.setVisibility(View.GONE);
				this.confirmButton.setText(context.getResources().getString(R.string.delete_download_title));
				this.confirmButton.setTextColor(context.getResources().getColor(R.color.red_button_text_selector));
				this.confirmButton.setBackground(ContextCompat.getDrawable(context, R.drawable.red_button_selector));
				this.cancelButton.setTextColor(context.getResources().getColor(R.color.selector_gray_light));
				break;

			case 0:
				this.cancelButton.setVisibility(View.VISIBLE);
				this.messageView.setVisibility(View.GONE);
				break;
		}

		this.checkBox.setVisibility(View.GONE);

		if (this.titleVisible)
			this.titleView.setVisibility(View.VISIBLE);
		else
			this.titleView.setVisibility(View.GONE);

		// Null or empty strings keep the layout's own text, so only values the caller supplied
		// replace it.
		if (this.cancelText != null && !this.cancelText.equals(""))
			this.cancelButton.setText(this.cancelText);

		if (this.confirmText != null && !this.confirmText.equals(""))
			this.confirmButton.setText(this.confirmText);
		if (this.titleText != null && !this.titleText.equals(""))
			this.titleView.setText(this.titleText);

		// Body and footer are parsed as HTML, so tags render as styling. Title and button texts
		// are set as plain strings.
		if (this.bodyText != null && !this.bodyText.equals(""))
			this.bodyView.setText(Html.fromHtml(this.bodyText));

		// The footer is made visible only when it has text. Otherwise it keeps whatever visibility
		// the layout gives it.
		if (this.footerText != null && !this.footerText.equals(""))
		{
			this.footerView.setVisibility(View.VISIBLE);
			this.footerView.setText(Html.fromHtml(this.footerText));
		}

		// The neutral button is hidden and has no click handler, whatever the mode.
		this.neutralButton.setVisibility(View.GONE);
		this.neutralButton.setOnClickListener(null);
	}
	//endregion

	//region init params
	public final void setContent(String title, String body)
	{
		this.titleText = title;
		if (title != null && !title.equals(""))
			this.titleVisible = true;
		this.bodyText = body;
	}
	//endregion

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{

			case R.id.layout_button_ok_ca_check_box:
				throw new NullPointerException();

			case R.id.confirm_btn:
				dismissDialog();
				// The mode is handed back so one listener can tell which dialog was confirmed,
				// e.g. 3 for the delete style.
				listener.behaviorDialogConfirmPressed(mode);
				break;

			case R.id.cancel_btn:
				dismissDialog();
				listener.behaviorDialogCancelPressed(false);
				break;
		}
	}
}
