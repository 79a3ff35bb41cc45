/*
 * Hilt builder for the fragment component: fragment() must receive a non-null fragment before
 * build(), which creates a FragmentComponent from the singleton and activity components. The
 * retained component and the fragment are kept by this builder but not passed on.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the fragment graph under the activity component it is taken from.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;
    public final ActivityComponent activityComponent;
    public Fragment fragment;

    public FragmentComponentBuilderImpl(SingletonComponent singletonComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
        // A null fragment throws NullPointerException immediately.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Calling build() before fragment() throws IllegalStateException naming Fragment.
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new FragmentComponent(this.singletonComponent, this.activityComponent);
    }
}
