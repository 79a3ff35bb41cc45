/*
 * Turns a text activation response into a BackupInfo and acts on it according to its version code.
 * parseActivationResponse splits a "$$"-prefixed string into fields and fills the model by
 * version; a response without that prefix yields null. handleActivation then dispatches on the
 * same version: 100 stores the activation, 104 resets the download registry, and 102, 103 and 108
 * open the payment verify page. storeActivation saves preferences and the registration first, then
 * reloads the licence, recomputes AppSettings.enabled, broadcasts an icon refresh and finally
 * starts a background profile sync.
 */
package app.activation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.content.DownloadRegistry;
import app.core.AppSettings;
import app.core.StorageHelper;
import app.model3.BackupInfo;
import app.navigation3.DeepLinkTarget;
import app.prefs.AppPreferences;
import app.push.RegistrationStore;
import app.reminder2.LicenseUtils;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.android.gms.internal.measurement.KindRepository;
import com.prilavel.payment.PaymentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class ActivationManager {

	public final Context context;

	public ActivationManager(Context ctx) {
		this.context = ctx;
	}

	/**
	 * Versions not listed here, including 105, are parsed but cause no action.
	 */
	public final void handleActivation(BackupInfo model) {
		switch (model.version) {
			case 100:
				String store = model.filePath;
				// Maps the model onto storeActivation: fileName as deviceKey, timestamp as
				// userCode, no expire date, isMasraf true, filePath as proId, sizeText as
				// encryptedUi, and no sync.
				storeActivation(model.fileName, model.timestamp, null, true, store, model.sizeText, false);

				// Recomputed here after storeActivation has already set it, so the value reflects
				// everything that call saved.
				AppSettings.enabled = LicenseUtils.isConfigured();
				if (!AppSettings.enabled) {
					StorageHelper.getInstance().getClass();
				}
				break;
			case 104:
				DownloadRegistry dm = DownloadRegistry.getInstance(context);
				// The user token is reset before the registry is cleared.
				dm.resetUserToken();
				dm.clearAll();
				break;
			case 102:
			case 103:
			case 108:
				openVerifyPage();
				break;
		}
	}

	public final void openVerifyPage() {
		// Opens PaymentActivity on its verify page with the auth change flag off and SUBSCRIPTION
		// as the auth type.
		Intent payIntent = new Intent(context, PaymentActivity.class);
		payIntent.putExtra("keyFragment", "verify_page");
		payIntent.putExtra("auth_change_key", false);
		payIntent.putExtra("auth_type_key", DeepLinkTarget.SUBSCRIPTION);
		context.startActivity(payIntent);
	}

	public final BackupInfo parseActivationResponse(String response) {
		BackupInfo model = null;
		// Any response not starting with "$$" skips parsing and returns null.
		if (StringsKt.startsWith(response, "$$", false)) {
			model = new BackupInfo();
			model.name = "";
			// These defaults hold until parts[1] and parts[2] overwrite them below.
			model.version = 1;

			// Every '$' becomes '#', so the "$$" separator becomes "##"; for example
			// "$$abc$$100$$f$$t$$s" becomes "##abc##100##f##t##s".
			CharSequence clean = StringsKt.replace(response, '$', '#', false);

			Pattern p = Pattern.compile("##");
			Matcher matcher = p.matcher(clean);
			List pieces;
			if (!matcher.find()) {
				pieces = CollectionsKt.listOf(clean.toString());
			} else {
				ArrayList found = new ArrayList<>(10);
				int start = 0;
				// Each piece is the text between two "##" matches, so the example yields "",
				// "abc", "100", "f", "t", "s"; "####" produces an empty piece between the two
				// matches.
				do {
					found.add(clean.subSequence(start, matcher.start()).toString());
					start = matcher.end();
				} while (matcher.find());
				found.add(clean.subSequence(start, clean.length()).toString());
				pieces = found;
			}

			// drop trailing empty pieces
			Collection kept = CollectionsKt.emptyList();
			if (!pieces.isEmpty()) {
				ListIterator it = pieces.listIterator(pieces.size());
				while (it.hasPrevious()) {
					if (((String) it.previous()).length() != 0) {
						// After previous() returns an element, nextIndex() is that element's
						// index; for pieces "", "a", "", "" the last non-empty one is at index 1,
						// so take(2) keeps "" and "a".
						kept = CollectionsKt.take(pieces, it.nextIndex() + 1);
						break;
					}
				}
			}

			String[] parts = (String[]) kept.toArray(new String[0]);

			// parts[0] is always the empty text before the leading separator, so fields start at
			// index 1: name, then the version number.
			model.name = parts[1];
			model.version = Integer.parseInt(parts[2]);

			switch (model.version) {
				case 100:
					model.fileName = parts[3];
					model.timestamp = parts[4];
					model.sizeText = parts[5];
					break;
				// Version 105 skips parts[3] and reads only filePath from parts[4].
				case 105:
					try {
						String codeSUK = parts[4];
						model.filePath = codeSUK;
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 102:
					model.filePath = parts[4];
					model.sizeText = parts[5];

					// Versions 102 and 103 also persist sizeText through saveEncryptedUi during
					// parsing.
					AppPreferences appPref = AppPreferences.getInstance(context);
					appPref.saveEncryptedUi(model.sizeText);
					break;
				case 104:
					model.fileName = parts[3];
					model.timestamp = parts[4];
					break;
				case 103:
					model.filePath = parts[4];
					model.sizeText = parts[5];

					AppPreferences appPref1 = AppPreferences.getInstance(context);
					appPref1.saveEncryptedUi(model.sizeText);
					break;
				// Version 108 opens the verify page while parsing as well as in handleActivation.
				case 108:
					openVerifyPage();
					break;
			}
		}
		return model;
	}

	public final void storeActivation(String deviceKey, String userCode, String expireDate, boolean isMasraf, String proId, String encryptedUi, boolean runSync) {
		KindRepository storage = new KindRepository(context, 27);

		SharedPreferences.Editor editor = AppPreferences.getInstance(context).sharedPreferences.edit();
		// The expire dialog flag is set and applied before any licence data is written.
		editor.putBoolean("expire_dialog_key", true);
		editor.apply();

		RegistrationStore register = new RegistrationStore();
		// An existing registration for this key and code is updated; otherwise a new one is saved.
		if (register.hasRegistration(deviceKey, userCode)) {
			register.updateRegistration((String) storage.c, deviceKey, userCode);
		} else {
			register.saveRegistration((String) storage.c, deviceKey, userCode);
		}

		((AppPreferences) storage.b).saveIsMasraf(isMasraf);
		((AppPreferences) storage.b).saveProId(proId);
		((AppPreferences) storage.b).saveExpireDate(expireDate);
		((AppPreferences) storage.b).saveEncryptedUi(encryptedUi);

		// The licence is reloaded only after all four preference values above are saved.
		storage.loadLicence();

		// This is recomputed only after every value is saved and storage.loadLicence() has run.
		AppSettings.enabled = LicenseUtils.isConfigured();

		// A local broadcast, so only receivers inside this app see the refresh.
		Intent intent = new Intent("UpdateRegistryIcon");
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

		// Launched on the IO dispatcher without waiting, so storeActivation returns before the
		// sync runs; runSync is passed through unchanged.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
				CoroutineStart.DEFAULT, (scope, continuation) -> ProfileSyncTask.INSTANCE.run(this, runSync, continuation));
	}

}
