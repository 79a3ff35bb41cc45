/*
 * Use case, built with the IO dispatcher, that stores a UserLoginInfo in AppPreferences and marks
 * the user token as updated. execute saves id, token and mobile through the store's own methods,
 * then writes the country code and the is_userToken_update flag straight into its
 * SharedPreferences, returning Unit.
 */
package app.remote.callback;

import android.content.Context;
import android.content.SharedPreferences;

import usecase.UpdateKhatmCountUseCase;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.prefs.AppPreferences;

public final class UserTokenSaver extends UpdateKhatmCountUseCase {

    public final AppPreferences preferenceStore;

    public UserTokenSaver(Context context) {
        super(Dispatchers.getIO());
        this.preferenceStore = AppPreferences.getInstance(context);
    }

    @Override
    public final Object execute(Object params, Continuation continuation) {
        // params must be a UserLoginInfo; anything else throws ClassCastException.
        UserLoginInfo userLoginInfo = (UserLoginInfo) params;
        preferenceStore.saveEncryptedUi(userLoginInfo.id);
        preferenceStore.saveToken(userLoginInfo.token);
        preferenceStore.saveMobile(userLoginInfo.phoneNumber);
        SharedPreferences.Editor editor = preferenceStore.sharedPreferences.edit();
        editor.putString("countryCode", userLoginInfo.countryCode);
        // commit writes synchronously, so the country code is on disk before the flag is set; the
        // flag uses apply, which updates memory at once and writes to disk later.
        editor.commit();
        SharedPreferences.Editor updateEditor = preferenceStore.sharedPreferences.edit();
        updateEditor.putBoolean("is_userToken_update", true);
        updateEditor.apply();
        return Unit.INSTANCE;
    }
}
