package app.dialog;

/**
 * onRetryClickInDialogSelectInternet arrives after dismissal, and onCloseDialog arrives just
 * before it.
 */
public interface NoInternetListener
{
	/**
	 * Called when the dialog is closed with the back button
	 */
	void onCloseDialog();

	/**
	 * Called when the user presses the retry button and the connection is available
	 */
	void onRetryClickInDialogSelectInternet();
}
