/*
 * Receives SearchEngine events and turns each one into a SearchUiState posted to the view model's
 * search LiveData. The finish event first builds the result lists through createSearchResultForUi.
 */
package com.prilavel.search.ui.activity;

import com.prilavel.search.data.SearchResultHandler;

import kotlin.Pair;
import kotlin.Triple;
public final class SearchViewModelCallback implements SearchResultHandler {
    public final SearchViewModel viewModel;

    public SearchViewModelCallback(SearchViewModel searchViewModel) {
        viewModel = searchViewModel;
    }

    @Override
    public final void onCancelDialog() {
        Boolean bool = Boolean.FALSE;
        // Mask 55 clears every field except showProgress, so cancel posts progress false and the
        // show event posts progress true.
        viewModel._searchUiState.setValue(new SearchUiState(null, null, null, bool, null, false, 55));
    }

    @Override
    public final void onShowProgressBar() {
        viewModel._searchUiState.setValue(new SearchUiState(null, null, null, Boolean.TRUE, null, false, 55));
    }

    @Override
    public final void onShowSearchResult() {
        SearchViewModel searchViewModel = viewModel;
        Triple result = searchViewModel.createSearchResultForUi();
        // Mask 27 keeps the (items, preview) pair and the hasResult flag taken from the triple.
        searchViewModel._searchUiState.setValue(new SearchUiState(null, null, new Pair(result.getSecond(), result.getThird()), null, null, (Boolean) result.getFirst(), 27));
    }

    @Override
    public final void onUpdateProgress(int progress, int total) {
        // Mask 47 (1+2+4+8+32) keeps only the (progress, total) pair.
        viewModel._searchUiState.setValue(new SearchUiState(null, null, null, null, new Pair(progress, total), false, 47));
    }
}
