/*
 * Hilt builder for one view model's component. Both savedStateHandle() and viewModelLifecycle()
 * must be called, in either order, with non-null values before build(). build() then creates a
 * ViewModelComponentImpl from the singleton and retained components only; the handle and lifecycle
 * are checked but stay in this builder.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model graph that HiltViewModelFactory asks for each view model it creates.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException here.
        this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // A null lifecycle throws NullPointerException here.
        this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        // Either missing value makes build() throw IllegalStateException naming its type; the
        // handle is checked first.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(this.singletonComponent, this.retainedComponent);
    }
}
