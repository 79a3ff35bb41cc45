/*
 * Callback that receives a restore's final state code and the user flag forwarded by
 * RestoreOptionsHandler.
 */
package app.backup;

public interface OnRestoreResultListener
{
	void onResultRestore(int state, boolean user);
}
