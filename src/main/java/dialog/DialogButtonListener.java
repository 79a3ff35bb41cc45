/*
 * Handles clicks on the builder's buttons: index 0 runs the positive action and then dismisses,
 * and any other index only dismisses.
 */
package dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import actions.ActivityAction;

public final class DialogButtonListener implements View.OnClickListener
{
	public final BaseDialog dialog;
	public final int buttonIndex;

	public DialogButtonListener(final BaseDialog dialog, final int buttonIndex)
	{
		this.buttonIndex = buttonIndex;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v)
	{
		switch (buttonIndex)
		{
			// positive button
			case 0:
				if (dialog.positiveCallback != null)
				{
					// positiveCallback must be an ActivityAction or this cast throws
					// ClassCastException. Both branches on its type make the same call with its
					// activity.
					ActivityAction action = (ActivityAction) dialog.positiveCallback;
					FragmentActivity activity = action.activity;
					switch (action.type)
					{
						case 0:
							qe.b_2.u(activity);
							break;
						default:
							qe.b_2.u(activity);
							break;
					}
				}
				dialog.dialog.dismiss();
				break;
			// negative button
			default:
				NegativeCallback negativeCallback = dialog.negativeCallback;
				dialog.dialog.dismiss();
				break;
		}
	}
}
