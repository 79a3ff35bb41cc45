/*
 * Hilt builder for the activity-level component: activity() must be given a non-null activity
 * before build(), which hands the singleton and retained components plus that activity to a new
 * ActivityComponent.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the per-activity graph under the retained component it is taken from.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;
    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponent singletonComponent, ActivityRetainedComponent retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
        // A null activity throws NullPointerException here rather than at build time.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // build() without a prior activity() call throws IllegalStateException naming Activity.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponent(this.singletonComponent, this.retainedComponent, this.activity);
    }
}
