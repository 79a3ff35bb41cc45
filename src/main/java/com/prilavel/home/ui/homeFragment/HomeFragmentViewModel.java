/*
 * Exposes home-screen banner and unread-news data to the UI as LiveData. getBanners either posts
 * an offline state at once or starts a SliderBannerLoader. getUnReadNewsCount and sendBannerLog
 * each start their own loader. Every loader receives this view model and runs in its
 * viewModelScope, so it is cancelled when the view model is cleared. Results reach observers
 * through the public mutable fields, which the getters return typed as read-only LiveData.
 */
package com.prilavel.home.ui.homeFragment;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.prilavel.adsnew.model.BannerModel;
import com.prilavel.base.mvvm.BaseViewModel;

import app.home.BannerLogSender;
import app.home.NewsCountLoader;
import app.home.SliderBannerLoader;
import app.home.SliderBannerUiState;
import app.slider.SliderImage;
import app.slider.SliderImageType;
import repository.HomeRepository;

import f5.NetworkUtils;

import java.util.ArrayList;
import java.util.List;


public final class HomeFragmentViewModel extends BaseViewModel<HomeRepository> {

    @Deprecated
    public static final String LOCATION_MAIN = "main";
    private final LiveData<SliderBannerUiState> sliderBannerData;
    public final HomeRepository repository;
    public final MutableLiveData<SliderBannerUiState> _sliderBannerUiState;
    public final MutableLiveData<Integer> _newsMessageCount;

    public HomeFragmentViewModel(Application application, HomeRepository repository) {
        super(application);
        this.repository = repository;
        _sliderBannerUiState = new MutableLiveData<>();
        // sliderBannerData is the same object as _sliderBannerUiState, so any value set on the
        // mutable field reaches observers of getSliderBannerData.
        this.sliderBannerData = _sliderBannerUiState;
        _newsMessageCount = new MutableLiveData<>();
    }

    /**
     * Maps each banner to a JPG_ONLINE slider image that holds the banner's image URL, keeping
     * list order. An empty list yields an empty list.
     */
    public final List<SliderImage> convertToStructImageSlider(List<BannerModel> list) {
        ArrayList<SliderImage> bannerList = new ArrayList<>();
        for (BannerModel it : list) {
            SliderImageType type = SliderImageType.JPG_ONLINE;
            String imageUrl = it.getImageUrl();
            SliderImage sliderImage = new SliderImage();
            sliderImage.type = type;
            sliderImage.url = imageUrl;
            bannerList.add(sliderImage);
        }
        return bannerList;
    }

    private final Context getApplicationContext() {
        return getApplication().getApplicationContext();
    }

    public final void getBanners() {
        // When NetworkUtils.isConnected returns false, no loader starts. setValue delivers the
        // offline state synchronously, so this method must be called on the main thread.
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            this._sliderBannerUiState.setValue(new SliderBannerUiState(true, false));
        } else {
            new SliderBannerLoader(this).launchIn(ViewModelKt.getViewModelScope(this));
        }
    }

    public final LiveData<Integer> getNewsMessageCount() {
        return this._newsMessageCount;
    }

    public final LiveData<SliderBannerUiState> getSliderBannerData() {
        return this.sliderBannerData;
    }

    public final void getUnReadNewsCount() {
        new NewsCountLoader(this).launchIn(ViewModelKt.getViewModelScope(this));
    }

    public final void sendBannerLog(String bannerId) {
        new BannerLogSender(this, bannerId).launchIn(ViewModelKt.getViewModelScope(this));
    }
}
