/*
 * Wraps a reusable loading spinner. The constructor builds the spinner view and its rotate
 * animation once, and each show() creates a fresh AlertDialog around that same view. A
 * DialogShowListener starts the animation when the dialog appears, and dismiss() closes the dialog
 * and drops its reference.
 */
package app.dialog;

import com.prilavel.babonnaeim.R;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class LoadingDialog
{
	public final Context context;
	public AlertDialog dialog;
	public final ImageView imageView;
	public final Animation animation;
	public final View view;

	public LoadingDialog(Context context)
	{
		this.context = context;
		this.view = LayoutInflater.from(context).inflate(R.layout.dialog_wait, null);
		this.imageView = this.view.findViewById(R.id.blankImageView);

		imageView.setBackgroundResource(R.drawable.anim_loading_progress);
		this.animation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);
	}

	public final void dismiss()
	{
		if (this.dialog != null && this.dialog.isShowing())
		{
			this.dialog.dismiss();
			this.dialog = null;
		}
	}

	public final boolean isShowing()
	{
		return this.dialog != null && this.dialog.isShowing();
	}

	public final void setMessage(final String text)
	{
		final TextView textView = this.view.findViewById(R.id.tvSubject);
		textView.setText(text);
	}

	public final void show()
	{
		Context context = this.context;
		dismiss();
		try
		{
			// Expects an AppCompatActivity context. With any other context the cast throws, the
			// catch swallows the exception and no dialog appears.
			if (!((AppCompatActivity) context).isFinishing())
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				// The view is reused across shows, and a View that still has a parent cannot be
				// added to another one, so it is detached first.
				if (this.view.getParent() instanceof ViewGroup)
				{
					((ViewGroup) this.view.getParent()).removeView(this.view);
				}
				builder.setView(this.view);
				builder.setCancelable(true);
				this.dialog = builder.create();
				this.dialog.setOnShowListener(new DialogShowListener(this));
				this.dialog.show();
			}
		}
		catch (Exception ignored)
		{
		}
	}
}
