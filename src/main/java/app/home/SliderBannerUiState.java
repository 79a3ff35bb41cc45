/*
 * Immutable value holding what the home slider banner shows: two lists of banner data plus flags
 * for falling back to a default banner and for showing progress. equals, hashCode and toString all
 * cover the four fields, so two states with equal lists and equal flags count as the same. The
 * two-argument constructor builds a state whose lists are both empty.
 */
package app.home;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SliderBannerUiState {
    public final List bannerModelList;
    public final List structImageSliderList;
    public final boolean shouldShowDefaultBanner;
    public final boolean showProgress;

    public SliderBannerUiState(List bannerModelList, List structImageSliderList, boolean shouldShowDefaultBanner, boolean showProgress) {
        // Null lists are rejected here, which is what lets hashCode call hashCode on both lists
        // without a null check.
        Intrinsics.checkNotNullParameter(bannerModelList, "bannerModelList");
        Intrinsics.checkNotNullParameter(structImageSliderList, "structImageSliderList");
        this.bannerModelList = bannerModelList;
        this.structImageSliderList = structImageSliderList;
        this.shouldShowDefaultBanner = shouldShowDefaultBanner;
        this.showProgress = showProgress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SliderBannerUiState)) {
            return false;
        }
        SliderBannerUiState sliderBannerUiState = (SliderBannerUiState) obj;
        if (!Intrinsics.areEqual(this.bannerModelList, sliderBannerUiState.bannerModelList) || !Intrinsics.areEqual(this.structImageSliderList, sliderBannerUiState.structImageSliderList) || this.shouldShowDefaultBanner != sliderBannerUiState.shouldShowDefaultBanner || this.showProgress != sliderBannerUiState.showProgress) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag hashes as 1 or 0 and is folded into the multiply-by-31 chain; with both lists
        // empty (hash 1 by the List contract) and both flags true, the chain gives 1*31+1=32,
        // 32*31+1=993, 993*31+1=30784.
        int defaultBannerHash = this.shouldShowDefaultBanner ? 1 : 0;
        int progressHash = this.showProgress ? 1 : 0;
        return ((((((this.bannerModelList.hashCode() * 31) + this.structImageSliderList.hashCode()) * 31) + defaultBannerHash) * 31) + progressHash);
    }

    @Override
    public final String toString() {
        return "SliderBannerUiState(bannerModelList=" + this.bannerModelList + ", structImageSliderList=" + this.structImageSliderList + ", shouldShowDefaultBanner=" + this.shouldShowDefaultBanner + ", showProgress=" + this.showProgress + ")";
    }

    public SliderBannerUiState(boolean shouldShowDefaultBanner, boolean showProgress) {
        // Supplies empty lists so the main constructor's null checks hold while only the flags
        // carry information.
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), shouldShowDefaultBanner, showProgress);
    }
}
