/*
 * Runs a coroutine body that checks the saved content storage path and asks
 * ContentPathDialogHelper to show a path dialog when something is wrong. invoke builds a fresh
 * instance through create and runs invokeSuspend on it directly. invokeSuspend reads preferences
 * through the helper's context and pathManager. After the token and permission gate, the checks
 * run in order: the persisted SD card URI, a blank data path, mounted removable storage, then
 * whether the data path exists. A failing check from the blank path onward shows its own message
 * and skips the checks after it.
 */
package home;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.contentpath.ContentPathDialogHelper;
import app.bundled.db.InfoDatabase;
import app.holder.DynamicHolder;
import paths.PathHelper;
import app.prefs.AppPreferences;
import app.core.AppSettings;
import app.factory.StringHelper;

import java.io.File;

import com.prilavel.babonnaeim.R;
public final class CheckStorageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentPathDialogHelper pageContext;

    public CheckStorageCoroutine(ContentPathDialogHelper contentPathDialogHelper, Continuation continuation) {
        super(2, continuation);
        this.pageContext = contentPathDialogHelper;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CheckStorageCoroutine(this.pageContext, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CheckStorageCoroutine coroutine = (CheckStorageCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failed result; a successful value is not
        // used.
        ResultKt.throwOnFailure(result);
        boolean enabled = AppSettings.enabled;
        ContentPathDialogHelper contentPathDialogHelper = this.pageContext;
        // When AppSettings.enabled is set, none of the storage checks run.
        if (!enabled) {
            Context context = contentPathDialogHelper.context;
            InfoDatabase.getInstance().openDatabase();
            // The checks run only with a non-empty saved token and with storage permission
            // granted. Otherwise the method returns with no dialog.
            if (!Intrinsics.areEqual(AppPreferences.getInstance(context).getToken(), "") && !com.bumptech.glide.PermissionEventUtils.lacksStoragePermission(context)) {
                AppPreferences appPreferences = contentPathDialogHelper.pathManager;
                String uriSD = appPreferences.getUriSD();
                // A saved SD card URI whose permission is no longer persisted is cleared. The
                // getUriSD call below then reads it as empty, so the removable-storage check is
                // skipped.
                if (!uriSD.isEmpty()) {
                    new DynamicHolder(16);
                    if (!DynamicHolder.hasPersistedUriPermission(context, uriSD)) {
                        appPreferences.saveUriSD("");
                    }
                }
                String datapath = appPreferences.getDatapath();
                // A data path that is empty or only whitespace counts as not set.
                if (datapath.trim().isEmpty()) {
                    contentPathDialogHelper.showPathDialog(context.getString(R.string.content_path_not_set));
                } else {
                    String currentUriSD = appPreferences.getUriSD();
                    // With an SD card URI saved, primary external storage must be mounted and some
                    // external files directory must be removable. The loop breaks at the first
                    // such directory; if none is found, the SD-missing dialog is shown.
                    if (currentUriSD.length() > 0) {
                        boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                        File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null);
                        int length = externalFilesDirs.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                // No mounted removable storage for the saved SD card path.
                                contentPathDialogHelper.showPathDialog(context.getString(R.string.content_path_sd_missing));
                                return Unit.INSTANCE;
                            }
                            File file = externalFilesDirs[i];
                            if (mounted && file != null && Environment.isExternalStorageRemovable(file)) {
                                break;
                            }
                            i++;
                        }
                    }
                    if (!new File(appPreferences.getDatapath()).exists()) {
                        contentPathDialogHelper.showPathDialog(context.getString(R.string.content_path_not_found));
                    } else {
                        // The data path exists, so the hidden info directory is created under its
                        // base directory if it is missing.
                        File infoDir = new File(StringHelper.concatThree(PathHelper.baseDirectory(appPreferences.getDatapath()), File.separator, ".babInfo.bab"));
                        if (!infoDir.exists()) {
                            infoDir.mkdirs();
                        }
                    }
                }
            }
        } else {
            contentPathDialogHelper.getClass();
        }
        return Unit.INSTANCE;
    }
}
