package com.prilavel.search.data;

/**
 * Callbacks SearchTask makes from its main-thread steps for progress, dismissal and results.
 */
public interface SearchResultHandler {
    void onShowProgressBar();

    void onUpdateProgress(int progressNumber, int countOfFound);

    void onCancelDialog();

    void onShowSearchResult();
}
