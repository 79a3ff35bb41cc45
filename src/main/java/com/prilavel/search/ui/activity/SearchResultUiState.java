/*
 * Holds what is needed to open one search hit: its category, its page, a pages array, titles, the
 * searched words and a position, with isSearch fixed to true. SearchViewModel.clickToShowDoa
 * builds it with one-element pages and title arrays and publishes it through LiveData.
 */
package com.prilavel.search.ui.activity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.factory.StringHelper;

public final class SearchResultUiState {
    public final int searchCategory;
    public final int page;
    public final int[] pages;
    public final String[] title;
    /**
     * Always true, so it never tells two instances apart in equals or hashCode.
     */
    public final boolean isSearch = true;
    public final String[] searchWord;
    /**
     * The second number of the (page, position) pair stored in the engine result.
     */
    public final int position;

    public SearchResultUiState(int searchCategory, int page, int[] pages, String[] title, String[] searchWord, int position) {
        this.searchCategory = searchCategory;
        this.page = page;
        this.pages = pages;
        this.title = title;
        this.searchWord = searchWord;
        this.position = position;
    }

    @Override
    public final String toString() {
        // Prints the arrays by content, not by reference.
        String arrays = Arrays.toString(this.pages);
        String arrays2 = Arrays.toString(this.title);
        String arrays3 = Arrays.toString(this.searchWord);
        StringBuilder sb = new StringBuilder("SearchResultUiState(searchCategory=");
        sb.append(this.searchCategory);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", pages=");
        sb.append(arrays);
        sb.append(", title=");
        sb.append(arrays2);
        sb.append(", isSearch=");
        sb.append(this.isSearch);
        sb.append(", searchWord=");
        sb.append(arrays3);
        sb.append(", position=");
        return StringHelper.appendIntAndString(sb, this.position, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultUiState)) {
            return false;
        }
        SearchResultUiState searchResultUiState = (SearchResultUiState) obj;
        if (this.searchCategory != searchResultUiState.searchCategory) {
            return false;
        }
        if (this.page != searchResultUiState.page) {
            return false;
        }
        // Intrinsics.areEqual falls back to Object.equals, which for arrays is identity. Two
        // states therefore match only when they hold the same array instances, not merely arrays
        // with equal contents.
        if (!Intrinsics.areEqual(this.pages, searchResultUiState.pages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, searchResultUiState.title)) {
            return false;
        }
        if (this.isSearch != searchResultUiState.isSearch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchWord, searchResultUiState.searchWord)) {
            return false;
        }
        return this.position == searchResultUiState.position;
    }

    @Override
    public final int hashCode() {
        // Builds a nested hash with multiplier 31 over the fields in declaration order, hashing
        // arrays by content. This still agrees with the identity-based equals, because the same
        // array always gives the same hash.
        return ((((Arrays.hashCode(this.title) + ((Arrays.hashCode(this.pages) + (((this.searchCategory * 31) + this.page) * 31)) * 31)) * 31) + (this.isSearch ? 1 : 0)) * 31 + Arrays.hashCode(this.searchWord)) * 31 + this.position;
    }
}
