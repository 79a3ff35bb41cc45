/*
 * Coroutine body that saves the chosen city index, state index and user name in the app's
 * SharedPreferences and marks the profile as filled in. invokeSuspend takes the preferences from
 * the use case's repository, writes with two editors and commits them synchronously on the running
 * thread, with no suspension point.
 */
package personalinfo;

import android.content.SharedPreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.http.MultiHolder;
import app.personalinfo.PersonalInfoSync;
import app.prefs.AppPreferences;
import com.prilavel.personalInfo.ui.PersonalInfoViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SaveStateAndCityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int cityIndex;
    public final int stateIndex;
    public final String userName;
    public final PersonalInfoViewModel viewModel;

    public SaveStateAndCityCoroutine(PersonalInfoViewModel personalInfoViewModel, int cityIndex, int stateIndex, String userName, Continuation continuation) {
        super(2, continuation);
        this.viewModel = personalInfoViewModel;
        this.cityIndex = cityIndex;
        this.stateIndex = stateIndex;
        this.userName = userName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveStateAndCityCoroutine(viewModel, cityIndex, stateIndex, userName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance via create and runs it from Unit.
        return ((SaveStateAndCityCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PersonalInfoSync personalInfoSync = viewModel.setStateAndCityUseCase;
        String name = userName;
        // A null name throws here, before any preference is touched.
        Intrinsics.checkNotNullParameter(name, "name");
        MultiHolder holder = personalInfoSync.repository;
        AppPreferences appPreferences = (AppPreferences) holder.payload;
        SharedPreferences.Editor editor = appPreferences.sharedPreferences.edit();
        editor.putInt("cityIndex", cityIndex);
        editor.putInt("stateIndex", stateIndex);
        editor.putString("userName", name);
        // mark that the profile info has been filled in
        SharedPreferences.Editor profileEditor = appPreferences.sharedPreferences.edit();
        profileEditor.putBoolean("has_profile_info", true);
        // The flag commits first, then the three values; commit blocks until its write finishes,
        // so both are done when invokeSuspend returns.
        profileEditor.commit();
        editor.commit();
        return Unit.INSTANCE;
    }
}
