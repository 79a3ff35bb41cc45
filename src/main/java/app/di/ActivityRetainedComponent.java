package app.di;

import injection.ApplicationHolderContract;
import injection.DoubleCheck;

public final class ActivityRetainedComponent implements retained.RetainedEntryPoint, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, components.GeneratedComponent {
    public final SingletonComponent singletonComponent;
    public final ApplicationHolderContract provider;

    public final ActivityRetainedComponent self;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // Through DoubleCheck, one MainThreadSet is created on first get and then shared for the
        // life of this component.
        this.provider = DoubleCheck.provider(new SimpleProvider());
    }
}
