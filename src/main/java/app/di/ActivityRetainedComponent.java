/*
 * Middle scope between the singleton graph and the per-activity graphs. It owns one shared
 * retained lifecycle and builds activity component builders that point back to it.
 * getActivityRetainedLifecycle returns the same lifecycle object on every call because its
 * provider is wrapped in DoubleCheck. activityComponentBuilder returns a new builder each time,
 * parented by this instance and the singleton graph.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent singletonComponent;
    /**
     * Raw Provider whose get returns Object, hence the cast in getActivityRetainedLifecycle.
     */
    public final Provider provider;

    public final ActivityRetainedComponent self;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // Through DoubleCheck, one retained lifecycle is created on first get and then shared for the
        // life of this component.
        this.provider = DoubleCheck.provider(new SimpleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(this.singletonComponent, this.self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the wrapped SimpleProvider returns a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) this.provider.get();
    }
}
