/*
 * Base for the doa activity that wires Hilt dependency injection into its lifecycle. The
 * constructor registers a context-available listener that calls inject(), which fills the
 * activity's paint utilities and text renderers once. The component manager behind
 * generatedComponent() and componentManager() is created lazily and shared by every lookup.
 * onCreate then prepares the saved-state holder used for Hilt view models, and onDestroy clears
 * it.
 */
package com.prilavel.doa.ui.doa;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.prilavel.base.mvvm.BaseMVVMActivity;
import com.prilavel.base.mvvm.BaseViewModel;

import java.util.ArrayList;

import app.downloads.MultiAction;
import app.doa.listeners.ArabicTextRenderer;
import app.di.ActivityComponent;
import app.di.SingletonComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import paint.ArabicPaintUtil;
import paint.TranslatePaintUtil;
import app.doa.ui.TextRenderer;

public abstract class Hilt_DoaActivity<V extends BaseViewModel<?>> extends BaseMVVMActivity<V> implements GeneratedComponentManagerHolder {
    /**
     * Created on first use by activityComponentManager(); volatile so a reference published under
     * the lock is fully visible to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject() so the activity's fields are filled only on the first call.
     */
    private boolean injected = false;

    public Hilt_DoaActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Kind 0 makes the listener cast this activity to Hilt_DoaActivity and call inject() when
        // the context becomes available.
        this.addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    /**
     * Works only when the application implements GeneratedComponentManager; otherwise the holder
     * stays null. An invalid holder receives the default view-model creation extras.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public GeneratedComponentManager<?> componentManager() {
        return activityComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
     * second check inside keeps two threads from each creating one.
     */
    public final ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's activity factory so Hilt view models get their
        // dependencies while others still use the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to DoaActivityComponent, then to ActivityComponent, to reach
            // the singleton component.
            DoaActivityComponent injector = (DoaActivityComponent) generatedComponent();
            DoaActivity activity = (DoaActivity) this;
            // Fields are filled from the singleton component's application context.
            SingletonComponent singletonComponent = ((ActivityComponent) injector).singletonComponent;
            Context arabicPaintContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
            // Each provided context is checked, and a null one throws before reaching a
            // constructor.
            dagger.internal.Preconditions.checkNotNullFromProvides(arabicPaintContext);
            activity.arabicPaintUtil = new ArabicPaintUtil(arabicPaintContext);
            dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule = singletonComponent.applicationContextModule;
            Context translatePaintContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(translatePaintContext);
            activity.translatePaintUtil = new TranslatePaintUtil(translatePaintContext);
            Context arabicDrawContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(arabicDrawContext);
            ArabicTextRenderer arabicTextDraw = new ArabicTextRenderer(arabicDrawContext);
            arabicTextDraw.textUtil = new MultiAction(2);
            activity.arabicTextDraw = arabicTextDraw;
            TextRenderer translateTextDraw = new TextRenderer();
            // The translation renderer starts with both indexes at -1 and an empty item list.
            translateTextDraw.selectedIndex = -1;
            translateTextDraw.charIndex = -1;
            translateTextDraw.items = new ArrayList<>();
            activity.translateTextDraw = translateTextDraw;
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the default view-model creation extras are available.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The holder is null when the application is not a GeneratedComponentManager, hence the
        // check.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
