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

/**
 * Confirm/cancel dialog configured through its public fields and setContent(), which show2() reads
 * when it builds the views.
 */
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
    public int mode;

    public boolean cancelable;
    public boolean titleVisible;
    public boolean justifyBody;

    public BehaviorDialog(Context context)
	{
		super(context, 2131558477);
		this.listener = null;
		this.titleText = null;
		this.bodyText = null;
		this.footerText = null;
		this.confirmText = null;
		this.cancelText = null;
		// Cancelable by default; when false, the back key leaves the dialog open and the listener
		// is not told.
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
			this.listener.behaviorDialogCancelPressed(true);
		}
	}

	@Override
	public final void show2()
	{
		super.show2();
		this.titleView = view.findViewById(2131362220);
		this.bodyView = view.findViewById(2131362212);
		this.footerView = view.findViewById(2131362211);
		this.messageView = view.findViewById(2131362209);
		this.checkBox = view.findViewById(2131362821);
		this.confirmButton = view.findViewById(2131362139);
		this.cancelButton = view.findViewById(2131362082);
		this.neutralButton = view.findViewById(2131363032);

		this.cancelButton.setOnClickListener(this);
		this.confirmButton.setOnClickListener(this);

		// setJustificationMode exists only from API 26, so older devices keep the layout's default
		// alignment.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if(this.justifyBody) {
				this.bodyView.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
			}
		}

		// mode picks the buttons: 0, 3 and 4 show cancel, 1 and 2 hide it, and only 2 shows
		// messageView. Any other value keeps the layout's defaults.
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
				// Modes 3 and 4 restyle confirm here, but a non-empty confirmText set later in
				// this method replaces this label.
				this.confirmButton.setTextColor(context.getResources().getColor(2131100715));
				this.confirmButton.setText(context.getResources().getString(2131886605));
				this.confirmButton.setBackground(context.getResources().getDrawable(2131230902));
				this.cancelButton.setTextColor(context.getResources().getColor(2131100656));
				break;

			case 3:
				this.cancelButton.setVisibility(View.VISIBLE);
				this.messageView.setVisibility(View.GONE);
				this.confirmButton.setText(context.getResources().getString(2131886646));
				this.confirmButton.setTextColor(context.getResources().getColor(2131100639));
				this.confirmButton.setBackground(ContextCompat.getDrawable(context, 2131231664));
				this.cancelButton.setTextColor(context.getResources().getColor(2131100656));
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

		// A null or empty string keeps the text from the layout.
		if (this.cancelText != null && !this.cancelText.equals(""))
			this.cancelButton.setText(this.cancelText);

		if (this.confirmText != null && !this.confirmText.equals(""))
			this.confirmButton.setText(this.confirmText);
		if (this.titleText != null && !this.titleText.equals(""))
			this.titleView.setText(this.titleText);

		if (this.bodyText != null && !this.bodyText.equals(""))
			this.bodyView.setText(Html.fromHtml(this.bodyText));

		// The footer is made visible only for a non-empty footerText.
		if (this.footerText != null && !this.footerText.equals(""))
		{
			this.footerView.setVisibility(View.VISIBLE);
			this.footerView.setText(Html.fromHtml(this.footerText));
		}

		// This dialog never uses the neutral button.
		this.neutralButton.setVisibility(View.GONE);
		this.neutralButton.setOnClickListener(null);
	}
	//endregion

	//region init params
	public final void setContent(String title, String body)
	{
		this.titleText = title;
		// An empty title does not reset titleVisible to false, so an earlier visible setting
		// remains.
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

			case 2131362821:
				throw new NullPointerException();

			// Confirm and cancel dismiss before notifying, and confirm passes back the mode the
			// dialog was shown with.
			case 2131362139:
				dismissDialog();
				listener.behaviorDialogConfirmPressed(mode);
				break;

			case 2131362082:
				dismissDialog();
				listener.behaviorDialogCancelPressed(false);
				break;
		}
	}
}
