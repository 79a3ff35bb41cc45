/*
 * Shows a no-connection dialog with buttons for Wi-Fi settings, general settings and retry. show2
 * sets the message by mode and registers connectivityReceiver for the local
 * "internet_connected_now" broadcast. The receiver is unregistered when the dialog closes by back
 * press or by a successful retry, and the NoInternetListener, if set, is told about either exit.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.StorageHelper;

import com.bumptech.glide.manager.KindBroadcastReceiver;
import com.prilavel.base.AbstractDialog;

import com.prilavel.babonnaeim.R;
public final class NoInternetDialog extends AbstractDialog implements View.OnClickListener
{
	public NoInternetListener listener;
	public final KindBroadcastReceiver connectivityReceiver;
	/**
	 * Selects the message: 1 offline, 3 download, and 2 or any other value the generic connection
	 * error. The one-argument constructor leaves it at 0, which falls to that default.
	 */
	public int mode;

	public NoInternetDialog(Context context)
	{
		super(context, R.layout.select_internet);

		this.connectivityReceiver = new KindBroadcastReceiver(5,this);
	}

	public NoInternetDialog(Context context, NoInternetListener listener)
	{
		this(context);

		this.mode = 2;
		this.listener = listener;
	}

	//region view init
	@Override
	public final void onBackPressed()
	{
		if (listener != null)
			listener.onCloseDialog();
		dismissDialog();

		// The receiver was registered in show2, so the back path unregisters it to stop deliveries
		// once the dialog is gone.
		LocalBroadcastManager.getInstance(this.context).unregisterReceiver(connectivityReceiver);
	}

	@Override
	public final void show2()
	{
		super.show2();
		LocalBroadcastManager.getInstance(this.context).registerReceiver(connectivityReceiver, new IntentFilter("internet_connected_now"));

		TextView infoTextView = view.findViewById(R.id.tvTitle);

		switch (this.mode)
		{
			case 1:
				infoTextView.setText(this.context.getString(R.string.no_internet_message_offline));
				break;
			case 2:
				infoTextView.setText(this.context.getString(R.string.error_connet_gprs));
				break;
			case 3:
				infoTextView.setText(this.context.getString(R.string.no_internet_message_download));
				break;
			default:
				infoTextView.setText(this.context.getString(R.string.error_connet_gprs));
		}

		TextView textView2 = view.findViewById(R.id.dialog_title_tv);
		Button buttonOffline = view.findViewById(R.id.btnRetry);
		Button buttonWifi = view.findViewById(R.id.btnTurnOnWIFI);
		Button buttonCellular = view.findViewById(R.id.btnTurnOnData);

		buttonOffline.setOnClickListener(this);
		buttonWifi.setOnClickListener(this);
		buttonCellular.setOnClickListener(this);
	}
	//endregion

	@Override
	public final void onClick(View view)
	{
		Intent intent;
		switch (view.getId())
		{
			// The mobile data button opens the top-level Settings screen. If no settings activity
			// exists, the error is only logged and the dialog stays open.
			case R.id.btnTurnOnData:
				try
				{
					intent = new Intent(Settings.ACTION_SETTINGS);
					this.context.startActivity(intent);
				}
				catch (ActivityNotFoundException e)
				{
					e.printStackTrace();
				}
				break;
			case R.id.btnTurnOnWIFI:
				try
				{
					intent = new Intent();
					intent.setAction(Settings.ACTION_WIFI_SETTINGS);
					this.context.startActivity(intent);
				}
				catch (ActivityNotFoundException e)
				{
					e.printStackTrace();
				}
				break;
			case R.id.btnRetry:
				// Retry closes the dialog only when the network check passes. Otherwise nothing
				// happens and the user can press it again.
				if (StorageHelper.getInstance().isNetworkConnected(context))
				{
					dismissDialog();
					LocalBroadcastManager.getInstance(this.context).unregisterReceiver(connectivityReceiver);

					if (this.listener != null)
						this.listener.onRetryClickInDialogSelectInternet();
				}
				break;
		}
	}
}
