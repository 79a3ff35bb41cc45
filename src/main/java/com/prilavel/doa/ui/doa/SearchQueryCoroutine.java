/*
 * Coroutine body that runs a doa search from the toolbar search box: it hides the keyboard, stores
 * the box's text as the search query, and reloads the doa info and settings UI state when that
 * text is not blank. invoke builds a fresh instance through create and runs it with Unit.
 */
package com.prilavel.doa.ui.doa;

import com.prilavel.babonnaeim.databinding.ActivityDoaBinding;

import keyboard.KeyboardManager;

public final class SearchQueryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DoaActivity activity;

    public SearchQueryCoroutine(DoaActivity doaActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = doaActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SearchQueryCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchQueryCoroutine searchQueryCoroutine = (SearchQueryCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        searchQueryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result.
        kotlin.ResultKt.throwOnFailure(obj);
        DoaActivity doaActivity = this.activity;
        doaActivity.getKeyBoardManager().hideKeyboard(doaActivity);
        ActivityDoaBinding activityDoaBinding = doaActivity.binding;
        // The activity's binding must be set before this runs, or an uninitialized-property
        // exception is thrown.
        if (activityDoaBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String query = String.valueOf(activityDoaBinding.layoutDoa.toolbar.includeSearch.searchBoxEdit.getText());
        // The query is stored even when blank; only the reload is skipped, so a text of two spaces
        // is saved but triggers no refresh.
        doaActivity.getViewModel().setSearchQuery(query, 3);
        if (!kotlin.text.StringsKt.isBlank(query)) {
            doaActivity.getViewModel().setDoaInfo();
            doaActivity.getViewModel().readDoaSettingUiState(true, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
