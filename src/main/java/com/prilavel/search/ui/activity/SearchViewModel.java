/*
 * Drives the search screen. It loads the title list in the background at construction, checks each
 * query, and runs a fresh SearchEngine over all three categories. The engine reports back through
 * SearchViewModelCallback, which turns its events into SearchUiState values, and finished results
 * are flattened into category headers and items. Clicking an item reads its page and position back
 * from the current engine and publishes a SearchResultUiState.
 */
package com.prilavel.search.ui.activity;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.search.data.SearchEngine;
import com.prilavel.search.data.SearchResultHandler;

import java.util.ArrayList;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import network.ApiCallHandler;

import searchmodel.DoaItem;
import searchmodel.SearchCategory;

import com.prilavel.babonnaeim.R;
public final class SearchViewModel extends BaseViewModel {
    private SearchEngine searchEngine;
    final ApiCallHandler repository;
    /**
     * Starts empty and is replaced whole by the background fetch. It is passed to each new engine
     * and indexed by page - 1 whenever items are built.
     */
    String[] dratalorTitles;
    /**
     * The engine's search type, set by updateSearchType: list index 0 maps to 3, 1 to 1 and 2 to
     * 2. The starting value is 3.
     */
    private int searchType;
    private String searchInput;
    final MutableLiveData<SearchUiState> _searchUiState;
    private final MutableLiveData<SearchResultUiState> _searchResultUiState;

    public SearchViewModel(Application application, ApiCallHandler repository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.dratalorTitles = new String[0];
        this.searchType = 3;
        this.searchInput = "";
        this._searchUiState = new MutableLiveData<>();
        this._searchResultUiState = new MutableLiveData<>();
        // Launched after dratalorTitles gets its empty default, so that assignment cannot
        // overwrite titles the coroutine has already written.
        fetchDratalorTitles();
    }

    final Triple createSearchResultForUi() {
        SearchEngine searchEngine = this.searchEngine;
        // Throws when called before any search has created an engine.
        if (searchEngine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchEngine");
            throw null;
        }
        int[][] result = searchEngine.getResult();
        // A null result gives hasResult false and two empty lists, with no headers at all.
        if (result == null) {
            return new Triple(Boolean.FALSE, new ArrayList<>(), new ArrayList<>());
        }
        int[] categoryTitles = {R.string.search_group_titles, R.string.search_group_arabic, R.string.search_group_translation};
        ArrayList<Object> items = new ArrayList<>();
        ArrayList<Object> previewItems = new ArrayList<>();
        boolean hasResult = false;
        for (int category = 0; category < 3; category++) {
            // Every category adds a header to both lists, even with zero hits. For example,
            // result[1] = {5, 40, 9, 12} gives a count of 2 and adds items for pages 5 and 9 with
            // indexes 0 and 1.
            SearchCategory header = new SearchCategory(getString(categoryTitles[category]), result[category].length / 2, category);
            items.add(header);
            previewItems.add(header);
            // each result row stores (page, position) pairs
            int count = result[category].length / 2;
            for (int index = 0; index < count; index++) {
                int page = result[category][index * 2];
                DoaItem item = new DoaItem();
                // Pages are 1-based, so page 1 takes dratalorTitles[0]. A page beyond the title
                // count throws.
                item.title = this.dratalorTitles[page - 1];
                item.page = page;
                item.category = category;
                item.index = index;
                items.add(item);
                // The preview list keeps at most the first three items of each category.
                if (index < 3) {
                    previewItems.add(item);
                }
                // Headers alone never set this; only a real pair in some category does.
                hasResult = true;
            }
        }
        return new Triple(hasResult, items, previewItems);
    }

    private final SearchResultHandler createSearchResultHandler() {
        return new SearchViewModelCallback(this);
    }

    private final void fetchDratalorTitles() {
        // Runs in the view model scope, so the fetch is cancelled along with the view model.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchDratalorTitlesContinuation(this, null));
    }

    private final void startSearchEngine() {
        // A new engine is built on every search. The previous one is cancelled and destroyed first.
        SearchEngine previousEngine = this.searchEngine;
        if (previousEngine != null) {
            previousEngine.cancelTask();
            previousEngine.destroy();
        }
        this.searchEngine = new SearchEngine(createSearchResultHandler(), getApplication());
        boolean[] categories = new boolean[3];
        for (int i = 0; i < 3; i++) {
            categories[i] = true;
        }
        this.searchEngine.prepare(this.searchInput, this.searchType, categories, this.dratalorTitles);
        this.searchEngine.prepareSearch();
    }

    /**
     * Cancels the task but leaves the engine assigned and not destroyed. A later search or
     * onCleared destroys it.
     */
    public final void cancelSearch() {
        SearchEngine searchEngine = this.searchEngine;
        if (searchEngine != null) {
            searchEngine.cancelTask();
        }
    }

    public final void clickToShowDoa(DoaItem resultItem) {
        Intrinsics.checkNotNullParameter(resultItem, "resultItem");
        // Maps category 0, 1 or 2 to itself, and any other value throws
        // ArrayIndexOutOfBoundsException.
        int category = (new int[]{0, 1, 2})[resultItem.category];
        SearchEngine searchEngine = this.searchEngine;
        if (searchEngine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchEngine");
            throw null;
        }
        // index counts pairs, so item 2 starts at offset 4, with its page at offset 4 and its
        // position at offset 5.
        int offset = resultItem.index * 2;
        // Reads the current engine's result, so the item must come from the latest search.
        int page = searchEngine.getResult()[category][offset];
        int[] pages = {page};
        String[] titles = {this.dratalorTitles[page - 1]};
        String[] searchWord = searchEngine.getSearchWord();
        Intrinsics.checkNotNullExpressionValue(searchWord, "searchEngine.searchWord");
        int position = searchEngine.getResult()[category][offset + 1];
        this._searchResultUiState.setValue(new SearchResultUiState(category, page, pages, titles, searchWord, position));
    }

    public final LiveData<SearchResultUiState> getSearchResultUiState() {
        return this._searchResultUiState;
    }

    public final LiveData<SearchUiState> getSearchUiState() {
        return this._searchUiState;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        SearchEngine searchEngine = this.searchEngine;
        if (searchEngine != null) {
            searchEngine.cancelTask();
            searchEngine.destroy();
        }
    }

    public final void onEnteredQueryChanged(String query) {
        // Only stores the text; nothing is searched until search or updateSearchType runs.
        this.searchInput = query;
    }

    public final void search(String searchText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        this.searchInput = searchText;
        // Checks run in this order: empty text shows the empty error, any '@' shows the at-sign
        // error, and any space shows the search-type choices instead of searching. Only text with
        // none of these starts the engine.
        if (searchText.length() > 0) {
            if (kotlin.text.StringsKt.contains(searchText, "@", false)) {
                this._searchUiState.setValue(new SearchUiState(R.string.search_error_at_sign, null, null, null, null, false, 62));
            } else if (kotlin.text.StringsKt.contains(searchText, " ", false)) {
                // Mask 61 (1+4+8+16+32) keeps only searchTypesResource, so the type list appears
                // without an error.
                this._searchUiState.setValue(new SearchUiState(null, R.array.search_types, null, null, null, false, 61));
            } else {
                startSearchEngine();
            }
        } else {
            this._searchUiState.setValue(new SearchUiState(R.string.search_error_empty, null, null, null, null, false, 62));
        }
    }

    public final void updateSearchType(int index) {
        // An index outside 0 to 2 leaves the type unchanged but still reruns the search.
        if (index == 0) {
            this.searchType = 3;
        } else if (index == 1) {
            this.searchType = 1;
        } else if (index == 2) {
            this.searchType = 2;
        }
        // Reruns on the stored input without the empty and space checks that search applies, so an
        // empty or spaced query still reaches the engine.
        if (kotlin.text.StringsKt.contains(this.searchInput, "@", false)) {
            this._searchUiState.setValue(new SearchUiState(R.string.search_error_at_sign, null, null, null, null, false, 62));
        } else {
            startSearchEngine();
        }
    }
}
