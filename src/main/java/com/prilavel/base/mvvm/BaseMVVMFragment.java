/*
 * Fragment base that sets up a subclass's view model, builds its view once, and passes navigation
 * to the host. onCreate fills mViewModel from getViewModel. onCreateView uses getBindView's
 * binding when non-null or else inflates getLayoutId, then calls setupView only on that first
 * build. changeFragment hands the target to mContext when it implements FragmentSwitchListener,
 * along with an empty string and true; otherwise it does nothing. back calls the activity's
 * onBackPressed only while attached.
 */
package com.prilavel.base.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.prilavel.base.BaseFragment;

import util.FragmentSwitchListener;

import io.reactivex.disposables.Disposable;

public abstract class BaseMVVMFragment<V extends BaseViewModel> extends BaseFragment {

    protected V mViewModel;

    public abstract ViewBinding getBindView();

    public abstract int getLayoutId();

    public abstract V getViewModel();

    public abstract void setupView();

    public void addDisposable(Disposable disposableItem) {
        // Needs onCreate to have run. Before that mViewModel is null and this throws
        // NullPointerException.
        mViewModel.getCompositeDisposable().add(disposableItem);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModel = getViewModel();
    }

    public void back() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void changeFragment(Fragment targetFrag) {
        // Calls the two-argument form with addToBackStack set to true.
        changeFragment(targetFrag, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // currView is kept across calls, so later calls return the same root without calling
        // setupView.
        if (currView == null) {
            if (getBindView() != null) {
                setLayoutView(getBindView(), getLayoutId(), "");
            } else {
                setLayoutView(getLayoutId(), inflater, container, "");
            }
            setupView();
        }

        return currView;
    }

    public void changeFragment(Fragment fragment, Boolean addToBackStack) {
        // If the host does not implement FragmentSwitchListener, the request is dropped without
        // error.
        if (mContext instanceof FragmentSwitchListener) {
            ((FragmentSwitchListener) mContext).onSwitch(fragment, addToBackStack, "", true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the observers registered with this fragment as owner on the view-lifecycle-owner
        // LiveData.
        getViewLifecycleOwnerLiveData().removeObservers(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
