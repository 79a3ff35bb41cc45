package com.prilavel.base.mvvm;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilavel.base.BaseActivity;

/**
 * Activity base of the MVVM screens: applies the screen's style, takes its view model, shows the
 * view binding (or the layout) and then lets the screen set itself up.
 */
public abstract class BaseMVVMActivity<V extends BaseViewModel<?>> extends BaseActivity {

    protected V mViewModel;
    private boolean shouldCheckAuth = true;

    public abstract V getViewModel();

    public abstract int getStyleId();

    public abstract int getLayoutId();

    public abstract String getLayoutName();

    public abstract ViewBinding getViewBinding();

    public abstract void setupView();

    public void setShouldCheckAuth(boolean shouldCheckAuth) {
        this.shouldCheckAuth = shouldCheckAuth;
    }

    public boolean getShouldCheckAuth() {
        return shouldCheckAuth;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getStyleId() != 0) {
            setTheme(getStyleId());
        }
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
        getLifecycle().addObserver(mViewModel);
        ViewBinding binding = getViewBinding();
        if (binding != null) {
            setLayoutView(binding, getLayoutId(), getLayoutName());
        } else {
            setLayoutView(getLayoutId(), getLayoutName());
        }
        setupView();
    }
}
