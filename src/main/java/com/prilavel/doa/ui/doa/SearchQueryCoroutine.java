package com.prilavel.doa.ui.doa;

import com.prilavel.babonnaeim.databinding.ActivityDoaBinding;

import keyboard.KeyboardManager;

/**
 * Runs the search once the keyboard is hidden. The body has no suspension point, so invoke
 * completes synchronously.
 */
public final class SearchQueryCoroutine extends oe.i implements ue.p_2 {
    public final DoaActivity activity;

    public SearchQueryCoroutine(DoaActivity doaActivity, me.f_2 continuation) {
        super(2, continuation);
        this.activity = doaActivity;
    }

    @Override
    public final me.f_2 create(Object obj, me.f_2 continuation) {
        return new SearchQueryCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created for each call, so each run is independent of earlier ones.
        SearchQueryCoroutine searchQueryCoroutine = (SearchQueryCoroutine) create((cf.w_2) obj, (me.f_2) obj2);
        je.o_2 unit = je.o_2.a;
        searchQueryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ne.a_2 coroutineSingletons = ne.a_2.COROUTINE_SUSPENDED;
        x2.a_2.l(obj);
        DoaActivity doaActivity = this.activity;
        doaActivity.getKeyBoardManager().getClass();
        KeyboardManager.hideKeyboard(doaActivity);
        ActivityDoaBinding activityDoaBinding = doaActivity.binding;
        // The activity's binding must already exist, otherwise this throws before any query is
        // read.
        if (activityDoaBinding == null) {
            qe.b_2.C("binding");
            throw null;
        }
        String string = String.valueOf(activityDoaBinding.layoutDoa.toolbar.includeSearch.searchBoxEdit.getText());
        // The query is always stored. The doa info reload and settings read happen only when the
        // check below is false.
        doaActivity.get_viewModel().setSearchQuery(string, 3);
        if (!bf.i.J(string)) {
            doaActivity.get_viewModel().setDoaInfo();
            doaActivity.getViewModel().readDoaSettingUiState(true, false);
        }
        return je.o_2.a;
    }
}
