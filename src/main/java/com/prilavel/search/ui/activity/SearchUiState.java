/*
 * Carries one update for the search screen: an optional error string resource, an optional
 * search-type array resource, a result pair, a progress flag, a progress pair and whether anything
 * was found. Callers fill only the fields for one event and pass a bit mask that clears the rest,
 * so each instance usually describes a single kind of update. equals, hashCode and toString cover
 * all six fields.
 */
package com.prilavel.search.ui.activity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SearchUiState {
    public final Integer errorMessage;
    public final Integer searchTypesResource;
    public final Pair searchResult;
    public final Boolean showProgress;
    public final Pair progressUpdate;
    public final boolean hasResult;

    // each set bit of defaultMask replaces the matching argument with its default
    public SearchUiState(Integer errorMessage, Integer searchTypesResource, Pair searchResult, Boolean showProgress, Pair progressUpdate, boolean hasResult, int defaultMask) {
        Boolean progressShown = null;
        // Bits follow argument order: 1 errorMessage, 2 searchTypesResource, 4 searchResult, 8
        // showProgress, 16 progressUpdate and 32 hasResult. For example, mask 62 (2+4+8+16+32)
        // keeps only errorMessage, and mask 55 (1+2+4+16+32) keeps only showProgress.
        errorMessage = (defaultMask & 1) != 0 ? null : errorMessage;
        searchTypesResource = (defaultMask & 2) != 0 ? null : searchTypesResource;
        searchResult = (defaultMask & 4) != 0 ? null : searchResult;
        // progressShown is null, so a set bit 8 leaves showProgress null.
        progressShown = (defaultMask & 8) != 0 ? progressShown : showProgress;
        progressUpdate = (defaultMask & 16) != 0 ? null : progressUpdate;
        // A set bit 32 forces false whatever the argument. SearchViewModelCallback's mask 27
        // (1+2+8+16) leaves bits 4 and 32 clear, so both searchResult and hasResult come through.
        hasResult = (defaultMask & 32) != 0 ? false : hasResult;
        this.errorMessage = errorMessage;
        this.searchTypesResource = searchTypesResource;
        this.searchResult = searchResult;
        this.showProgress = progressShown;
        this.progressUpdate = progressUpdate;
        this.hasResult = hasResult;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the fields are compared with equals, and a
        // null matches only another null.
        if (this != obj) {
            if (!(obj instanceof SearchUiState)) {
                return false;
            }
            SearchUiState searchUiState = (SearchUiState) obj;
            if (!Intrinsics.areEqual(this.errorMessage, searchUiState.errorMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.searchTypesResource, searchUiState.searchTypesResource)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.searchResult, searchUiState.searchResult)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.showProgress, searchUiState.showProgress)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.progressUpdate, searchUiState.progressUpdate)) {
                return false;
            }
            if (this.hasResult != searchUiState.hasResult) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.errorMessage;
        // Uses the usual hash with multiplier 31: a null field adds 0, and hasResult adds 1 or 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.searchTypesResource;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Pair labelValuePair = this.searchResult;
        int hashCode3 = (hashCode2 + (labelValuePair == null ? 0 : labelValuePair.hashCode())) * 31;
        Boolean bool = this.showProgress;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Pair labelValuePair2 = this.progressUpdate;
        int hashCode5 = (hashCode4 + (labelValuePair2 == null ? 0 : labelValuePair2.hashCode())) * 31;
        return hashCode5 + (this.hasResult ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchUiState(errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", searchTypesResource=");
        sb.append(this.searchTypesResource);
        sb.append(", searchResult=");
        sb.append(this.searchResult);
        sb.append(", showProgress=");
        sb.append(this.showProgress);
        sb.append(", progressUpdate=");
        sb.append(this.progressUpdate);
        sb.append(", hasResult=");
        sb.append(this.hasResult);
        sb.append(")");
        return sb.toString();
    }
}
