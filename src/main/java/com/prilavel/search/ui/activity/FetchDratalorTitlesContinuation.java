/*
 * Runs as a coroutine body that reads distinct names for a fixed range from the tree database and
 * stores them as the view model's title array. SearchViewModel launches it on the IO dispatcher.
 * create makes a fresh copy bound to the same view model, and invokeSuspend does all the work in
 * one pass without suspending.
 */
package com.prilavel.search.ui.activity;

import com.prilavel.dratalor.ui.main.DratalorMainFragment;

import app.database2.TreeDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import network.ApiCallHandler;

/**
 * Coroutine body that fills SearchViewModel.dratalorTitles from the database.
 */
public final class FetchDratalorTitlesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;

    public FetchDratalorTitlesContinuation(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchDratalorTitlesContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance through create and runs it at once. It returns Unit,
        // because invokeSuspend never returns the suspended marker.
        FetchDratalorTitlesContinuation fetchDratalorTitlesContinuation = (FetchDratalorTitlesContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fetchDratalorTitlesContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any database read.
        ResultKt.throwOnFailure(obj);
        SearchViewModel searchViewModel = this.viewModel;
        // The repository's owner field is cast to TreeDatabase, so any other owner type fails with
        // ClassCastException.
        TreeDatabase database = (TreeDatabase) searchViewModel.repository.owner;
        int[] minMax = DratalorMainFragment.MinMaxMainDratalor;
        // Titles come from the range bounded by the first two MinMaxMainDratalor entries. The whole
        // array is replaced at once.
        searchViewModel.dratalorTitles = database.getDistinctNamesInRange(minMax[0], minMax[1]);
        return Unit.INSTANCE;
    }
}
