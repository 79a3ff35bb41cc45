/*
 * Builds counts for five content groups on the main screen and publishes them as LiveData.
 * getUpdateCounts reads the tree-name array for each slot of DratalorMainFragment.indexDratalor
 * from the TreeDatabase singleton and formats each length with the repository. It then sets one
 * DratalorContentCountsUiState, which observers receive through getDratalorContentCountsLiveData.
 */
package com.prilavel.dratalor.ui.main;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilavel.base.mvvm.BaseViewModel;

import app.database2.TreeDatabase;

import datasource.FehrestRepositoryImpl;

import app.viewmodel.DratalorContentCounts;
import app.viewmodel.DratalorContentCountsUiState;

import repository.FehrestRepository;

public final class DratalorMainViewModel extends BaseViewModel<FehrestRepository> {

    private final FehrestRepository dratalorRepository;
    private final MutableLiveData<DratalorContentCountsUiState> _dratalorContentCountsLiveData;

    public DratalorMainViewModel(Application application, FehrestRepository repository) {
        super(application);
        this.dratalorRepository = repository;
        this._dratalorContentCountsLiveData = new MutableLiveData<>();
    }


    /**
     * Exposes the mutable holder as read-only LiveData; it holds no value until getUpdateCounts
     * first runs.
     */
    public final LiveData<DratalorContentCountsUiState> getDratalorContentCountsLiveData() {
    return this._dratalorContentCountsLiveData;
}


public final void getUpdateCounts() {
    MutableLiveData<DratalorContentCountsUiState> mutableLiveData = this._dratalorContentCountsLiveData;
    // The repository must be a FehrestRepositoryImpl, since formatCount is reached through this
    // cast; any other implementation throws ClassCastException.
    FehrestRepositoryImpl repository = (FehrestRepositoryImpl) this.dratalorRepository;
        Context context = repository.context;

        TreeDatabase di = TreeDatabase.getInstance();
        // Slots are read out of order: 0 feeds countSureh, 1 countAdiyehMafatih, 2 countZiarat, 3
        // countAmal, 4 countNamaz; the array needs at least five entries.
        int[] indexDratalor = DratalorMainFragment.indexDratalor;
        int countSureh = di.getTreeNames(indexDratalor[0]).length;
        int countAmal = di.getTreeNames(indexDratalor[3]).length;
        int countZiarat = di.getTreeNames(indexDratalor[2]).length;
        int countAdiyehMafatih = di.getTreeNames(indexDratalor[1]).length;
        int countNamaz = di.getTreeNames(indexDratalor[4]).length;


        String fabriciusFFT = repository.formatCount(countSureh);
        String fabricusAmal = repository.formatCount(countAmal);
        String fabricusZiaratname = repository.formatCount(countZiarat);
        String fabricusAdiehmafatih = repository.formatCount(countAdiyehMafatih);
        String fabricusNamaz = repository.formatCount(countNamaz);

        // Argument order must match the DratalorContentCounts constructor, which is not the slot
        // order used above.
        DratalorContentCounts model = new DratalorContentCounts(
                fabriciusFFT,
                fabricusAmal,
                fabricusZiaratname,
                fabricusAdiehmafatih,
                fabricusNamaz
        );
        // LiveData.setValue may only be called on the main thread, so getUpdateCounts must be
        // called from the main thread.
        mutableLiveData.setValue(new DratalorContentCountsUiState(model));
    }
}
